/*
 * Abstract binding that holds a RefreshLayout and a RecyclerView for a subclass, plus the
 * ApplyListPresenter field that subclass's setter fills and binds.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velroza.yxb.biz.apply.list.ApplyListPresenter;
import com.velroza.yxb.widget.RefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

	public final RecyclerView recyclerView;
	public final RefreshLayout refreshLayout;
	/**
	 * Protected so the subclass setter can store the presenter before scheduling a rebind.
	 */
	protected ApplyListPresenter viewModel;

	protected RefreshListBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
		, RefreshLayout refreshLayout
		, RecyclerView recyclerView
		) {
		super(bindingComponent, root_, localFieldCount);
		this.refreshLayout = refreshLayout;
		this.recyclerView = recyclerView;
	}
}
