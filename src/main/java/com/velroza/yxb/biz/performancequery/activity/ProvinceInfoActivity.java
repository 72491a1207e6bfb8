/*
 * Province info screen backed by an AreaPerformancePresenter. After the base onCreate it gives the
 * binding's gridView and listView linear layout managers and turns off their nested scrolling.
 */
package com.velroza.yxb.biz.performancequery.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.performancequery.area.AreaPerformancePresenter;
import com.velroza.yxb.databinding.PerformanceFilterBindingBase;

@Route(path = "/performance/query/ProvinceInfoActivity")
public class ProvinceInfoActivity extends BaseActivity {
    @Override public int getLayoutId() {
        return R.layout.performance_query_activity_province_info;
    }
    @Override public int getItemType() {
        return BR.viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both lists get a LinearLayoutManager despite gridView's name, so each lays out as one
        // vertical column. With nested scrolling disabled, neither takes part in nested scrolls
        // with an enclosing scrolling parent.
        super.onCreate(savedInstanceState);
        ((PerformanceFilterBindingBase) getBinding()).gridView.setLayoutManager(new LinearLayoutManager(this));
        ((PerformanceFilterBindingBase) getBinding()).gridView.setNestedScrollingEnabled(false);
        ((PerformanceFilterBindingBase) getBinding()).listView.setLayoutManager(new LinearLayoutManager(this));
        ((PerformanceFilterBindingBase) getBinding()).listView.setNestedScrollingEnabled(false);
    }

    /**
     * Delegates to newViewModel, which widens the presenter to BaseViewModel.
     */
    @Override
    public BaseViewModel onCreateViewModel() {
        return newViewModel();
    }
    /**
     * Returns the concrete AreaPerformancePresenter type, so callers need no cast.
     */
    public AreaPerformancePresenter newViewModel(){
        return new AreaPerformancePresenter(this);
    }
}
