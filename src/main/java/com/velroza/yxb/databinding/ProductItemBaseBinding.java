/*
 * Abstract binding for one product row: it keeps the row's image, container, title, subtitle and
 * top and bottom dividers, plus the two values a subclass binds to them, a per-row view state and
 * a CategoryItem with the row's data. Callers set the view state through setProductItem without
 * knowing the concrete subclass.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.specialproduct.adapter.AlphabetIndexAdapter;
import com.velroza.yxb.biz.specialproduct.bean.CategoryItem;

public abstract class ProductItemBaseBinding extends ViewDataBinding {

	public final ImageView imageView;
	public final RelativeLayout container;
	public final TextView subtitleView;
	public final View bottomDivider;
	public final TextView titleView;
	public final View topDivider;
	/**
	 * Per-row view state: visibilities, selection and click handling for this row.
	 */
	protected AlphabetIndexAdapter.ItemViewState productItem;
	/**
	 * Row data with the text shown in the row.
	 */
	protected CategoryItem productInfo;

	protected ProductItemBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
		, ImageView imageView
		, RelativeLayout container
		, TextView subtitleView
		, TextView titleView
		, View topDivider
		, View bottomDivider
		) {
		super(bindingComponent, root_, localFieldCount);
		this.imageView = imageView;
		this.container = container;
		this.subtitleView = subtitleView;
		this.titleView = titleView;
		this.topDivider = topDivider;
		this.bottomDivider = bottomDivider;
	}

	/**
	 * Implementations store the state and schedule a rebind of the views that depend on it.
	 */
	public abstract void setProductItem(AlphabetIndexAdapter.ItemViewState productItem);
}
