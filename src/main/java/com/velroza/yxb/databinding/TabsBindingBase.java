/*
 * Declares the tab screen's views and the presenter variable that TabsBinding fills and binds; the
 * constructor stores each view and passes localFieldCount to ViewDataBinding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velroza.yxb.biz.product.presenter.ProductTabPresenter;
import com.velroza.yxb.widget.viewPagerIndicator.TabPageIndicator;

public abstract class TabsBindingBase extends ViewDataBinding {

	public final ImageView tabIcon;
	// views
	public final ImageView tabLine;
	public final LinearLayout tabLinear;
	public final TabPageIndicator tabIndicator;
	protected ProductTabPresenter presenter;
	public final ViewPager viewPager;

	/**
	 * The indicator parameter is named like its type and is stored as tabIndicator. TabsBinding
	 * passes its views positionally in this order, which differs from the field order.
	 */
	protected TabsBindingBase(DataBindingComponent bindingComponent,
			View root_, int localFieldCount, ImageView tabLine,
			LinearLayout tabLinear,
			TabPageIndicator TabPageIndicator, ImageView tabIcon,
			ViewPager viewPager) {
		super(bindingComponent, root_, localFieldCount);
		this.tabLine = tabLine;
		this.tabLinear = tabLinear;
		this.tabIndicator = TabPageIndicator;
		this.tabIcon = tabIcon;
		this.viewPager = viewPager;
	}
}
