/*
 * Declares the abstract base for a client list screen binding. It keeps the final RecyclerView
 * that a subclass constructor passes in, and a protected list view model slot for subclasses to
 * fill.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velroza.yxb.biz.myclient.viewmodel.MyClientListViewModel;

public abstract class BaseClientListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected MyClientListViewModel viewModel;
    protected BaseClientListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        ) {
            super(bindingComponent, root, localFieldCount);
            this.recyclerView = recyclerView;
    }
}
