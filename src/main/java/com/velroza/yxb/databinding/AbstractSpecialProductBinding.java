/*
 * Holds three LinearLayouts and a ViewPager for a product layout, each assigned once from the
 * constructor, and leaves setViewModel(...) abstract so every concrete subclass must define how a
 * ProductDetailFragment is stored and bound.
 */
package com.velroza.yxb.databinding;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.velroza.yxb.biz.specialproduct.model.ProductDetailFragment;

public abstract class AbstractSpecialProductBinding extends android.databinding.ViewDataBinding {

    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final ViewPager viewPager;
    /**
     * Typed as a ProductDetailFragment; the abstract setViewModel(...) below takes the same type.
     */
    protected ProductDetailFragment viewModel;

    protected AbstractSpecialProductBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(ProductDetailFragment viewModel);
}
