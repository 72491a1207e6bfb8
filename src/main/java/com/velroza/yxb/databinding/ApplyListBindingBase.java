/*
 * Holds the ApplyListViewModel variable and the RefreshLayout and RecyclerView views that
 * ApplyListBinding2 uses. The subclass finds these views and passes them up through this
 * constructor, together with its observable-slot count, to ViewDataBinding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velroza.yxb.biz.apply.list.ApplyListViewModel;
import com.velroza.yxb.widget.RefreshLayout;

public abstract class ApplyListBindingBase extends ViewDataBinding {

    // variables
    protected ApplyListViewModel viewModel;
    // views
    public final RefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected ApplyListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}
