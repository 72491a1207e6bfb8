/*
 * Abstract base for a binding whose layout exposes one FrameLayout to callers; subclasses
 * implement setViewModel, which stores a SearchViewModel in mViewModel for later binding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.velroza.yxb.ui.core.SearchViewModel;

public abstract class FrameBindingBase extends ViewDataBinding {

    public final FrameLayout mFrameLayout;

    protected SearchViewModel mViewModel;

    protected FrameBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout FrameLayout
    ) {
        super( bindingComponent, root, localFieldCount);
        this.mFrameLayout = FrameLayout;
    }

    public abstract void setViewModel(SearchViewModel ViewModel);


}
