/*
 * Abstract holder for a list screen: it keeps the included title binding and the RecyclerView a
 * subclass passes in, makes this binding the title's container, and leaves the BankSelectViewModel
 * field for the subclass to fill and bind.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velroza.yxb.biz.cash.viewmodel.BankSelectViewModel;

public abstract class ListBindingBase extends ViewDataBinding {

    public final LayoutTitleBinding titleBinding;
    public final RecyclerView recyclerView;
    protected BankSelectViewModel viewModel;

    protected ListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LayoutTitleBinding TitleBinding
        , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBinding = TitleBinding;
        setContainedBinding(this.titleBinding);
        this.recyclerView = recyclerView;
    }
}
