/*
 * Hosts one product's detail page, which switches between a web introduction and an earnings view
 * as nested fragments. newInstance packs the product bean and its index under "params" and
 * "position". onCreateView passes these arguments to ProductDetailPresenter once the superclass
 * has built the view, and the presenter picks the first page from the product's show type.
 */
package com.velroza.yxb.biz.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.bean.http.EarningsProductVoBean;
import com.velroza.yxb.biz.product.presenter.ProductDetailPresenter;

public class ProductDetailFragment extends BaseFragment {
    public static final String TAG = "b";
    @Override
    public BaseViewModel onCreateViewModel() {
        return newPresenter();
    }
    public static ProductDetailFragment newInstance(EarningsProductVoBean earningsProductVoBean,int position){
        ProductDetailFragment fragment=new ProductDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("params",earningsProductVoBean);
        bundle.putInt("position",position);
        fragment.setArguments(bundle);
        return fragment;
    }

   public ProductDetailPresenter newPresenter(){
        // The presenter receives this fragment so it can use its child fragment manager for the
        // nested pages.
        return new ProductDetailPresenter(this);
    }
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=super.onCreateView(inflater,container,savedInstanceState);
        ((ProductDetailPresenter) getViewModel()).applyArguments(getArguments());
        return v;
   }


    @Override
    public int getLayoutId() {
        return R.layout.velroza_product_fragment_product_show;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }
}
