/*
 * Holds the MemberPerformancePresenter variable and the two radio buttons and RecyclerView that
 * TuiGuangBinding uses. The subclass maps these views, passes them here with the first radio
 * before the second, and gives its observable-slot count to ViewDataBinding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.velroza.yxb.biz.performancequery.area.MemberPerformancePresenter;

public abstract class TuiGuangBindingBase extends ViewDataBinding {

    // variables
    protected MemberPerformancePresenter viewModel;
    // views
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;
    public final RecyclerView recyclerView;

    protected TuiGuangBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RadioButton firstRadioButton, RadioButton secondRadioButton, RecyclerView recyclerView) {
        // localFieldCount sizes ViewDataBinding's registration table, and TuiGuangBinding passes
        // 3.
        super(bindingComponent, root, localFieldCount);
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.recyclerView = recyclerView;
    }

}
