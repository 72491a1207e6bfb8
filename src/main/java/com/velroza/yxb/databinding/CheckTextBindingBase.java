package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Base for list rows made of a check box and a name text. Both views are final and are set once
 * from the subclass's mapped slots.
 */
public abstract class CheckTextBindingBase extends ViewDataBinding {

    /**
     * control checkBox select
     */
    public final CheckBox checkBox;

    /**
     * name text view
     */
    public final TextView nameText;

    /**
     * 构造函数
     *
     * @param bindingComponent bindingComponent
     * @param root             root view
     * @param localFieldCount  局部布局数
     * @param checkBox         需要绑定的checkBox
     * @param nameText         需要绑定的textView
     */
    protected CheckTextBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   CheckBox checkBox, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.nameText = nameText;
    }
}
