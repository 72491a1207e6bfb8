/*
 * Fragment showing the special product performance list. BaseFragment inflates its layout,
 * ProductListPresenter serves as its view model, and the binding's recyclerView gets a vertical
 * linear layout after the view is created. newInstance packs the user and province ids into the
 * arguments.
 */
package com.velroza.yxb.biz.performancequery.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.performancequery.area.ProductListPresenter;
import com.velroza.yxb.databinding.PerformanceBaseBinding;

public class SpecialProductPerformanceFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_product_performance;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public ProductListPresenter initViewModel() {
        return new ProductListPresenter(this);
    }

    /**
     * The ids go into the argument bundle under "userId" and "provinceId", which the system keeps
     * when it recreates the fragment.
     */
    public static SpecialProductPerformanceFragment newInstance(int userId, int provinceId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putInt("provinceId", provinceId);
        SpecialProductPerformanceFragment fragment = new SpecialProductPerformanceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The recyclerView is reached through getBinding() only after the base onCreateView has
        // returned the inflated view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((PerformanceBaseBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }
}
