/*
 * Binds a ProductTabPresenter to a tab screen by giving tabIcon a click listener that forwards to
 * the presenter. The setter sets bit 0x1 and requests a rebind. executeBindings() takes and clears
 * the flags under the lock and, when either bit is set, re-points a cached listener at the current
 * presenter, or removes it when the presenter is null. No field is observed, so changes inside the
 * presenter never trigger a rebind.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.product.presenter.ProductTabPresenter;
import com.velroza.yxb.widget.viewPagerIndicator.TabPageIndicator;

/**
 * Bits: 0x1 means the presenter was set and 0x2 means a full rebind from invalidateAll(). There are no
 * observable slots.
 */
public class TabsBinding extends TabsBindingBase {

	/**
	 * This layout has no included layouts.
	 */
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	// views
	private final LinearLayout rootLayout;

	private TabClickListener presenterClickListener;

	private long dirtyFlags = -1;

	static {
		// The four views found by id map to indices 2 to 5; the root at index 0 and tabIcon at
		// index 1 are not in this map.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tab_linear, 2);
		sViewsWithIds.put(R.id.tabpage_indicator, 3);
		sViewsWithIds.put(R.id.tab_line, 4);
		sViewsWithIds.put(R.id.view_pager, 5);
	}

	public TabsBinding(DataBindingComponent bindingComponent, View view) {
		this(
				bindingComponent,
				view,
				mapBindings(bindingComponent, view, 6,
						sIncludes, sViewsWithIds));
	}

	private TabsBinding(DataBindingComponent bindingComponent,
			View view, Object[] bindings) {
		// The local field count is 0, which matches onFieldChange always returning false.
		super(bindingComponent, view, 0,
				(ImageView) bindings[4],
				(LinearLayout) bindings[2],
				(TabPageIndicator) bindings[3],
				(ImageView) bindings[1],
				(ViewPager) bindings[5]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		// tabIcon is bindings[1] through the base constructor's parameter order.
		this.tabIcon.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	/**
	 * Overwrites rather than ORs the flags; 0x2 lies inside the 0x3 mask, so this bit alone
	 * rebinds the listener.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2;
		}
		requestRebind();
	}

	/**
	 * There are no included bindings, so only this binding's own flags count.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only variable id 17 is handled, and any other id returns false.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (17 == variableId) {
			setTabsViewModel((ProductTabPresenter) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setTabsViewModel(ProductTabPresenter TabsViewModel) {
		this.presenter = TabsViewModel;
		synchronized (this) {
			dirtyFlags |= 0x1;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		TabClickListener presenterClickListener = (TabClickListener) null;
		ProductTabPresenter presenter = this.presenter;
		// Either bit rebinds the listener. Example: setting a null presenter sets 0x1, the inner
		// block is skipped, the local stays null, and tabIcon's click listener is removed.
		if ((dirtyFlags & 0x3) != 0) {
			if (presenter != null) {
				presenterClickListener = this.presenterClickListener;
				if (presenterClickListener == null) {
					presenterClickListener = new TabClickListener();
					this.presenterClickListener = presenterClickListener;
				}
				presenterClickListener = presenterClickListener
						.withPresenter(presenter);
			}
		}
		if ((dirtyFlags & 0x3) != 0) {
			this.tabIcon.setOnClickListener(presenterClickListener);
		}
	}

	public static class TabClickListener implements
			View.OnClickListener {
		private ProductTabPresenter presenter;

		/**
		 * Returns null for a null presenter, so no listener that would call a null presenter is
		 * ever attached.
		 */
		public TabClickListener withPresenter(
				ProductTabPresenter value) {
			this.presenter = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			this.presenter.onClick(view);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId,
			Object object, int fieldId) {
		return false;
	}
}
