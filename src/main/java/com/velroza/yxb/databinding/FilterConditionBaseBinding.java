/*
 * Holds a back TextView, a condition ListView and a title TextView for a filter-condition screen,
 * plus a CategoryFilterFragment model slot; FilterConditionBinding locates the views and stores
 * the model.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velroza.yxb.biz.specialproduct.model.CategoryFilterFragment;

public abstract class FilterConditionBaseBinding extends ViewDataBinding {

    // views
    public final TextView backTv;
    public final ListView conditionList;
    public final TextView titleTv;
    // variables
    protected CategoryFilterFragment mModel;

    /**
     * Stores the views as passed; localFieldCount goes to ViewDataBinding, and the subclass passes
     * 0.
     */
    protected FilterConditionBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView backTv
        , ListView conditionList
        , TextView titleTv
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backTv = backTv;
        this.conditionList = conditionList;
        this.titleTv = titleTv;
    }
}
