/*
 * Exposes three views of a message row and holds the MessageViewModel they show;
 * MessageItemBinding supplies the views from its mapped layout and implements setViewModel to
 * store the model and schedule a rebind.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroza.yxb.ui.core.MessageViewModel;

public abstract class AbstractMessageItemBinding extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleView;
    /**
     * MessageItemBinding assigns this in setViewModel and reads it at the start of
     * executeBindings.
     */
    protected MessageViewModel viewModel;

    protected AbstractMessageItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView leftIcon
            , ImageView rightIcon
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
    }

    public abstract void setViewModel(MessageViewModel viewModel);
}
