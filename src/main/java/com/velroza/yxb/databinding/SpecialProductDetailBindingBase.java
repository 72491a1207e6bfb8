/*
 * Abstract base for the product detail binding. Its constructor stores twelve views, which the
 * subclass passes in from its mapped slots, in public final fields. It also declares the view
 * model field and an abstract setter, so callers can set the model through the base type.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.specialproduct.model.ProductDetailFragment;
import com.velroza.yxb.widget.circulatoryview.CirculatoryViewPager;
import com.velroza.yxb.widget.snapscrollview.McoyScrollView;
import com.sollavex.kkmy.widget.MyListView;

public abstract class SpecialProductDetailBindingBase extends ViewDataBinding {

    // views
    public final LinearLayout container;
    public final TextView titleView;
    public final CirculatoryViewPager viewPager;
    public final TextView subtitleView;
    public final McoyScrollView scrollView;
    public final MyListView listView;
    public final TextView countView;
    public final TextView priceView;
    public final TextView nameView;
    public final TextView tagView;
    public final TextView statusView;
    public final TextView descriptionView;
    // variables
    protected ProductDetailFragment viewModel;

    /**
     * Each argument is stored in the field at the same position, so the parameter order must match
     * the order of the casts in the subclass's call to super.
     */
    protected SpecialProductDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , TextView titleView
            , CirculatoryViewPager viewPager
            , TextView subtitleView
            , McoyScrollView scrollView
            , MyListView listView
            , TextView countView
            , TextView priceView
            , TextView nameView
            , TextView tagView
            , TextView statusView
            , TextView descriptionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.viewPager = viewPager;
        this.subtitleView = subtitleView;
        this.scrollView = scrollView;
        this.listView = listView;
        this.countView = countView;
        this.priceView = priceView;
        this.nameView = nameView;
        this.tagView = tagView;
        this.statusView = statusView;
        this.descriptionView = descriptionView;
    }

    /**
     * Implementations store the model here and schedule a rebind, as the product detail binding
     * does by also setting its view model dirty bit.
     */
    public abstract void setViewModel(ProductDetailFragment viewModel);
}
