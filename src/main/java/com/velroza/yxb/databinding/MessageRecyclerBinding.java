/*
 * Abstract data binding base holding a public recycler view and a protected MessageTypeViewModel
 * slot for a subclass to bind. Its constructor passes the observable slot count up and stores the
 * view.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velroza.yxb.biz.messagecenter.viewmodel.MessageTypeViewModel;

public abstract class MessageRecyclerBinding extends ViewDataBinding {

    protected MessageTypeViewModel mViewModel;
    public final RecyclerView recyclerView;

    protected MessageRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
