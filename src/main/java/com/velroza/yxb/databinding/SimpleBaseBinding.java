/*
 * Abstract base binding for a layout with a container and two text views; the constructor stores
 * the views a subclass passes in and binds no variables.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SimpleBaseBinding extends ViewDataBinding {
    
    public final LinearLayout container;

    public final TextView titleText;

    public final TextView messageText;
    protected SimpleBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout container, TextView titleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
