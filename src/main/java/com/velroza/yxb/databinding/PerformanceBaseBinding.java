/*
 * Abstract binding that holds two radio buttons, their RadioGroup and a RecyclerView for a
 * subclass, plus a ProductListPresenter field the subclass fills and binds; it only stores the
 * views the subclass passes in after mapping.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velroza.yxb.biz.performancequery.area.ProductListPresenter;

public abstract class PerformanceBaseBinding extends ViewDataBinding {

	public final RadioButton firstRadio;
	public final RadioButton secondRadio;
	public final RadioGroup radioGroup;
	public final RecyclerView recyclerView;
	protected ProductListPresenter viewModel;

	protected PerformanceBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
		, RadioButton firstRadio
		, RadioButton secondRadio
		, RadioGroup radioGroup
		, RecyclerView recyclerView
		) {
		// localFieldCount is the number of observable slots the subclass will register through
		// updateRegistration.
		super(bindingComponent, root_, localFieldCount);
		this.firstRadio = firstRadio;
		this.secondRadio = secondRadio;
		this.radioGroup = radioGroup;
		this.recyclerView = recyclerView;
	}
}
