/*
 * Fragment that hosts the performance query screen. BaseFragment inflates its layout, a
 * PerformanceQueryPresenter serves as its view model, and the binding's three lists are set up
 * once the view exists.
 */
package com.velroza.yxb.biz.performancequery.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.performancequery.area.PerformanceQueryPresenter;
import com.velroza.yxb.databinding.PerformanceQueryBaseBinding;

public class PerformanceQueryFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_performance_query;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        // initViewModel returns the concrete PerformanceQueryPresenter type, while this override
        // exposes it as BaseViewModel.
        return initViewModel();
    }

    public PerformanceQueryPresenter initViewModel() {
        return new PerformanceQueryPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call runs first and returns the view; the list setup after it reaches the
        // layout through getBinding().
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((PerformanceQueryBaseBinding) getBinding()).listAll.setLayoutManager(new GridLayoutManager(activity, 4));
        ((PerformanceQueryBaseBinding) getBinding()).listAll.setNestedScrollingEnabled(false);
        ((PerformanceQueryBaseBinding) getBinding()).listDone.setLayoutManager(new LinearLayoutManager(activity));
        ((PerformanceQueryBaseBinding) getBinding()).listDone.setNestedScrollingEnabled(false);
        ((PerformanceQueryBaseBinding) getBinding()).listPending.setLayoutManager(new LinearLayoutManager(activity));
        ((PerformanceQueryBaseBinding) getBinding()).listPending.setNestedScrollingEnabled(false);
        // listAll is a 4-column grid, and listDone and listPending are vertical lists. None of the
        // three takes part in nested scrolling with a parent.
        return view;
    }
}
