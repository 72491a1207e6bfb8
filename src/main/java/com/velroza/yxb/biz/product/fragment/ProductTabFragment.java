/*
 * Top-level product screen with a tab indicator over a view pager holding one detail page per
 * product. onCreateView gives the binding to ProductTabPresenter, which wires the pager and starts
 * loading the product list, so the tabs appear only once that request succeeds.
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
import com.velroza.yxb.biz.product.presenter.ProductTabPresenter;
import com.velroza.yxb.databinding.TabsBindingBase;

public class ProductTabFragment extends BaseFragment {
    @Override
    public BaseViewModel onCreateViewModel() {
        return newPresenter();
    }
    public ProductTabPresenter newPresenter(){
        // Passing the fragment lets the presenter build the pager adapter on its child fragment
        // manager.
        return new ProductTabPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        ((ProductTabPresenter) getViewModel()).bindViews((TabsBindingBase) getBinding());
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_velroza_product;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }
}
