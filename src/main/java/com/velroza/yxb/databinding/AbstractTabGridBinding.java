/*
 * Holds two grids, a tab bar, two text views and a non-scrolling pager for the client order
 * layout, each assigned once in the constructor; PurchaseOrderBinding fills them from its mapped
 * bindings array and binds a ClientOrderViewModel into them.
 */
package com.velroza.yxb.databinding;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.velroza.yxb.biz.myclient.viewmodel.ClientOrderViewModel;
import com.velroza.yxb.widget.NoScrollViewPager;
import com.sollavex.kkmy.widget.MyGridView;

public abstract class AbstractTabGridBinding extends android.databinding.ViewDataBinding {

    public final MyGridView gridViewFirst;
    public final MyGridView gridViewSecond;
    public final TabLayout tabLayout;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final NoScrollViewPager viewPager;
    /**
     * Written by PurchaseOrderBinding.setViewModel(...); a null value there makes the next pass
     * set null adapters and null text.
     */
    protected ClientOrderViewModel viewModel;

    protected AbstractTabGridBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, MyGridView gridViewFirst, MyGridView gridViewSecond, TabLayout tabLayout, TextView titleTextView, TextView subtitleTextView, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridViewFirst = gridViewFirst;
        this.gridViewSecond = gridViewSecond;
        this.tabLayout = tabLayout;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.viewPager = viewPager;
    }
}
