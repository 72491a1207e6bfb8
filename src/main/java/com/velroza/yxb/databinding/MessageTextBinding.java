/*
 * Abstract data binding base holding a public title text view, a public content text view and a
 * protected MessageDetailViewModel slot. The subclass supplies the views from its mapped bindings
 * and binds the model into them.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.velroza.yxb.biz.messagecenter.viewmodel.MessageDetailViewModel;

public abstract class MessageTextBinding extends ViewDataBinding {

    protected MessageDetailViewModel mViewModel;
    public final TextView titleView;
    public final TextView contentView;

    protected MessageTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView, TextView contentView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.contentView = contentView;
    }

}
