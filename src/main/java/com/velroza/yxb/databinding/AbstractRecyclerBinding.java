/*
 * Base for a layout whose only named view is a RecyclerView, with an OrderListViewModel slot that
 * EmptyRecyclerBinding writes in setViewModel(...) and reads in executeBindings().
 */
package com.velroza.yxb.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velroza.yxb.biz.myclient.viewmodel.OrderListViewModel;

public abstract class AbstractRecyclerBinding extends android.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;
    protected OrderListViewModel viewModel;

    protected AbstractRecyclerBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
