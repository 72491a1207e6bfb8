/*
 * Runs the special-products home screen: one loadCategories call fills a banner pager (only ads
 * whose floorType is 3) and a featured goods grid, and then makes sure a DrugFragment list sits in
 * fragment_container. Four tab views share one click handler. Three of them set the selected-tab
 * flags and the arrow drawable and forward a sort choice to the list through selectPosition. The
 * filter tab opens a FilterFragment seeded with the list's current parameters. Grid and banner
 * taps navigate through NavigationHelper using each item's route path and parameter.
 */
package com.velroza.yxb.biz.specialproduct.model;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.FeaturedGoodsBean;
import com.velroza.yxb.bean.http.GoodsCateResultBean;
import com.velroza.yxb.bean.http.GoodsListRequestParams;
import com.velroza.yxb.biz.specialproduct.adapter.FeaturedAdapter;
import com.velroza.yxb.biz.specialproduct.fragment.DrugFragment;
import com.velroza.yxb.biz.specialproduct.fragment.FilterFragment;
import com.velroza.yxb.biz.specialproduct.repository.GoodsRepository;
import com.velroza.yxb.databinding.SpecialProductBindingBase;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.util.NavigationHelper;
import com.velroza.yxb.widget.ScrollableLayout;
import com.velroza.yxb.widget.circulatoryview.CirculatoryViewPager;
import com.sollavex.kkmy.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专供主界面ViewModel
 */
public class SpecialProductHomeViewModel extends BaseViewModel implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ScrollableLayout scrollLayout;
    private CirculatoryViewPager bannerPager;
    private LinearLayout gridContainer;
    private MyGridView goodsGrid;
    /**
     * These are read from binding fields with other names in bind; onClick tells the tabs apart by
     * view id, not by these fields.
     */
    private LinearLayout defaultTab, filterTab, incomeTab, salesVolumeTab;

    /**
     * Looked up by tag before a new one is created, so a list already held by the fragment manager
     * is reused.
     */
    private DrugFragment listFragment;

    // Fragment
    private FragmentManager fragmentManager;
    private FilterFragment filterFragment;
    /**
     * Set only when the filter tab is tapped, just before showFilter hands it to FilterFragment.
     */
    private GoodsListRequestParams requestParams;

    // 数据仓储
    private GoodsRepository goodsRepository;

    // 商品Grid适配器
    private FeaturedAdapter goodsGridAdapter;

    // 数据
    private ArrayList<String> bannerImages = new ArrayList<>();
    private List<FeaturedGoodsBean> featuredBanners = new ArrayList<>();
    /**
     * Shared with FeaturedAdapter, so applyFeatured changes it in place and showGoodsList notifies
     * the adapter.
     */
    private List<FeaturedGoodsBean> goodsItems = new ArrayList<>();

    // tab选中状态控制参数
    // 默认选中状态
    public ObservableField<Boolean> defaultSelected = new ObservableField<Boolean>(true);
    // 销量选中状态
    public ObservableField<Boolean> filterSelected = new ObservableField<Boolean>(false);
    // 收益率选中状态
    public ObservableField<Boolean> incomeSelected = new ObservableField<Boolean>(false);
    // 销量降序 向上 向下状态箭头
    public ObservableField<Drawable> salesArrow = new ObservableField<Drawable>(context.getResources().getDrawable(R.drawable.icon_black_down));

    // 销量排序方向
    private boolean ascending = false;

    /**
     * Java runs the field initializers after super(host) returns, so the salesArrow initializer
     * reads context after the base constructor has finished.
     */
    public SpecialProductHomeViewModel(Fragment host) {
        super(host);
    }

    /**
     * Must run before any tab or grid tap: the repository, adapter and fragment manager are
     * created only from here.
     */
    public void bind(SpecialProductBindingBase binding) {
        // 更新变量
        scrollLayout = binding.scrollLayout;
        bannerPager = binding.bannerPager;
        gridContainer = binding.searchLayout;
        defaultTab = binding.bannerLayout;
        filterTab = binding.contentLayout;
        incomeTab = binding.emptyLayout;
        salesVolumeTab = binding.categoryLayout;
        goodsGrid = binding.productGrid;

        initViews();
    }

    private void initViews() {
        goodsRepository = new GoodsRepository();
        goodsGridAdapter = new FeaturedAdapter(goodsItems, context);

        fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        bindClicks();
    }

    private void bindClicks() {
        bannerPager.setPageOnClick(bannerClickListener);
        goodsGrid.setAdapter(goodsGridAdapter);

        defaultTab.setOnClickListener(this);
        filterTab.setOnClickListener(this);
        incomeTab.setOnClickListener(this);
        salesVolumeTab.setOnClickListener(this);

        goodsGrid.setOnItemClickListener(this);

        // The featured data request starts as soon as the views are wired.
        loadFeatured();
    }

    private void loadFeatured() {
        goodsRepository.loadCategories(new BaseObserver<GoodsCateResultBean>(this) {
            @Override
            public void onSuccess(GoodsCateResultBean data) {
                applyFeatured(data);
            }
        });
    }

    /**
     * Null data changes nothing. An empty or missing ad list or goods list keeps the previous
     * banners or goods; otherwise banners are rebuilt from the ads whose floorType is 3, and the
     * goods are replaced.
     */
    private void applyFeatured(GoodsCateResultBean data) {
        if (data == null) {
            return;
        }

        // 更新数据源
        if (data.getAdList() != null && !data.getAdList().isEmpty()) {
            featuredBanners.clear();
            for (FeaturedGoodsBean b : data.getAdList()) {
                if (b.getFloorType() == 3) {
                    featuredBanners.add(b);
                }
            }
        }

        if (data.getGoodsList() != null && !data.getGoodsList().isEmpty()) {
            goodsItems.clear();
            goodsItems.addAll(data.getGoodsList());
        }

        // 更新bannerPager
        updateBanner();

        // 加入商品列表
        showGoodsList();
    }

    // 显示列表界面
    private void showGoodsList() {
        goodsGridAdapter.notifyDataSetChanged();

        // The whole grid section is hidden while there are no featured goods.
        if (goodsItems.isEmpty()) {
            gridContainer.setVisibility(View.GONE);
        }
        else {
            gridContainer.setVisibility(View.VISIBLE);
        }

        // 加入商品列表
        if (listFragment == null) {
            listFragment = (DrugFragment) fragmentManager.findFragmentByTag(DrugFragment.TAG);
        }
        if (listFragment == null) {
            listFragment = DrugFragment.newInstance();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_container, listFragment, DrugFragment.TAG);
            // It may run from the asynchronous response after the activity has saved its state;
            // commitAllowingStateLoss avoids the exception that commit would throw then.
            ft.commitAllowingStateLoss();
        }

        // Registered again on every response, so the scrollable layout is handed the current list
        // fragment.
        scrollLayout.getHelper().setScrollChild(listFragment);
    }

    private void updateBanner() {
        // With no banner of floorType 3 the pager is hidden; otherwise it is shown again and
        // refilled with each banner's picture before auto-scroll starts.
        if (featuredBanners.size() == 0) {
            bannerPager.setVisibility(View.GONE);
            return;
        }
        if (bannerPager.getVisibility() == View.GONE) {
            bannerPager.setVisibility(View.VISIBLE);
        }

        bannerImages.clear();
        for (int i = 0; i < featuredBanners.size(); i++) {
            bannerImages.add(featuredBanners.get(i).getAdPic());
        }

        bannerPager.setData(bannerImages);
        bannerPager.startAutoScroll();
    }

    private void showFilter() {
        filterFragment = FilterFragment.newInstance(requestParams);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.filter_container, filterFragment, FilterFragment.TAG);
        // Added on the back stack, so a back press removes the filter panel instead of leaving the
        // screen.
        ft.addToBackStack(null);
        ft.commit();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.default_linear: {
                // selectPosition(1) is sent only when the default tab was not already selected, so
                // repeated taps do not resort; the arrow falls back to the black variant of the
                // current direction.
                if (!defaultSelected.get()) {
                    if (listFragment != null) {
                        listFragment.selectPosition(1);
                    }
                }
                defaultSelected.set(true);
                filterSelected.set(false);
                incomeSelected.set(false);

                if (ascending) {
                    salesArrow.set(context.getResources().getDrawable(R.drawable.icon_black_up));
                }
                else {
                    salesArrow.set(context.getResources().getDrawable(R.drawable.icon_black_down));
                }
                break;
            }
            case R.id.filter_linear: {
                if (listFragment != null) {
                    // Seeds the filter panel with the list's current parameters, or with fresh
                    // ones when no list fragment exists yet.
                    requestParams = listFragment.getRequestParams();
                }
                else {
                    requestParams = new GoodsListRequestParams();
                }

                showFilter();
                break;
            }
            case R.id.income_linear: {
                // Same pattern as the default tab, with selectPosition(4).
                if (!incomeSelected.get()) {
                    if (listFragment != null) {
                        listFragment.selectPosition(4);
                    }
                }
                defaultSelected.set( false);
                filterSelected.set( false);
                incomeSelected.set( true);

                if (ascending) {
                    salesArrow.set(context.getResources().getDrawable(R.drawable.icon_black_up));
                } else {
                    salesArrow.set(context.getResources().getDrawable(R.drawable.icon_black_down));
                }
                break;
            }
            case R.id.sales_volume_linear: {
                // The first tap only selects this tab, and later taps while it is selected flip
                // the direction. For example, with ascending false the first tap sends
                // selectPosition(2), and a second tap sets ascending to true and sends
                // selectPosition(3).
                if (filterSelected.get()) {
                    ascending = !ascending;
                }
                defaultSelected.set( false);
                filterSelected.set( true);
                incomeSelected.set( false);

                if (ascending) {
                    // 更改为升序排列
                    salesArrow.set(context.getResources().getDrawable(R.drawable.icon_white_up));
                    if (listFragment != null) {
                        listFragment.selectPosition(3);
                    }
                }
                else {
                    salesArrow.set(context.getResources().getDrawable(R.drawable.icon_white_down));
                    if (listFragment != null) {
                        listFragment.selectPosition(2);
                    }
                }
                break;
            }
            default: break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions beyond the loaded featured goods are ignored.
        if (goodsItems.size() > position) {
            NavigationHelper.navigate(goodsItems.get(position).getRoutePath(),goodsItems.get(position).getAdPgParam());
        }
    }

    private CirculatoryViewPager.BannerClickListener bannerClickListener = new CirculatoryViewPager.BannerClickListener() {
        @Override
        public void onPageClick(int index) {
            // Ignores indexes past the banner list, and banners without a route path do not
            // navigate.
            if (featuredBanners == null || featuredBanners.size() <= index) {
                return;
            }
            if(featuredBanners.get(index).getRoutePath() != null){
                NavigationHelper.navigate(featuredBanners.get(index).getRoutePath(),featuredBanners.get(index).getAdPgParam());
            }
        }
    };
}
