/*
 * Exposes six views of an apply detail row plus an included title layout, and keeps an
 * ApplyDetailPresenter field for subclasses; it declares no setter for that presenter.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.velroza.yxb.biz.apply.list.ApplyDetailPresenter;

public abstract class ApplyItemBinding extends ViewDataBinding {

    public final LayoutTitleBinding includedItem;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView labelView;
    public final TextView hintView;
    public final TextView actionView;
    public final View dividerView;
    protected ApplyDetailPresenter viewModel;

    protected ApplyItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LayoutTitleBinding includedItem
            , TextView titleView
            , TextView valueView
            , TextView labelView
            , TextView hintView
            , TextView actionView
            , View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.includedItem = includedItem;
        // Registers the included LayoutTitleBinding as a child, so its rebind requests are routed
        // through this binding and executed with it; it has to come after the field assignment
        // because it passes that field.
        setContainedBinding(this.includedItem);
        this.titleView = titleView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.hintView = hintView;
        this.actionView = actionView;
        this.dividerView = dividerView;
    }

}
