/*
 * Declares the views of a special-product screen, including a looping banner pager, a product grid
 * and a scrollable container, plus the view model variable, for a concrete binding to fill. The
 * constructor only passes the local field count to ViewDataBinding and stores each view; it binds
 * nothing itself.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sollavex.kkmy.widget.MyGridView;
import com.velroza.yxb.biz.specialproduct.model.SpecialProductHomeViewModel;
import com.velroza.yxb.widget.ScrollableLayout;
import com.velroza.yxb.widget.circulatoryview.CirculatoryViewPager;

public abstract class SpecialProductBindingBase extends ViewDataBinding {

	public final CirculatoryViewPager bannerPager;
	public final FrameLayout headerFrame;
	public final LinearLayout categoryLayout;
	public final FrameLayout pagerFrame;
	public final LinearLayout searchLayout;
	public final MyGridView productGrid;
	public final LinearLayout emptyLayout;
	public final LinearLayout contentLayout;
	public final ScrollableLayout scrollLayout;
	public final LinearLayout bannerLayout;
	public final LinearLayout footerLayout;
	// binding variables
	protected SpecialProductHomeViewModel viewModel;

	/**
	 * Views arrive positionally in an order that differs from the field order, so a subclass must
	 * follow this parameter list exactly. No view here is registered as a contained binding.
	 */
	protected SpecialProductBindingBase(DataBindingComponent bindingComponent,
			View root_,
			int localFieldCount,
			CirculatoryViewPager bannerPager,
			LinearLayout bannerLayout,
			FrameLayout headerFrame,
			LinearLayout categoryLayout,
			FrameLayout pagerFrame,
			LinearLayout searchLayout,
			MyGridView productGrid,
			LinearLayout emptyLayout,
			LinearLayout contentLayout,
			ScrollableLayout scrollLayout, 
			LinearLayout footerLayout) {
		super(bindingComponent, root_, localFieldCount);
		this.bannerPager = bannerPager;
		this.bannerLayout = bannerLayout; 
		this.headerFrame = headerFrame;
		this.categoryLayout = categoryLayout;
		this.pagerFrame = pagerFrame;
		this.searchLayout = searchLayout;
		this.productGrid = productGrid;
		this.emptyLayout = emptyLayout;
		this.contentLayout = contentLayout;
		this.scrollLayout = scrollLayout;
		this.footerLayout = footerLayout;
	}
}
