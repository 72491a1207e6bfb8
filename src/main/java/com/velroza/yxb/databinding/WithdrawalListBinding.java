/*
 * Binds a WithdrawalListViewModel, kept in cashListData, to a withdrawal list with an included
 * title bar, header and footer rows, a RecyclerView and an empty view. The setter and the
 * observable callbacks set bits in dirtyFlags and request a rebind; executeBindings takes and
 * clears the bits, reads the model's title bar, adapter, layout manager and empty-view visibility
 * where the bits call for it, writes the views, then runs the included title binding. Bits: 0x1
 * title binding change, 0x2 emptyVisibility change, 0x4 new model and 0x8 full invalidation.
 * Header and footer clicks both go through one WithdrawalClickHandler to the model's onClick.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.cash.adapter.WithDrawalListAdapter;
import com.velroza.yxb.biz.cash.viewmodel.WithdrawalListViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.EmptyDataLayout;

public class WithdrawalListBinding extends CashListBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		// The root (index 0) includes layout_title at binding index 5; viewIdMap gives indices 6
		// to 9 to four views found by resource id, which are passed to the superclass as the text
		// and image views.
		includedLayouts = new ViewDataBinding.IncludedLayouts(10);
		includedLayouts.setIncludes(0, new String[] {"layout_title"}, new int[] {5}, new int[]{R.layout.layout_title});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tv_withdrawal_on, 6);
		viewIdMap.put(R.id.iv_withdrawal_on, 7);
		viewIdMap.put(R.id.tv_withdrawal_succeed, 8);
		viewIdMap.put(R.id.iv_withdrawal_succeed, 9);
	}

	private WithdrawalClickHandler clickHandler;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8.
	 */
	private long dirtyFlags = -1L;
	private final LinearLayout rootLayout;

	public WithdrawalListBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includedLayouts, viewIdMap));
	}
	private WithdrawalListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// 2 observable slots: 0 for the included title binding and 1 for the model's
		// emptyVisibility field.
		super(bindingComponent, view, 2
			, (EmptyDataLayout) bindings[3]
			, (ImageView) bindings[7]
			, (ImageView) bindings[9]
			, (LayoutTitleBinding) bindings[5]
			, (RecyclerView) bindings[4]
			, (RelativeLayout) bindings[1]
			, (RelativeLayout) bindings[2]
			, (TextView) bindings[6]
			, (TextView) bindings[8]
			);
		this.emptyDataLayout.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.headerLayout.setTag(null);
		this.footerLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x8 falls in both masks 0xe and 0xc, so the next pass reads the whole model and
				// writes every view.
				dirtyFlags = 0x8L;
		}
		// The included title is invalidated too, so it redraws at the end of the same pass.
		includeTitle.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// A pending change in the included title also counts as pending.
		if (includeTitle.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (17 == variableId) {
			setWithdrawalViewModel((WithdrawalListViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setWithdrawalViewModel(WithdrawalListViewModel withdrawalViewModel) {
		// The model lives in the superclass field cashListData; 0x4 is in masks 0xe and 0xc, so
		// all views are rebound from it.
		this.cashListData = withdrawalViewModel;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 changes set 0x1, which no mask in executeBindings tests; slot 1 changes set 0x2
		// and redo only the empty view.
		switch (localFieldId) {
			case 0 :
				return onTitleChanged((LayoutTitleBinding) object, fieldId);
			case 1 :
				return onItemCountChanged((ObservableField<Integer>) object, fieldId);
		}
		return false;
	}
	private boolean onTitleChanged(LayoutTitleBinding Title, int fieldId) {
		// fieldId 0 is what an observable reports when its value is set; other ids are ignored.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onItemCountChanged(ObservableField<Integer> itemCount, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Flags are copied and cleared under the lock so changes during this pass schedule another
		// one.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int emptyDataLayoutVisibility = 0;
		WithdrawalListViewModel cashListData = this.cashListData;
		// 0xe = emptyVisibility changed (0x2) | new model (0x4) | full (0x8); its sub-mask 0xc
		// drops 0x2 and gates the parts that depend only on the model.
		long itemCountDirtyFlags = dirtyFlags & 0xeL;
		TitleBarViewModel cashListDataTitleBar = null;
		WithDrawalListAdapter cashListDataAdapter;
		LinearLayoutManager cashListDataLayoutManager;
		WithdrawalClickHandler cashListDataClickHandler;

		if (itemCountDirtyFlags != 0) {
			// Example: if only 0x2 is set, this test fails and the else branch nulls adapter,
			// layout manager and handler, but 0xc is also clear below, so those nulls never reach
			// the views.
			if ((dirtyFlags & 0xcL) != 0 && cashListData != null) {
				// read cashListData.titleBar
				cashListDataTitleBar = cashListData.titleBar;
				// read cashListData.adapter
				cashListDataAdapter = cashListData.adapter;
				// read cashListData.layoutManager
				cashListDataLayoutManager = cashListData.layoutManager;
				WithdrawalClickHandler clickHandler = this.clickHandler;
				if (clickHandler == null) {
					clickHandler = new WithdrawalClickHandler();
					this.clickHandler = clickHandler;
				}
				cashListDataClickHandler = clickHandler.bind(cashListData);
			}
			else {
				cashListDataTitleBar = null;
				cashListDataAdapter = null;
				cashListDataLayoutManager = null;
				cashListDataClickHandler = null;
			}
			// safeUnbox turns both a null field and a null value into 0, so the empty view is then
			// VISIBLE.
			ObservableField<Integer> cashListDataItemCount = null;
			if (cashListData != null) {
				// read cashListData.emptyVisibility
				cashListDataItemCount = cashListData.emptyVisibility;
			}
			// Slot 1 is re-registered, even with null, so only the current model's field marks
			// this binding.
			updateRegistration(1, cashListDataItemCount);

			// the value is used directly as the empty layout's visibility
			emptyDataLayoutVisibility = safeUnbox(cashListDataItemCount != null ? cashListDataItemCount.get() : null);
		}
		else {
			// Only 0x1 can land here; these assignments satisfy Java's definite-assignment rule,
			// and nothing below reads them because 0xc is clear.
			cashListDataAdapter = null;
			cashListDataLayoutManager = null;
			cashListDataClickHandler = null;
		}
		// batch finished
		if (itemCountDirtyFlags != 0) {
			this.emptyDataLayout.setVisibility(emptyDataLayoutVisibility);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			this.includeTitle.setViewModel(cashListDataTitleBar);
			this.recyclerView.setAdapter(cashListDataAdapter);
			this.recyclerView.setLayoutManager(cashListDataLayoutManager);
			// The header and footer share one handler, and the model tells them apart by the view
			// passed to onClick.
			this.headerLayout.setOnClickListener(cashListDataClickHandler);
			this.footerLayout.setOnClickListener(cashListDataClickHandler);
		}
		// The title binding's pending changes are applied after this binding's own views.
		executeBindingsOn(includeTitle);
	}
	// Listener Stub Implementations
	public static class WithdrawalClickHandler implements android.view.View.OnClickListener{
		private WithdrawalListViewModel model;
		public WithdrawalClickHandler bind(WithdrawalListViewModel model) {
			this.model = model;
			// Returns null for a null model so header and footer get no listener rather than one
			// with nothing to call.
			return model == null ? null : this;
		}
		@Override
		public void onClick(View arg0) {
			model.onClick(arg0);
		}
	}
}
