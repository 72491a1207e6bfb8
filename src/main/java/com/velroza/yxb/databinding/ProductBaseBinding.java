/*
 * Abstract data-binding base for a product row layout. It holds the seven views that a concrete
 * binding resolves from the inflated layout, plus the three variables (data, price, layout
 * visibility) that subclasses store before rebinding. Callers use the abstract setters, and each
 * subclass decides how each value reaches the views.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.ui.core.MessageViewModel;
import com.velroza.yxb.widget.PriceView;

public abstract class ProductBaseBinding extends ViewDataBinding {
    /**
     * Variable slots written by the subclass setters and read back when the bindings run.
     */
    protected String price;
    protected Integer layoutVisibility;
    protected MessageViewModel data;
    public final ImageView iconView;
    public final ImageView badgeIconView;
    public final LinearLayout rootLayout;
    public final PriceView priceView;
    public final TextView descView;
    public final TextView titleView;
    public final TextView tagView;

  /**
   * localFieldCount is passed straight to the base class, where it sizes the set of observable
   * slots that the subclass can register.
   */
  protected ProductBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView iconView
        , ImageView badgeIconView
        , LinearLayout rootLayout
        , PriceView priceView
        , TextView descView
        , TextView titleView
        , TextView tagView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.iconView = iconView;
        this.badgeIconView = badgeIconView;
        this.rootLayout = rootLayout;
        this.priceView = priceView;
        this.descView = descView;
        this.titleView = titleView;
        this.tagView = tagView;
  }

    public abstract void setData(MessageViewModel data);
    public abstract void setPrice(String price);
    public abstract void setLayoutVisibility(Integer layoutVisibility);
}
