/*
 * Binds a BusinessListViewModel to a member-picking screen with a business list, a grid of
 * selected items, a confirm button, a count title and an empty view, and passes a SearchViewModel
 * on to an included search-title binding. Setters and observable callbacks set bits in dirtyFlags
 * and request a rebind; executeBindings takes and clears the bits, re-reads only what they cover,
 * moves observable registrations, writes the views, and finally runs the included binding. Bits:
 * 0x1 emptyVisibility, 0x2 listVisibility, 0x4 search-title change, 0x8 selectedCountText, 0x10
 * search model, 0x20 member model and 0x40 full invalidation. The confirm button's clicks reach
 * the member model through MemberClickHandler.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.membermanage.adapter.BusinessListAdapter;
import com.velroza.yxb.biz.membermanage.adapter.SelectedBusinessAdapter;
import com.velroza.yxb.biz.membermanage.viewmodel.BusinessListViewModel;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.widget.EmptyDataLayout;

public class MemberManageBinding extends MemberGridBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		// Sized for all 7 bindings; the root (index 0) includes layout_search_title, whose binding
		// lands at index 6 and is passed to the superclass as the search title.
		includedLayouts = new ViewDataBinding.IncludedLayouts(7);
		includedLayouts.setIncludes(0, new String[] {"layout_search_title"}, new int[] {6}, new int[]{R.layout.layout_search_title});
		viewIdMap = null;
	}

	/**
	 * Single listener reused across passes and re-pointed at the current member model.
	 */
	private MemberClickHandler clickHandler;
	private long dirtyFlags = -1L;
	private final LinearLayout rootLayout;
	private final EmptyDataLayout emptyLayout;

	public MemberManageBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includedLayouts, viewIdMap));
	}
	private MemberManageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// 4 observable slots: emptyVisibility 0, listVisibility 1, the search title 2 and
		// selectedCountText 3.
		super(bindingComponent, view, 4
			, (Button) bindings[5]
			, (GridView) bindings[2]
			, (RecyclerView) bindings[4]
			, (TextView) bindings[1]
			, (SearchTitleBinding) bindings[6]
			);
		this.confirmButton.setTag(null);
		this.memberGrid.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.emptyLayout = (EmptyDataLayout) bindings[3];
		this.emptyLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.titleText.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x40 is set by nothing else but lies in every mask (0x61, 0x62, 0x60, 0x68,
				// 0x50), so the next pass rebinds all views.
				dirtyFlags = 0x40L;
		}
		// The included binding is invalidated too, so the executeBindingsOn call at the end of the
		// next pass redraws it in the same pass.
		searchTitle.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// A pending change in the included title also counts, even when this binding's own flags
		// are clear.
		if (searchTitle.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Variable id 5 is the search model and 17 the member model; any other id returns false.
		if (5 == variableId) {
			setViewModel((SearchViewModel) variable);
		}
		else if (17 == variableId) {
			setMemberViewModel((BusinessListViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setViewModel(SearchViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// 0x10 appears only in mask 0x50, so a new search model only reaches the included
			// title and leaves the list views alone.
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	public void setMemberViewModel(BusinessListViewModel memberViewModel) {
		this.memberManageViewModel = memberViewModel;
		synchronized(this) {
			// 0x20 is in the 0x61, 0x62, 0x60 and 0x68 masks, so a new or null member model
			// re-reads every list value and re-registers slots 0, 1 and 3.
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is registered to emptyVisibility in executeBindings, so its change sets 0x1 and
		// re-runs the 0x61 branch even though its handler is named for the list.
		switch (localFieldId) {
			case 0 :
				return onListVisibilityChanged((ObservableInt) object, fieldId);
			case 1 :
				return onGridVisibilityChanged((ObservableInt) object, fieldId);
			case 2 :
				return onSearchTitleChanged((SearchTitleBinding) object, fieldId);
			case 3 :
				return onTextChanged((ObservableField<String>) object, fieldId);
		}
		return false;
	}
	private boolean onListVisibilityChanged(ObservableInt listVisibility, int fieldId) {
		// fieldId 0 is what an observable reports when its value is set; other ids are ignored and
		// return false.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onGridVisibilityChanged(ObservableInt gridVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onSearchTitleChanged(SearchTitleBinding SearchTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onTextChanged(ObservableField<String> text, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Flags are copied and cleared under the lock so changes arriving mid-pass schedule a new
		// pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ObservableField<String> memberManageViewModelSelectedCountText = null;
		BusinessListAdapter memberManageViewModelAdapter = null;
		int memberManageViewModelListVisibilityGet = 0;
		ObservableInt memberManageViewModelEmptyVisibility = null;
		int memberManageViewModelEmptyVisibilityGet = 0;
		SelectedBusinessAdapter memberManageViewModelSelectedAdapter = null;
		MemberClickHandler memberManageViewModelClickHandler = null;
		ObservableInt memberManageViewModelListVisibility = null;
		SearchViewModel viewModel = this.viewModel;
		BusinessListViewModel memberManageViewModel = this.memberManageViewModel;
		String memberManageViewModelSelectedCountTextGet = null;

		// 0x61 = emptyVisibility changed (0x1) | member model set (0x20) | full (0x40).
		if ((dirtyFlags & 0x61L) != 0) {
				if (memberManageViewModel != null) {
					// read memberManageViewModel.emptyVisibility
					memberManageViewModelEmptyVisibility = memberManageViewModel.emptyVisibility;
				}
				// Called even with a null model so slot 0 stops observing the old model's field.
				updateRegistration(0, memberManageViewModelEmptyVisibility);

				if (memberManageViewModelEmptyVisibility != null) {
					// read memberManageViewModel.emptyVisibility.get()
					memberManageViewModelEmptyVisibilityGet = memberManageViewModelEmptyVisibility.get();
				}
		}
		// 0x62 covers listVisibility in slot 1 plus model and full bits; a null model leaves
		// visibility 0, which is VISIBLE.
		if ((dirtyFlags & 0x62L) != 0) {
				if (memberManageViewModel != null) {
					// read memberManageViewModel.listVisibility
					memberManageViewModelListVisibility = memberManageViewModel.listVisibility;
				}
				updateRegistration(1, memberManageViewModelListVisibility);

				if (memberManageViewModelListVisibility != null) {
					// read memberManageViewModel.listVisibility.get()
					memberManageViewModelListVisibilityGet = memberManageViewModelListVisibility.get();
				}
		}
		// 0x60 has no observable bit: both adapters and the click handler depend only on which
		// member model is set.
		if ((dirtyFlags & 0x60L) != 0) {
				if (memberManageViewModel != null) {
					// read memberManageViewModel.adapter
					memberManageViewModelAdapter = memberManageViewModel.adapter;
					// read memberManageViewModel.selectedAdapter
					memberManageViewModelSelectedAdapter = memberManageViewModel.selectedAdapter;
					MemberClickHandler clickHandler = this.clickHandler;
					if (clickHandler == null) {
						clickHandler = new MemberClickHandler();
						this.clickHandler = clickHandler;
					}
					memberManageViewModelClickHandler = clickHandler.bind(memberManageViewModel);
				}
		}
		// 0x68 covers selectedCountText in slot 3; a null model or field leaves the text null.
		if ((dirtyFlags & 0x68L) != 0) {
				if (memberManageViewModel != null) {
					// read memberManageViewModel.selectedCountText
					memberManageViewModelSelectedCountText = memberManageViewModel.selectedCountText;
				}
				updateRegistration(3, memberManageViewModelSelectedCountText);

				if (memberManageViewModelSelectedCountText != null) {
					// read memberManageViewModel.selectedCountText.get()
					memberManageViewModelSelectedCountTextGet = memberManageViewModelSelectedCountText.get();
				}
		}
		// batch finished
		if ((dirtyFlags & 0x60L) != 0) {
			// Clicks go through the handler to onAddClick; with no member model the listener is
			// null.
			this.confirmButton.setOnClickListener((memberManageViewModelClickHandler));
			this.memberGrid.setAdapter(memberManageViewModelSelectedAdapter);
			this.recyclerView.setAdapter(memberManageViewModelAdapter);
		}
		if ((dirtyFlags & 0x61L) != 0) {
			this.emptyLayout.setVisibility(memberManageViewModelEmptyVisibilityGet);
		}
		if ((dirtyFlags & 0x62L) != 0) {
			this.recyclerView.setVisibility(memberManageViewModelListVisibilityGet);
		}
		if ((dirtyFlags & 0x68L) != 0) {
			// TextViewBindingAdapter.setText leaves the view untouched when the new text matches
			// what it already shows.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, memberManageViewModelSelectedCountTextGet);
		}
		if ((dirtyFlags & 0x50L) != 0) {
			// 0x50 = search model set (0x10) | full (0x40).
			this.searchTitle.setViewModel(viewModel);
		}
		// The included title binds after this binding's own views, within the same pass.
		executeBindingsOn(searchTitle);
	}
	// Listener Stub Implementations
	public static class MemberClickHandler implements android.view.View.OnClickListener{
		private BusinessListViewModel model;
		public MemberClickHandler bind(BusinessListViewModel model) {
			this.model = model;
			// Returns null for a null model so the button gets no listener rather than one with
			// nothing to call.
			return model == null ? null : this;
		}
		@Override
		public void onClick(View arg0) {
			// Passes the clicked view through to the member model.
			model.onAddClick(arg0);
		}
	}
}
