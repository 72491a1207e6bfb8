/*
 * Holds the IncomeListPresenter variable and the views of the home income list: an included
 * ProductBaseBinding, a content RelativeLayout, a RecyclerView and the pull-to-refresh layout. A
 * subclass finds these views and passes them through the constructor, together with its count of
 * observable slots.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.velroza.yxb.biz.home.presenter.IncomeListPresenter;
import com.velroza.yxb.widget.pulltoreflesh.RefreshLayout;

/**
 * Views for the home income list. RefreshLayout here is the pulltoreflesh one, not
 * com.velroza.yxb.widget.RefreshLayout used by the other bindings.
 */
public abstract class HomeBindingBase extends ViewDataBinding {


    // variables
    protected IncomeListPresenter viewModel;
    // views
    public final ProductBaseBinding includedBinding;
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;
    public final RefreshLayout refreshLayout;

    protected HomeBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ProductBaseBinding includedBinding, RelativeLayout contentLayout, RecyclerView recyclerView,
            RefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        // setContainedBinding links the included binding to this one, so a rebind requested by the
        // included binding is routed through this binding.
        setContainedBinding(this.includedBinding);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
