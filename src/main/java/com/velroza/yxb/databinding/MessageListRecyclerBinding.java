/*
 * Abstract data binding base that exposes a recycler view as a public field and keeps a protected
 * MessageListViewModel slot. The subclass sets the model and fills the view, and this constructor
 * only stores the recycler view.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velroza.yxb.biz.messagecenter.viewmodel.MessageListViewModel;

public abstract class MessageListRecyclerBinding extends ViewDataBinding {

    protected MessageListViewModel mViewModel;
    public final RecyclerView recyclerView;

    protected MessageListRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
