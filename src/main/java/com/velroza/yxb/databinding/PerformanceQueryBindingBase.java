/*
 * Base holder for the query screen's frame container and its included white title binding, plus a
 * view model field for subclasses. The constructor stores both views and links the title include
 * to this binding as a contained binding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.velroza.yxb.biz.performancequery.area.PerformanceQueryView;

public abstract class PerformanceQueryBindingBase extends ViewDataBinding {

    // views
    public final FrameLayout container;
    public final TitleWhiteBinding includedTitle;
    // variables
    protected PerformanceQueryView viewModel;

    protected PerformanceQueryBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout container
            , TitleWhiteBinding includedTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.includedTitle = includedTitle;
        setContainedBinding(this.includedTitle);
    }
}
