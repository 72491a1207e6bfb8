/*
 * Abstract base for a binding built around one RecyclerView, which it exposes publicly; the
 * subclass sets and reads the MonthTransactionAmountViewModel kept in mViewModel when it binds.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velroza.yxb.biz.myclient.viewmodel.MonthTransactionAmountViewModel;

public abstract class ListBindingBase2 extends ViewDataBinding {

    public final RecyclerView mRecyclerView;

    protected MonthTransactionAmountViewModel mViewModel;

    protected ListBindingBase2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView RecyclerView
    ) {
        super( bindingComponent, root, localFieldCount);
        this.mRecyclerView = RecyclerView;
    }
}
