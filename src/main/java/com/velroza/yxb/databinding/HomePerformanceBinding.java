/*
 * Binds a performance view model to a pull-to-refresh screen with a personal header, four two-line
 * summary cards, four radio buttons, three lists and a footer text. Setting the view model, or a
 * change in one of its nine registered observable fields, ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings() takes and clears the flags under the object lock, re-reads only the
 * values whose masks match, pushes them to the views and then runs the five included bindings. The
 * constructor must assign all included bindings before its closing invalidateAll(). The click and
 * refresh listeners are cached per binding and re-pointed at each new view model.
 */
package com.velroza.yxb.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.binding.RefreshBinding;
import com.velroza.yxb.biz.performancequery.adapter.FunctionButtonAdapter;
import com.velroza.yxb.biz.performancequery.adapter.RankAdapter;
import com.velroza.yxb.biz.performancequery.adapter.TuiGuangAdapter;
import com.velroza.yxb.biz.performancequery.area.PerformanceQueryPresenter;
import com.velroza.yxb.biz.performancequery.area.SummaryPanel;
import com.velroza.yxb.ui.core.MessageViewModel;
import com.velroza.yxb.widget.RefreshLayout;

/**
 * Binding for the home performance layout. Bits 0x1 to 0x100 in dirtyFlags belong to the nine
 * observable slots, where slot n sets bit 1<<n in the handlers below. Bit 0x200 belongs to the
 * view model and 0x400 to a full rebind from invalidateAll(). Every mask in executeBindings() contains 0x400.
 */
public class HomePerformanceBinding extends PerformanceQueryBaseBinding {

	/**
	 * The capacity of 20 must equal the count passed to mapBindings(...) in the public constructor. Indices
	 * 15 to 19 hold the included layouts registered below.
	 */
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
			20);
	/**
	 * Null is passed to mapBindings, so no view in this layout is mapped by its resource id.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * Header binding included at index 15 inside personalInfoLayout; it receives the view model's
	 * headerViewModel in executeBindings().
	 */
	private final AbstractMessageItemBinding headPersonalInfo;
	private final LinearLayout personalInfoInfo;
	// views
	private final RefreshLayout refreshLayout;
	/**
	 * Created on the first rebind that has a non-null view model and reused after that;
	 * withPresenter re-points it at each new view model.
	 */
	private PresenterClickListener presenterClickListener;
	/**
	 * Cached the same way as presenterClickListener and handed to refreshLayout through
	 * RefreshBinding.setRefreshListener.
	 */
	private RefreshListener refreshListener;
	// holder for include layout
	private final HomePerformanceQueryTwoLineBinding performanceTwoLine;
	private final HomePerformanceQueryTwoLineBinding functionTwoLine;
	private final HomePerformanceQueryTwoLineBinding rankTwoLine;
	private final HomePerformanceQueryTwoLineBinding tuiGuangTwoLine;

	/**
	 * Starts with every bit set, but the constructor's closing invalidateAll() overwrites it with
	 * 0x400 before any binding pass runs.
	 */
	private long dirtyFlags = -1;
	private final LinearLayout functionLayout;
	private final LinearLayout rankLayout;

	private final LinearLayout tuiGuangLayout;

	private final LinearLayout personalInfoLayout;

	static {
		// Parent index 1 (personalInfoLayout) holds two includes, the header at 15 and a two-line
		// card at 16; parents 2, 3 and 4 each hold one two-line card, at 17, 18 and 19
		// respectively.
		sIncludes.setIncludes(1,
				new String[] { "home_head_personal_info",
						"home_performance_query_two_line" }, new int[] { 15,
						16 }, new int[] { R.layout.home_head_personal_info,
						R.layout.home_performance_query_two_line });
		sIncludes.setIncludes(
				3,
				new String[] { "home_performance_query_two_line" },
				new int[] { 18 },
				new int[] { R.layout.home_performance_query_two_line });
		sIncludes.setIncludes(
				4,
				new String[] { "home_performance_query_two_line" },
				new int[] { 19 },
				new int[] { R.layout.home_performance_query_two_line });
		sIncludes.setIncludes(
				2,
				new String[] { "home_performance_query_two_line" },
				new int[] { 17 },
				new int[] { R.layout.home_performance_query_two_line });
	}

	public HomePerformanceBinding(android.databinding.DataBindingComponent bindingComponent,
			View view) {
		// Walks the view tree once into a 20-entry array, using the include table and no id map,
		// and hands that array to the private constructor.
		this(bindingComponent, view,
				mapBindings(bindingComponent, view, 20, sIncludes,
						sViewsWithIds));
	}

	private HomePerformanceBinding(
			android.databinding.DataBindingComponent bindingComponent, View view,
			Object[] bindings) {
		// The 9 is the local field count and must cover slots 0 to 8, used in executeBindings() and in the
		// switch of onFieldChange(int, Object, int). The view arguments are positional and must follow the
		// base constructor's parameter order.
		super(bindingComponent, view, 9,
				(RadioButton) bindings[9],
				(RadioButton) bindings[13],
				(RadioButton) bindings[12],
				(RadioButton) bindings[8],
				(RecyclerView) bindings[7],
				(RecyclerView) bindings[14],
				(RecyclerView) bindings[10],
				(TextView) bindings[11],
				(TextView) bindings[5]);
		// Each view's binding tag is cleared once the view has been taken out of the array;
		// included bindings are linked to this one with setContainedBinding instead.
		this.refreshLayout = (RefreshLayout) bindings[0];
		this.refreshLayout.setTag(null);
		this.personalInfoLayout = (LinearLayout) bindings[1];
		this.personalInfoLayout.setTag(null);
		this.headPersonalInfo = (AbstractMessageItemBinding) bindings[15];
		setContainedBinding(this.headPersonalInfo);
		this.performanceTwoLine = (HomePerformanceQueryTwoLineBinding) bindings[16];
		setContainedBinding(this.performanceTwoLine);
		this.functionLayout = (LinearLayout) bindings[2];
		this.functionLayout.setTag(null);
		this.functionTwoLine = (HomePerformanceQueryTwoLineBinding) bindings[17];
		setContainedBinding(this.functionTwoLine);
		this.rankLayout = (LinearLayout) bindings[3];
		this.rankLayout.setTag(null);
		this.rankTwoLine = (HomePerformanceQueryTwoLineBinding) bindings[18];
		setContainedBinding(this.rankTwoLine);
		this.tuiGuangLayout = (LinearLayout) bindings[4];
		this.tuiGuangLayout.setTag(null);
		this.tuiGuangTwoLine = (HomePerformanceQueryTwoLineBinding) bindings[19];
		setContainedBinding(this.tuiGuangTwoLine);
		this.personalInfoInfo = (LinearLayout) bindings[6];
		this.personalInfoInfo.setTag(null);
		this.radioAll.setTag(null);
		this.radioPending.setTag(null);
		this.radioDone.setTag(null);
		this.radioOther.setTag(null);
		this.listAll.setTag(null);
		this.listPending.setTag(null);
		this.listDone.setTag(null);
		this.emptyHint.setTag(null);
		this.footerText.setTag(null);
		// Associates this binding with the root view so it can be looked up from that view later.
		setRootTag(view);
		// This call comes last because invalidateAll() calls invalidateAll() on every included binding, and those fields
		// must already be assigned.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// This assignment overwrites the flags rather than OR-ing into them. 0x400 alone is
		// enough, because every mask in executeBindings() contains it.
		synchronized (this) {
			dirtyFlags = 1024;
		}
		// Each included binding is also fully invalidated so the next pass rebinds it as well;
		// requestRebind() then schedules executeBindings().
		this.headPersonalInfo.invalidateAll();
		this.performanceTwoLine.invalidateAll();
		this.functionTwoLine.invalidateAll();
		this.rankTwoLine.invalidateAll();
		this.tuiGuangTwoLine.invalidateAll();
		requestRebind();
	}

	/**
	 * Returns true if this binding's own flags are non-zero or if any of the five included
	 * bindings reports pending work. The included bindings are checked outside the lock.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (headPersonalInfo.hasPendingBindings()) {
			return true;
		}
		if (performanceTwoLine.hasPendingBindings()) {
			return true;
		}
		if (functionTwoLine.hasPendingBindings()) {
			return true;
		}
		if (rankTwoLine.hasPendingBindings()) {
			return true;
		}
		if (tuiGuangTwoLine.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Only variable id 17 is handled, the same id the setter passes to notifyPropertyChanged. Any
	 * other id returns false and leaves the binding unchanged. A value of the wrong type throws
	 * ClassCastException at the cast.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (17 == variableId) {
			setPerformanceViewModel((PerformanceQueryPresenter) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * A null view model is accepted. The next pass then binds null adapters, cards and listeners,
	 * leaves the radio buttons unchecked and gives visibility 0 to emptyHint and the three section
	 * layouts.
	 */
	public void setPerformanceViewModel(PerformanceQueryPresenter PerformanceViewModel) {
		this.viewModel = PerformanceViewModel;
		synchronized (this) {
			// 0x200 is part of every mask in executeBindings(), so a new view model refreshes every bound value.
			dirtyFlags |= 0x200;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId,
			Object object, int fieldId) {
		// A slot number here equals the first argument passed to updateRegistration in executeBindings(). Each
		// handler marks only its own bit, and only when fieldId is 0; otherwise it reports no
		// change. For example, slot 4 sets 0x10, and the next executeBindings() re-reads pullVisibility under
		// mask 0x610 and updates the three section layouts.
		switch (localFieldId) {
		case 0:
			return onCountChanged(
					(ObservableInt) object, fieldId);
		case 1:
			return onLoadingChanged(
					(ObservableBoolean) object, fieldId);
		case 2:
			return onRefreshingChanged(
					(ObservableBoolean) object, fieldId);
		case 3:
			return onVisibleChanged(
					(ObservableBoolean) object, fieldId);
		case 4:
			return onPageChanged((ObservableInt) object,
					fieldId);
		case 5:
			return onIconChanged(
					(android.databinding.ObservableField<Drawable>) object, fieldId);
		case 6:
			return onTitleChanged(
					(android.databinding.ObservableField<String>) object, fieldId);
		case 7:
			return onFlagChanged((ObservableBoolean) object,
					fieldId);
		case 8:
			return onEnabledChanged(
					(ObservableBoolean) object, fieldId);
		}
		return false;
	}

	/**
	 * Slot 0 holds the view model's moreVisibility, so bit 0x1 makes the next pass update only
	 * emptyHint's visibility (mask 0x601).
	 */
	private boolean onCountChanged(
			ObservableInt countField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 1 holds vipSelected; bit 0x2 re-checks radioOther (mask 0x602).
	 */
	private boolean onLoadingChanged(
			ObservableBoolean loadingField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 2 holds productSelected; bit 0x4 re-checks radioAll (mask 0x604).
	 */
	private boolean onRefreshingChanged(
			ObservableBoolean refreshingField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 3 holds rankProductSelected; bit 0x8 re-checks radioPending (mask 0x608).
	 */
	private boolean onVisibleChanged(
			ObservableBoolean visibleField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 4 holds pullVisibility; bit 0x10 drives the visibility of functionLayout, rankLayout
	 * and tuiGuangLayout together.
	 */
	private boolean onPageChanged(
			ObservableInt pageField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 5 holds arrowIcon; bit 0x20 resets footerText's right drawable (mask 0x620).
	 */
	private boolean onIconChanged(
			android.databinding.ObservableField<Drawable> iconField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 6 holds pullText; bit 0x40 resets footerText's text (mask 0x640).
	 */
	private boolean onTitleChanged(
			android.databinding.ObservableField<String> titleField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x40;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 7 holds rankVipSelected; bit 0x80 re-checks radioDone (mask 0x680).
	 */
	private boolean onFlagChanged(
			ObservableBoolean flagField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x80;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 8 holds loading; bit 0x100 updates refreshLayout's refreshing state (mask 0x700).
	 */
	private boolean onEnabledChanged(
			ObservableBoolean enabledField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x100;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared in one locked step. A change that arrives while this
		// pass runs therefore sets a fresh bit and schedules another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// These are the defaults when the view model or a field is null. Visibility 0 is
		// View.VISIBLE, so emptyHint and the section layouts show; the radio buttons stay
		// unchecked, and footerText gets no text or drawable.
		boolean vipSelectedValue = false;
		boolean enabledValue = false;
		int moreVisibilityValue = 0;
		String titleValue = null;
		Drawable iconValue = null;
		boolean productSelectedValue = false;
		android.databinding.ObservableField<String> pullText = null;
		int pullVisibilityValue = 0;
		RefreshListener refreshListenerJavaLangObjectNullRefreshListener = (RefreshListener) null;
		FunctionButtonAdapter functionAdapter = null;
		SummaryPanel accountCard = null;
		SummaryPanel overviewCard = null;
		MessageViewModel headerViewModel = null;
		TuiGuangAdapter tuiGuangAdapter = null;
		android.databinding.ObservableField<Drawable> arrowIcon = null;
		boolean rankProductSelectedValue = false;
		PerformanceQueryPresenter PerformanceViewModel = this.viewModel;
		PresenterClickListener PerformanceViewModelJavaLangObjectNullPresenterClickListener = (PresenterClickListener) null;
		boolean visibleValue = false;
		SummaryPanel orderCountCard = null;
		RankAdapter rankAdapter = null;
		ObservableBoolean flag = null;
		SummaryPanel totalPriceCard = null;
		ObservableInt moreVisibility = null;
		ObservableBoolean rankVipSelected = null;
		ObservableBoolean loading = null;
		ObservableInt pullVisibility = null;
		ObservableBoolean vipSelected = null;
		ObservableBoolean rankProductSelected = null;
		// 0x7ff covers all eleven bits, so this read phase runs whenever anything is dirty.
		if ((dirtyFlags & 0x7ff) != 0) {
			if ((dirtyFlags & 0x601) != 0) {
				moreVisibility = PerformanceViewModel != null ? PerformanceViewModel.moreVisibility
						: null;
				// updateRegistration moves slot 0's listener onto the current field, dropping any
				// listener left on a field of an earlier view model, so later changes to this
				// field arrive as bit 0x1.
				updateRegistration(0, moreVisibility);
				moreVisibilityValue = moreVisibility != null ? moreVisibility
						.get() : 0;
			}
			// Adapters, cards and listeners are plain fields with no slot. They are re-read only
			// when the view model is set or on a full rebind, so replacing one of them on the same
			// view model is not picked up.
			if ((dirtyFlags & 0x600) != 0) {
				// With no view model these locals stay null, and the views below receive null
				// adapters, items and listeners.
				if (PerformanceViewModel != null) {
					refreshListenerJavaLangObjectNullRefreshListener = this.refreshListener;
					if (refreshListenerJavaLangObjectNullRefreshListener == null) {
						refreshListenerJavaLangObjectNullRefreshListener = new RefreshListener();
						this.refreshListener = refreshListenerJavaLangObjectNullRefreshListener;
					}
					// withPresenter changes the cached instance and returns it, so the same
					// listener object stays attached across view model changes.
					refreshListenerJavaLangObjectNullRefreshListener = refreshListenerJavaLangObjectNullRefreshListener
							.withPresenter(PerformanceViewModel);
					rankAdapter = PerformanceViewModel.rankAdapter;
					functionAdapter = PerformanceViewModel.functionAdapter;
					accountCard = PerformanceViewModel.accountCard;
					overviewCard = PerformanceViewModel.overviewCard;
					totalPriceCard = PerformanceViewModel.totalPriceCard;
					orderCountCard = PerformanceViewModel.orderCountCard;
					headerViewModel = PerformanceViewModel.headerViewModel;
					tuiGuangAdapter = PerformanceViewModel.tuiGuangAdapter;
					PerformanceViewModelJavaLangObjectNullPresenterClickListener = this.presenterClickListener;
					if (PerformanceViewModelJavaLangObjectNullPresenterClickListener == null) {
						PerformanceViewModelJavaLangObjectNullPresenterClickListener = new PresenterClickListener();
						this.presenterClickListener = PerformanceViewModelJavaLangObjectNullPresenterClickListener;
					}
					PerformanceViewModelJavaLangObjectNullPresenterClickListener = PerformanceViewModelJavaLangObjectNullPresenterClickListener
							.withPresenter(PerformanceViewModel);
				}
			}
			if ((dirtyFlags & 0x602) != 0) {
				vipSelected = PerformanceViewModel != null ? PerformanceViewModel.vipSelected
						: null;
				updateRegistration(1, vipSelected);
				vipSelectedValue = vipSelected != null ? vipSelected.get()
						: false;
			}
			if ((dirtyFlags & 0x604) != 0) {
				flag = PerformanceViewModel != null ? PerformanceViewModel.productSelected
						: null;
				updateRegistration(2, flag);
				productSelectedValue = flag != null ? flag.get() : false;
			}
			if ((dirtyFlags & 0x608) != 0) {
				rankProductSelected = PerformanceViewModel != null ? PerformanceViewModel.rankProductSelected
						: null;
				updateRegistration(3, rankProductSelected);
				rankProductSelectedValue = rankProductSelected != null ? rankProductSelected.get() : false;
			}
			if ((dirtyFlags & 0x610) != 0) {
				pullVisibility = PerformanceViewModel != null ? PerformanceViewModel.pullVisibility
						: null;
				updateRegistration(4, pullVisibility);
				pullVisibilityValue = pullVisibility != null ? pullVisibility.get() : 0;
			}
			if ((dirtyFlags & 0x620) != 0) {
				arrowIcon = PerformanceViewModel != null ? PerformanceViewModel.arrowIcon
						: null;
				updateRegistration(5, arrowIcon);
				iconValue = arrowIcon != null ? arrowIcon.get() : null;
			}
			if ((dirtyFlags & 0x640) != 0) {
				pullText = PerformanceViewModel != null ? PerformanceViewModel.pullText
						: null;
				updateRegistration(6, pullText);
				titleValue = pullText != null ? pullText.get() : null;
			}
			if ((dirtyFlags & 0x680) != 0) {
				rankVipSelected = PerformanceViewModel != null ? PerformanceViewModel.rankVipSelected
						: null;
				updateRegistration(7, rankVipSelected);
				enabledValue = rankVipSelected != null ? rankVipSelected.get() : false;
			}
			if ((dirtyFlags & 0x700) != 0) {
				loading = PerformanceViewModel != null ? PerformanceViewModel.loading
						: null;
				updateRegistration(8, loading);
				visibleValue = loading != null ? loading.get() : false;
			}
		}
		// The included bindings receive their items here, before executeBindingsOn at the end, so
		// they bind the new values in this same pass.
		if ((dirtyFlags & 0x600) != 0) {
			RefreshBinding.setRefreshListener(this.refreshLayout,
					refreshListenerJavaLangObjectNullRefreshListener);
			this.headPersonalInfo.setViewModel(headerViewModel);
			this.performanceTwoLine.setItem(overviewCard);
			this.functionTwoLine.setItem(totalPriceCard);
			this.rankTwoLine.setItem(accountCard);
			this.tuiGuangTwoLine.setItem(orderCountCard);
			// One click listener serves all four radio buttons, emptyHint and footerText, and the
			// presenter's onClick(View) receives the clicked view.
			this.radioAll.setOnClickListener(PerformanceViewModelJavaLangObjectNullPresenterClickListener);
			this.radioPending.setOnClickListener(PerformanceViewModelJavaLangObjectNullPresenterClickListener);
			this.radioDone.setOnClickListener(PerformanceViewModelJavaLangObjectNullPresenterClickListener);
			this.radioOther.setOnClickListener(PerformanceViewModelJavaLangObjectNullPresenterClickListener);
			this.listAll.setAdapter(functionAdapter);
			this.listPending.setAdapter(rankAdapter);
			this.listDone.setAdapter(tuiGuangAdapter);
			this.emptyHint.setOnClickListener(PerformanceViewModelJavaLangObjectNullPresenterClickListener);
			this.footerText.setOnClickListener(PerformanceViewModelJavaLangObjectNullPresenterClickListener);
		}
		// Example: loading changes, slot 8 sets 0x100, and 0x100 & 0x700 is non-zero, so loading
		// is re-read and passed to setRefreshing. 0x100 matches no other mask, so nothing else is
		// touched.
		if ((dirtyFlags & 0x700) != 0) {
			this.refreshLayout.setRefreshing(visibleValue);
		}
		if ((dirtyFlags & 0x610) != 0) {
			this.functionLayout.setVisibility(pullVisibilityValue);
			this.rankLayout.setVisibility(pullVisibilityValue);
			this.tuiGuangLayout.setVisibility(pullVisibilityValue);
		}
		if ((dirtyFlags & 0x604) != 0) {
			android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioAll,
					productSelectedValue);
		}
		if ((dirtyFlags & 0x608) != 0) {
			android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioPending,
					rankProductSelectedValue);
		}
		if ((dirtyFlags & 0x680) != 0) {
			android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioDone, enabledValue);
		}
		if ((dirtyFlags & 0x602) != 0) {
			android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioOther, vipSelectedValue);
		}
		if ((dirtyFlags & 0x601) != 0) {
			this.emptyHint.setVisibility(moreVisibilityValue);
		}
		if ((dirtyFlags & 0x620) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.footerText, iconValue);
		}
		if ((dirtyFlags & 0x640) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, titleValue);
		}
		// Included bindings run last so that they see the items set above.
		executeBindingsOn(this.headPersonalInfo);
		executeBindingsOn(this.performanceTwoLine);
		executeBindingsOn(this.functionTwoLine);
		executeBindingsOn(this.rankTwoLine);
		executeBindingsOn(this.tuiGuangTwoLine);
	}

	/**
	 * Reusable click listener that forwards each click to the presenter it was last pointed at.
	 */
	public static class PresenterClickListener implements
			View.OnClickListener {
		private PerformanceQueryPresenter presenter;

		/**
		 * Stores the presenter but returns null for a null one, so the views then get no listener
		 * rather than one that would call a null presenter.
		 */
		public PresenterClickListener withPresenter(
				PerformanceQueryPresenter value) {
			this.presenter = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			// Reached only through a listener that withPresenter returned, which means its
			// presenter was non-null when attached.
			this.presenter.onClick(view);
		}
	}

	/**
	 * This listener is cached per binding, like the click listener. onRefresh() forwards to the
	 * presenter's refresh().
	 */
	public static class RefreshListener implements
			android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
		private PerformanceQueryPresenter presenter;

		public RefreshListener withPresenter(
				PerformanceQueryPresenter value) {
			this.presenter = value;
			// A null presenter yields a null listener, so onRefresh() is not reached with a null
			// presenter through this binding.
			return (value == null) ? null : this;
		}

		@Override
		public void onRefresh() {
			this.presenter.refresh();
		}
	}
}
