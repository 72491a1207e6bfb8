/*
 * Holds typed references to the apply-tab layout's parts and a protected ApplyTabPresenter for a
 * subclass to bind into them. The parts are an included title layout, a TabLayout and a
 * NoScrollViewPager. The constructor stores each reference exactly as it is passed in.
 */
package com.velroza.yxb.databinding;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.velroza.yxb.biz.apply.list.ApplyTabPresenter;
import com.velroza.yxb.widget.NoScrollViewPager;

public abstract class ApplyTabBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final LayoutTitleBinding mIncludedLayout;
    public final TabLayout tabLayout;
    public final NoScrollViewPager viewPager;
    // variables
    protected ApplyTabPresenter mModel;

    protected ApplyTabBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LayoutTitleBinding mIncludedLayout
        , TabLayout tabLayout
        , NoScrollViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mIncludedLayout = mIncludedLayout;
        // Registers the included title binding as contained, so it becomes part of this binding's
        // tree instead of standing alone.
        setContainedBinding(this.mIncludedLayout);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
