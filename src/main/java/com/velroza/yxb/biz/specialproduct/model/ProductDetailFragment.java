/*
 * Backs a product-detail page made of two snap pages. bindLayout takes the header and the
 * SnapPageLayout from the outer binding, inflates the top page (banner and supplier expand
 * control) and the content page (a two-tab ViewPager), then requests the product by the "sgId"
 * intent extra. On success, showDetail fills the banner, the observable text fields and the
 * content pager, and builds the supplier lists. Supplier names live in three lists: all names, at
 * most three collapsed names, and the displayed list shared with SupplierAdapter, which the expand
 * control switches between. Snapping to the second page resizes the header and shows a hint;
 * collapse returns to the top page.
 */
package com.velroza.yxb.biz.specialproduct.model;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.bean.http.DistrictGoodsVO;
import com.velroza.yxb.bean.http.SupplierVO;
import com.velroza.yxb.biz.specialproduct.adapter.SupplierAdapter;
import com.velroza.yxb.biz.specialproduct.repository.GoodsRepository;
import com.velroza.yxb.databinding.AbstractSpecialProductBinding;
import com.velroza.yxb.databinding.SpecialProductBaseBinding;
import com.velroza.yxb.databinding.SpecialProductDetailBindingBase;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.widget.circulatoryview.CirculatoryViewPager;
import com.velroza.yxb.widget.snapscrollview.McoyScrollView;
import com.velroza.yxb.widget.snapscrollview.ProductInfoView;
import com.velroza.yxb.widget.snapscrollview.ScrollContentAdapter;
import com.velroza.yxb.widget.snapscrollview.ScrollHeaderAdapter;
import com.velroza.yxb.widget.snapscrollview.SnapPageLayout;
import com.velroza.yxb.widget.snapscrollview.SupplierInfoView;
import com.sollavex.kkmy.util.MoneyFormatter;
import com.sollavex.kkmy.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专采商品详情页ViewModel
 */

public class ProductDetailFragment extends BaseViewModel {

    private CirculatoryViewPager bannerPager;
    private McoyScrollView scrollView;
    private ViewPager contentPager;
    private SnapPageLayout snapLayout;
    private LinearLayout expandLayout;
    private ScrollHeaderAdapter topAdapter;
    private ScrollContentAdapter contentAdapter;
    private ArrayList<String> bannerImages = new ArrayList<>();
    private RelativeLayout headerLayout;
    private int headerHeight;
    private int bannerHeight;

    private GoodsRepository goodsRepository;
    private DistrictGoodsVO goodsDetail;

    private ProductInfoView productInfoView;

    private SupplierInfoView supplierInfoView;
    /**
     * The constructor replaces this with the "sgId" extra (0 when the extra is absent) whenever an
     * intent exists; otherwise 1 is kept.
     */
    private int specialGoodsId = 1;
    // 收益标题
    public ObservableField<String> earningsTitle = new ObservableField<>("");
    // 佣金值
    public ObservableField<String> earningsValue = new ObservableField<>("");
    // 佣金单位
    public ObservableField<String> earningsUnit = new ObservableField<>("");
    // 名称
    public ObservableField<String> nrName = new ObservableField<>("");
    // 规格
    public ObservableField<String> nrSpecifications = new ObservableField<>("");
    // 生产厂家
    public ObservableField<String> nrProduceUnit = new ObservableField<>("");
    // 批准文号
    public ObservableField<String> nrLicenseNo = new ObservableField<>("");
    /**
     * Shared by reference with goodsAdapter, so it is only cleared and refilled; it holds either
     * collapsedSuppliers or allSuppliers.
     */
    private List<String> displayedSuppliers;
    private List<String> collapsedSuppliers;
    private List<String> allSuppliers;
    public SupplierAdapter goodsAdapter;


    private MoneyFormatter moneyFormatter = MoneyFormatter.getInstance(1);
    /**
     * Header height passed to AppUtils.setViewHeight. It is 0 until snapListener first sees screen
     * 1, and the value set there is kept after that.
     */
    private int unfoldHeight = 0;
    /**
     * Holds the last position reported by onPageScrolled, so the pager reopens on it when its
     * adapter is set.
     */
    private int currentPage = 0;
    // 当前选中项
    public ObservableField<Integer> tabIndex = new ObservableField<>();
    // 第一个选项卡选中状态
    public ObservableBoolean firstTabChecked = new ObservableBoolean(true);
    // 第二个选项卡选中状态
    public ObservableBoolean secondTabChecked = new ObservableBoolean(false);
    // 点击展开按钮图标
    public ObservableField<Drawable> expandIcon = new ObservableField<>(context.getResources().getDrawable(R.drawable.icon_black_down));
    // 点击展开文案
    public ObservableField<String> expandText = new ObservableField<>(context.getResources().getString(R.string.check_more_data));
    // 供应商收缩提示
    public ObservableField<Integer> moreVisibility = new ObservableField<>(View.GONE);
    // 提示语可见性
    public ObservableField<Integer> hintVisibility = new ObservableField<>(View.GONE);
    /**
     * False means the collapsed list is shown.
     */
    private boolean expanded = false;

    /**
     * Position 1 builds the supplier view and every other position builds the product info view.
     * Each call builds a new view from goodsDetail, which is why showDetail sets this adapter only
     * after goodsDetail is assigned.
     */
    public PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            switch (position) {
                case 0:
                default:
                    productInfoView = new ProductInfoView(context, contentAdapter, goodsDetail);
                    View infoView = productInfoView.createView();
                    container.addView(infoView);
                    return infoView;
                case 1:
                    supplierInfoView = new SupplierInfoView(context, contentAdapter, goodsDetail);
                    View supplierView = supplierInfoView.createView();
                    container.addView(supplierView);
                    return supplierView;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are keyed by the View that instantiateItem returns.
            return view == o;
        }

        @Override
        public int getCount() {
            return 2;
        }
    };

    private CirculatoryViewPager.BannerClickListener bannerClickListener = new CirculatoryViewPager.BannerClickListener() {
        @Override
        public void onPageClick(int position) {
            if (bannerImages != null && bannerImages.size() > position) {
                return;
            }
        }
    };

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
            currentPage = i;
        }

        @Override
        public void onPageSelected(int i) {
            // Keeps the tab check flags in step with swipes; onClick sets the same flags on tab
            // taps.
            switch (i) {
                case 0:
                    firstTabChecked.set(true);
                    secondTabChecked.set(false);
                    break;
                case 1:
                    firstTabChecked.set(false);
                    secondTabChecked.set(true);
                    break;
            }
        }
    };

    private View.OnClickListener expandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each click flips between the full and collapsed names in the shared list and
            // refreshes the adapter, along with the icon and label.
            expanded = !expanded;
            if (expanded) {
                expandIcon.set(context.getResources().getDrawable(R.drawable.icon_black_up));
                displayedSuppliers.clear();
                displayedSuppliers.addAll(allSuppliers);
                goodsAdapter.notifyDataSetChanged();
                expandText.set("收起");
            } else {
                expandIcon.set(context.getResources().getDrawable(R.drawable.icon_black_down));
                displayedSuppliers.clear();
                displayedSuppliers.addAll(collapsedSuppliers);
                goodsAdapter.notifyDataSetChanged();
                expandText.set(context.getResources().getString(R.string.check_more_data));
            }
        }
    };

    /**
     * Field initializers such as expandIcon run after super(context), so they rely on the base
     * constructor having set context.
     */
    public ProductDetailFragment(Context context) {
        super(context);

        allSuppliers = new ArrayList<>();
        displayedSuppliers = new ArrayList<>();
        collapsedSuppliers = new ArrayList<>();

        if (getIntent() != null) {
            specialGoodsId = getIntent().getIntExtra("sgId", 0);

        }
    }

    private void initRepository() {
        goodsRepository = new GoodsRepository();
    }

    /**
     * The repository must exist before initViews, because initViews ends by calling loadDetail.
     */
    public void bindLayout(SpecialProductBaseBinding outView) {
        this.headerLayout = outView.rlContainer;
        this.snapLayout = outView.snapPageLayout;

        initRepository();

        initViews();

    }

    /**
     * The two create calls in the adapter constructors assign bannerPager, expandLayout and
     * contentPager, so they must run before those fields are used below.
     */
    private void initViews() {
        topAdapter = new ScrollHeaderAdapter(context, createTopView());
        contentAdapter = new ScrollContentAdapter(context, createContentView());
        snapLayout.setSnapPages(topAdapter, contentAdapter);
        AppUtils.setViewHeight(headerLayout, unfoldHeight);
        headerHeight = ScreenUtils.dp2px(context, 48.0F);
        ViewGroup.LayoutParams bannerParams = bannerPager.getLayoutParams();
        // Height is the screen width scaled by 750/750 and rounded; for example, a width of 1080
        // px gives 1080.
        bannerHeight = Math.round(ScreenUtils.getScreenWidth(context) * 750.0f / 750.0f);
        bannerParams.height = bannerHeight;
        firstTabChecked.set(true);
        secondTabChecked.set(false);

        expandLayout.setOnClickListener(expandClickListener);
        bannerPager.setPageOnClick(bannerClickListener);
        snapLayout.setPageSnapListener(snapListener);
        // contentPager has no adapter yet; showDetail sets it and applies currentPage again.
        contentPager.setCurrentItem(currentPage);
        // Created before loadDetail so that showSuppliers can notify it.
        goodsAdapter = new SupplierAdapter(displayedSuppliers, context);
        loadDetail(specialGoodsId);
    }

    private void loadDetail(int sgId) {
        // Only onSuccess is overridden here, so this class handles no other outcome of the
        // request.
        goodsRepository.loadDistrictGoods(sgId, new BaseObserver<DistrictGoodsVO>(this) {
            @Override
            public void onSuccess(DistrictGoodsVO districtGoodsVO) {
                showDetail(districtGoodsVO);
            }
        });
    }

    private void showDetail(DistrictGoodsVO goods) {
        // A null body changes nothing, and every field keeps its default.
        if (goods == null) {
            return;
        }
        goodsDetail = goods;
        // A missing or empty picture list leaves bannerImages empty, and updateBanner then hides
        // the banner.
        if (goods.getGoodsPicList() != null && goods.getGoodsPicList().size() != 0) {
            ArrayList<String> images = (ArrayList<String>) goods.getGoodsPicList();
            bannerImages.addAll(images);
        }

        updateBanner();

        earningsTitle.set(goods.getEarnings().getEarningsTitle());
        earningsUnit.set(goods.getEarnings().getEarningsUnit());
        // Type 0 shows "--", type 1 appends a percent sign (5 becomes "5%") and type 2 formats the
        // value as money. Any other type leaves earningsValue as it was.
        switch (goods.getEarnings().getEarningsType()) {
            case 0:
                earningsValue.set("--");
                break;
            case 1:
                earningsValue.set(goods.getEarnings().getEarningsValue() + "%");
                break;
            case 2:
                earningsValue.set(moneyFormatter.format(goods.getEarnings().getEarningsValue()));
                break;
        }
        nrName.set(goods.getNrName());
        nrSpecifications.set(goods.getNrSpecifications());
        nrProduceUnit.set(goods.getNrProduceUnit());
        nrLicenseNo.set(goods.getNrLicenseNo());

        // The adapter is set only now because instantiateItem reads goodsDetail.
        contentPager.setAdapter(pagerAdapter);
        contentPager.setCurrentItem(currentPage);

        showSuppliers(goods.getSupplierList());
    }

    /**
     * 更新轮播图
     */
    private void updateBanner() {
        // With no images the banner is hidden and auto-scroll is never started.
        if (bannerImages.size() == 0) {
            bannerPager.setVisibility(View.GONE);
            return;
        }

        if (bannerPager.getVisibility() == View.GONE) {
            bannerPager.setVisibility(View.VISIBLE);
        }
        bannerPager.setData(bannerImages);
        bannerPager.startAutoScroll();

    }

    /**
     * 展示供应商
     *
     * @param suppliers 供应商列表
     */
    private void showSuppliers(List<SupplierVO> suppliers) {

        // A null or empty list leaves all three lists as they were, but the adapter is still
        // refreshed. Example: 5 suppliers give 3 collapsed names, 5 in all, 3 displayed and the
        // "more" control visible; 2 suppliers give 2 everywhere and the control hidden.
        if (suppliers != null && !suppliers.isEmpty()) {
            collapsedSuppliers.clear();
            allSuppliers.clear();

            if (suppliers.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    collapsedSuppliers.add(suppliers.get(i).getSuName());
                }
                moreVisibility.set(View.VISIBLE);
            } else {
                for (SupplierVO vo : suppliers) {
                    collapsedSuppliers.add(vo.getSuName());
                }
                moreVisibility.set(View.GONE);
            }

            for (SupplierVO vo : suppliers) {
                allSuppliers.add(vo.getSuName());
            }

            // After a load the display starts from the collapsed list.
            displayedSuppliers.clear();
            displayedSuppliers.addAll(collapsedSuppliers);
        }
        goodsAdapter.notifyDataSetChanged();

    }

    private SnapPageLayout.OnPageSnapListener snapListener = new SnapPageLayout.OnPageSnapListener() {
        @Override
        public void onPageSnap(int currentPage) {
            // Reads getCurrentScreen rather than the argument. Screen 1 sets the header height and
            // shows the hint; any other screen hides the hint.
            if (snapLayout.getCurrentScreen() == 1) {
                unfoldHeight = 250;
                AppUtils.setViewHeight(headerLayout, unfoldHeight);
                hintVisibility.set(View.VISIBLE);
            } else {
                hintVisibility.set(View.GONE);
            }
        }
    };


    private View createTopView() {
        // Binds this view model to the top page and captures its scroll view, banner pager and
        // expand container; getActivity must be non-null.
        SpecialProductDetailBindingBase topView = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.page_procure_detail, null, false);
        topView.setViewModel(this);
        scrollView = topView.scrollView;
        bannerPager = topView.viewPager;
        expandLayout = topView.container;
        return topView.getRoot();
    }


    private View createContentView() {
        AbstractSpecialProductBinding contentView = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.page_procure_content, null, false);
        contentView.setViewModel(this);
        contentPager = contentView.viewPager;
        return contentView.getRoot();
    }

    /**
     * 点击事件
     */
    public void onClick(View view) {
        // The back button finishes the activity, the two tab ids set the check flags and tabIndex,
        // and any other id is ignored.
        int id = view.getId();
        switch (id) {
            case R.id.back_btn:
                getActivity().finish();
                break;
            case R.id.ll_one:
                firstTabChecked.set(true);
                secondTabChecked.set(false);
                tabIndex.set(0);
                break;
            case R.id.ll_two:
                firstTabChecked.set(false);
                secondTabChecked.set(true);
                tabIndex.set(1);
                break;
            default:
                break;
        }
    }

    /**
     * Scrolls back to the top page and hides the hint; the header height stays at unfoldHeight.
     */
    public void collapse() {
        snapLayout.backToTop();
        hintVisibility.set(View.GONE);
    }

}
