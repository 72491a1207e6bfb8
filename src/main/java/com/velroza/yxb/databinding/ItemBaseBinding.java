/*
 * Abstract base binding for a list item. It holds an icon image, an item layout, label, value and
 * unit texts, and the PictureItemViewModel a subclass binds; the constructor only stores the views
 * it is given.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.tibao.enterprise.PictureItemViewModel;

public abstract class ItemBaseBinding extends ViewDataBinding {
    
    public final ImageView iconImage;

    public final LinearLayout itemLayout;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView unitText;

    /**
     * A subclass's setModel writes this field, and it is read at the start of each binding pass.
     */
    protected PictureItemViewModel model;
    protected ItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView iconImage, LinearLayout itemLayout, TextView labelText, TextView valueText, TextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.itemLayout = itemLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
    }
}
