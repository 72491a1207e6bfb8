/*
 * Builds the product tab screen: a ViewPager of ProductDetailFragment pages with a tab indicator,
 * plus a popup listing every product name for quick selection. bindViews wires the pager and
 * indicator to an adapter that starts empty, then starts the request. On success the list is
 * copied, one name and one fragment per product are appended, and the adapter and indicator are
 * refreshed. Each tv_more click builds the popup afresh from productNames, and tapping a name
 * moves the pager to that index.
 */
package com.velroza.yxb.biz.product.presenter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.bean.http.EarningsProductVoBean;
import com.velroza.yxb.biz.product.adapter.ProductPagerAdapter;
import com.velroza.yxb.biz.product.fragment.ProductDetailFragment;
import com.velroza.yxb.biz.product.model.ProductRepository;
import com.velroza.yxb.databinding.TabsBindingBase;
import com.velroza.yxb.widget.AdjustLayout;
import com.velroza.yxb.widget.viewPagerIndicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ProductTabPresenter extends BaseViewModel {
    private ProductRepository productRepository;
    private LinearLayout anchorLayout;
    private PopupWindow popupWindow;
    private ViewPager viewPager;
    private TabPageIndicator tabIndicator;
    private ImageView arrowImage;
    private ImageView selectImage;//弹窗关闭
    private AdjustLayout productLayout;//弹窗内部布局
    private View grayView;
    private ProductPagerAdapter pagerAdapter;
    /**
     * fragments and productNames are appended in the order of products, so index i in each belongs
     * to the same product.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private List<EarningsProductVoBean> products=new ArrayList<>();
    private ArrayList<String> productNames=new ArrayList<>();
    private FragmentManager fragmentManager;

    public ProductTabPresenter(Fragment fragment) {
        super(fragment);
        fragmentManager=fragment.getChildFragmentManager();
        productRepository=new ProductRepository();
    }

    public void bindViews(TabsBindingBase mBinding) {
        tabIndicator=mBinding.tabIndicator;
        viewPager=mBinding.viewPager;
        arrowImage=mBinding.tabIcon;
        anchorLayout=mBinding.tabLinear;
        pagerAdapter=new ProductPagerAdapter(fragmentManager);
        // Keeps up to three pages on each side of the current one alive, so nearby detail
        // fragments are not destroyed during swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // Attached while the adapter is still empty; buildTabs later calls notifyDataSetChanged on
        // the indicator to draw the tabs.
        tabIndicator.setViewPager(viewPager);
        loadProducts();

    }

    private void loadProducts() {
        productRepository.loadProducts(new BaseObserver<List<EarningsProductVoBean>>(this) {
            @Override
            public void onSuccess(List<EarningsProductVoBean> earningsProducts) {
                // A null or empty response leaves the current tabs as they are.
                if(earningsProducts!=null && !earningsProducts.isEmpty()){
                    products.clear();
                    products.addAll(earningsProducts);
                    addProductTabs(products);
                }
            }
        });
    }

    private void addProductTabs(List<EarningsProductVoBean> products) {
        for (EarningsProductVoBean product :  products) {
            productNames.add(product.getEpName());
        }
        buildTabs();
    }

    private void buildTabs() {
        if (products!=null && !products.isEmpty()){
            for (int i = 0; i <products.size() ; i++) {
                // The index passed here becomes the position the earnings page uses to pick its
                // product when it refreshes.
                ProductDetailFragment fragment=ProductDetailFragment.newInstance(products.get(i),i);
                this.fragments.add(fragment);
            }
            // Adapter data is set before the indicator is notified, so the indicator reads the new
            // titles from the adapter.
            pagerAdapter.setData(fragments,productNames);
            tabIndicator.notifyDataSetChanged();
            // Returns to the first tab after each build.
            viewPager.setCurrentItem(0);
        }
    }


    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_more:// 弹窗
                showProductPopup();
                break;
        }
    }

    /**
     * 弹窗
     */
    private void showProductPopup() {
        final View view = View.inflate(context, R.layout.popupwindow_velroza_product, null); //外层布局
        // The popup fills the screen and takes focus, so the gray area around the list can catch
        // taps that close it.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        selectImage = (ImageView) view.findViewById(R.id.image_select); //收起弹窗
        productLayout = (AdjustLayout) view.findViewById(R.id.velroza_layout); //弹窗内布局
        grayView = view.findViewById(R.id.view_gray); //灰色背景
        /**
         * 添加子标签
         */
        if (!productNames.isEmpty()) {
            for (int i = 0; i < productNames.size(); i++) {
                // Copied into a final local so each listener keeps its own index; with three names
                // the labels move the pager to 0, 1 and 2.
                final int index=i;
                final View itemView = LayoutInflater.from(context).inflate(R.layout.view_velroza_product_layout, null);
                //商品名称
                TextView productName = (TextView) itemView.findViewById(R.id.product_label);
                productName.setText(productNames.get(index));
                productName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                        popupWindow.dismiss();
                    }
                });
                // Labels are added to the popup's AdjustLayout in the same order as the tabs.
                productLayout.addView(itemView);
            }
        }

        //灰色背景 点击消失
        grayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        //收起弹窗 点击消失
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // A background combined with outside touchability lets touches outside the content dismiss
        // the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true); //设置弹窗外侧是否可点击

        //关闭弹窗 弹窗消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                popupWindow.dismiss();

            }
        });

        //弹窗启动点
        popupWindow.showAsDropDown(anchorLayout, 0, -anchorLayout.getHeight());

    }


}
