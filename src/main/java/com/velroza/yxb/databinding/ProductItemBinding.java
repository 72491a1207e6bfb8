/*
 * Binds a CategoryItem and an AlphabetIndexAdapter.ItemViewState to one row of a letter-indexed
 * product list. The CategoryItem gives the title text and the sort letter shown in the subtitle;
 * the view state gives the check icon, subtitle and divider visibilities, the title's selected
 * state and the row's click target. Nothing is observed, so views change only when a setter runs:
 * 0x1 marks new row data, 0x2 a new view state and 0x4 a full invalidation, and executeBindings
 * applies just the affected group.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.specialproduct.adapter.AlphabetIndexAdapter;
import com.velroza.yxb.biz.specialproduct.bean.CategoryItem;

public class ProductItemBinding extends ProductItemBaseBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = null;
	}

	private ProductClickHandler clickHandler;
	private long dirtyFlags = -1L;
	private final LinearLayout rootLayout;

	public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
		// 7 views: index 0 is the root LinearLayout, 1 and 6 the dividers, 2 to 5 the subtitle,
		// container, image and title.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
	}
	private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 observable slots, since this row reads only plain fields and getters.
		super(bindingComponent, root, 0
			, (ImageView) bindings[4]
			, (RelativeLayout) bindings[3]
			, (TextView) bindings[2]
			, (TextView) bindings[5]
			, (View) bindings[1]
			, (View) bindings[6]
			);
		this.imageView.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.container.setTag(null);
		this.subtitleView.setTag(null);
		this.titleView.setTag(null);
		this.topDivider.setTag(null);
		this.bottomDivider.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4 lies in both masks 0x5 and 0x6, so the first pass fills every view.
				dirtyFlags = 0x4L;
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
		// Id 14 sets the row data, 16 the view state; other ids return false.
		if (14 == variableId) {
			setProductInfo((CategoryItem) variable);
		}
		else if (16 == variableId) {
			setProductItem((AlphabetIndexAdapter.ItemViewState) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setProductInfo(CategoryItem productInfo) {
		this.productInfo = productInfo;
		synchronized(this) {
			// 0x1 is only in mask 0x5, so new row data rewrites the two texts and leaves
			// visibilities and listener alone.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}
	@Override
	public void setProductItem(AlphabetIndexAdapter.ItemViewState productItem) {
		this.productItem = productItem;
		synchronized(this) {
			// 0x2 is only in mask 0x6, so a new state refreshes visibility, selection and listener
			// without touching the texts.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable is ever registered, so no field change can mark this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Flags are copied and cleared under the lock, so a setter called during this pass
		// schedules another pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int productItemCheckVisibility = 0;
		int productItemBottomLineVisibility = 0;
		CategoryItem productInfo = this.productInfo;
		int productItemTopLineVisibility = 0;
		String productInfoName = null;
		ProductClickHandler productItemClickHandler = null;
		AlphabetIndexAdapter.ItemViewState productItem = this.productItem;
		boolean productItemSelected = false;
		String productInfoHeaderText = null;
		int productItemHeaderVisibility = 0;

		// With null row data both strings stay null, and setText then clears the title and
		// subtitle.
		if ((dirtyFlags & 0x5L) != 0) {
				if (productInfo != null) {
					// read productInfo.name
					productInfoName = productInfo.getName();
					// read productInfo.sortLetter
					productInfoHeaderText = productInfo.getSortLetter();
				}
		}
		if ((dirtyFlags & 0x6L) != 0) {
				// With a null state every visibility stays 0 (View.VISIBLE), the title is not
				// selected and the container gets no click listener.
				if (productItem != null) {
					// read productItem.checkVisibility
					productItemCheckVisibility = productItem.checkVisibility;
					// read productItem.bottomLineVisibility
					productItemBottomLineVisibility = productItem.bottomLineVisibility;
					// read productItem.selected
					productItemSelected = productItem.selected;
					// read productItem.topLineVisibility
					productItemTopLineVisibility = productItem.topLineVisibility;
					// read productItem.headerVisibility
					productItemHeaderVisibility = productItem.headerVisibility;
					ProductClickHandler clickHandler = this.clickHandler;
					if (clickHandler == null) {
						clickHandler = new ProductClickHandler();
						this.clickHandler = clickHandler;
					}
					// One cached handler is re-pointed at each new state, so rows reuse the same
					// listener object.
					productItemClickHandler = clickHandler.bind(productItem);
				}
		}
		// batch finished
		if ((dirtyFlags & 0x6L) != 0) {
			this.imageView.setVisibility(productItemCheckVisibility);
			this.container.setOnClickListener(productItemClickHandler);
			// The subtitle shows the sort letter as a section header, and headerVisibility decides
			// whether this row shows it.
			this.subtitleView.setVisibility(productItemHeaderVisibility);
			this.titleView.setSelected(productItemSelected);
			this.topDivider.setVisibility(productItemTopLineVisibility);
			this.bottomDivider.setVisibility(productItemBottomLineVisibility);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, productInfoHeaderText);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productInfoName);
		}
	}
	// Listener Stub Implementations
	public static class ProductClickHandler implements android.view.View.OnClickListener{
		private AlphabetIndexAdapter.ItemViewState model;
		public ProductClickHandler bind(AlphabetIndexAdapter.ItemViewState model) {
			this.model = model;
			// Returns null for a null state so the container gets no listener rather than one with
			// nothing to call.
			return model == null ? null : this;
		}
		@Override
		public void onClick(View arg0) {
			// Hands the click to the row's view state along with the clicked view.
			model.dispatchClick(arg0);
		}
	}
}
