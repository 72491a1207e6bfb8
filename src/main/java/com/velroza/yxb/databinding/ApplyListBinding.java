/*
 * Binds an ApplyListPresenter to a pull-to-refresh list made of a RelativeLayout root, a
 * RefreshLayout, a RecyclerView and an EmptyDataLayout. The setter and the observable callbacks
 * only set bits in dirtyFlags and call requestRebind. executeBindings later takes and clears those
 * bits under the object lock, re-reads only the presenter values behind the set bits, moves the
 * observable registrations, and then writes the views. Bit 0x1 tracks contentVisibility, 0x2
 * emptyVisibility, 0x4 loading, 0x8 a new presenter and 0x10 a full invalidation; a pull gesture
 * goes back through ApplyRefreshHandler to the presenter's reload.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velroza.yxb.biz.apply.adapter.ApplyListAdapter;
import com.velroza.yxb.biz.apply.list.ApplyListPresenter;
import com.velroza.yxb.widget.EmptyDataLayout;
import com.velroza.yxb.widget.RefreshLayout;

public class ApplyListBinding extends RefreshListBaseBinding {

	/**
	 * Both are null, so mapBindings gets no included layouts and no id-to-index table, and the
	 * four views come only from the layout's own binding indices.
	 */
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = null;
	}

	private ApplyRefreshHandler clickHandler;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
	 * any binding runs.
	 */
	private long dirtyFlags = -1L;
	private final RelativeLayout rootLayout;
	private final EmptyDataLayout emptyLayout;

	public ApplyListBinding(DataBindingComponent bindingComponent, View root) {
		// 4 is the size of the bindings array: index 0 is the root, 1 the refresh layout, 2 the
		// list and 3 the empty layout.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
	}
	private ApplyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 3 observable slots, matching the updateRegistration ids 0 to 2 used in executeBindings.
		super(bindingComponent, root, 3
			, (RefreshLayout) bindings[1]
			, (RecyclerView) bindings[2]
			);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.emptyLayout = (EmptyDataLayout) bindings[3];
		this.emptyLayout.setTag(null);
		this.refreshLayout.setTag(null);
		this.recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// No other code sets 0x10, yet it is part of every mask (0x19, 0x1a, 0x1c, 0x18),
				// so every branch of executeBindings runs on the next pass.
				dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Any id other than 9 returns false, telling the caller this layout has no such variable.
		if (9 == variableId) {
			setApplyViewModel((ApplyListPresenter) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setApplyViewModel(ApplyListPresenter applyViewModel) {
		this.viewModel = applyViewModel;
		synchronized(this) {
			// 0x8 is in all four masks, so a new presenter re-reads every value and moves every
			// registration; with null, visibilities fall back to 0, loading to false, and adapter
			// and listener to null.
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration: slot 0 holds contentVisibility, 1
		// emptyVisibility and 2 loading, so their changes set 0x1, 0x2 and 0x4.
		switch (localFieldId) {
			case 0 :
				return onTotalChanged((ObservableInt) object, fieldId);
			case 1 :
				return onCountChanged((ObservableInt) object, fieldId);
			case 2 :
				return onRefreshingChanged((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onTotalChanged(ObservableInt total, int fieldId) {
		// fieldId 0 is what an ObservableInt or ObservableBoolean reports when its value is set;
		// any other id returns false and schedules nothing.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onCountChanged(ObservableInt count, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onRefreshingChanged(ObservableBoolean refreshing, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under one lock means a change reported during this pass sets fresh
		// bits and gets its own pass instead of being wiped.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int viewModelContentVisibilityGet = 0;
		boolean viewModelLoadingGet = false;
		int viewModelEmptyVisibilityGet = 0;
		ApplyRefreshHandler viewModelClickHandler = null;
		ApplyListPresenter viewModel = this.viewModel;
		ApplyListAdapter viewModelAdapter = null;
		ObservableBoolean viewModelLoading = null;
		ObservableInt viewModelEmptyVisibility = null;
		ObservableInt viewModelContentVisibility = null;

		// 0x19 = contentVisibility changed (0x1) | new presenter (0x8) | full invalidation (0x10).
		if ((dirtyFlags & 0x19L) != 0) {
				if (viewModel != null) {
					// read viewModel.contentVisibility
					viewModelContentVisibility = viewModel.contentVisibility;
				}
				// Runs even with a null presenter, so slot 0 drops the old observable and its
				// later changes stop marking this binding.
				updateRegistration(0, viewModelContentVisibility);

				if (viewModelContentVisibility != null) {
					// read viewModel.contentVisibility.get()
					viewModelContentVisibilityGet = viewModelContentVisibility.get();
				}
		}
		if ((dirtyFlags & 0x1aL) != 0) {
				if (viewModel != null) {
					// read viewModel.emptyVisibility
					viewModelEmptyVisibility = viewModel.emptyVisibility;
				}
				updateRegistration(1, viewModelEmptyVisibility);

				if (viewModelEmptyVisibility != null) {
					// read viewModel.emptyVisibility.get()
					viewModelEmptyVisibilityGet = viewModelEmptyVisibility.get();
				}
		}
		if ((dirtyFlags & 0x1cL) != 0) {
				if (viewModel != null) {
					// read viewModel.loading
					viewModelLoading = viewModel.loading;
				}
				updateRegistration(2, viewModelLoading);

				if (viewModelLoading != null) {
					// read viewModel.loading.get()
					viewModelLoadingGet = viewModelLoading.get();
				}
		}
		// 0x18 leaves out the observable bits because adapter and refresh listener depend only on
		// which presenter is set.
		if ((dirtyFlags & 0x18L) != 0) {
				if (viewModel != null) {
					// read viewModel.adapter
					viewModelAdapter = viewModel.adapter;
					ApplyRefreshHandler clickHandler = this.clickHandler;
					if (clickHandler == null) {
						clickHandler = new ApplyRefreshHandler();
						this.clickHandler = clickHandler;
					}
					// One cached handler is re-pointed rather than a new listener made on each
					// pass.
					viewModelClickHandler = clickHandler.bind(viewModel);
				}
		}
		// batch finished
		if ((dirtyFlags & 0x1aL) != 0) {
			this.emptyLayout.setVisibility(viewModelEmptyVisibilityGet);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			com.velroza.yxb.binding.RefreshBinding.setRefreshListener(this.refreshLayout, (viewModelClickHandler));
			this.recyclerView.setAdapter(viewModelAdapter);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			this.refreshLayout.setRefreshing(viewModelLoadingGet);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			// A null presenter or field yields 0, which is View.VISIBLE.
			this.recyclerView.setVisibility(viewModelContentVisibilityGet);
		}
	}
	// Listener Stub Implementations
	public static class ApplyRefreshHandler implements SwipeRefreshLayout.OnRefreshListener{
		private ApplyListPresenter model;
		/**
		 * Returns null for a null model so the view gets no listener rather than one with nothing
		 * to call.
		 */
		public ApplyRefreshHandler bind(ApplyListPresenter model) {
			this.model = model;
			return model == null ? null : this;
		}
		@Override
		public void onRefresh() {
			// Each pull-to-refresh gesture makes the presenter reload.
			model.reload();
		}
	}
}
