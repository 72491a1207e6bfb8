/*
 * Abstract base for the tab page binding: it passes the common constructor arguments to
 * ViewDataBinding and declares the page view model field that its subclass assigns.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velroza.yxb.biz.performancequery.area.PerformanceQueryPage;

public abstract class PerformanceTabBindingBase extends ViewDataBinding {

    // variables
    protected PerformanceQueryPage viewModel;

    protected PerformanceTabBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
