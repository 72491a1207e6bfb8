/*
 * Keeps a product item row in sync with a ProductDetailPresenter. Five observable presenter fields
 * each get a listener slot whose change sets one dirty bit, and executeBindings uses the bits to
 * touch only the affected views. Replacing the presenter or invalidating sets a broad bit that
 * re-reads every field and rebinds the click listener. One ProductClickListener is created lazily,
 * re-pointed at each new presenter and shared by the root and toggle rows.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.product.presenter.ProductDetailPresenter;

public class ProductItemBinding2 extends ProductItemBaseBinding2 {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 firstTabVisible, 2 containerVisibility, 4 explainTitle, 8 introTitle, 16
     * secondTabVisible, 32 new presenter, 64 full invalidation. The all-ones start value is
     * replaced by 64 in the constructor.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView5;
    /**
     * Cached across rebinds so a presenter swap reuses one listener object instead of allocating
     * another.
     */
    private ProductClickListener mViewModelListener;

    static {
        // Only the product container is found by id; the other six slots are views carrying
        // binding tags, which the constructor clears after mapping.
        sViewsWithIds.put(R.id.product_container, 6);
    }

    public ProductItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the root row, 6 the container and 4 the toggle row; the 5 is the observable
        // slot count, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, view, 5, (LinearLayout) bindings[2], (FrameLayout) bindings[6], (LinearLayout) bindings[4]);
        this.llRoot.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.llToggle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Acts only on the whole-object change, fieldId 0, like the other helpers, and records it as
     * this slot's bit.
     */
    private boolean onChangeViewModelSelected(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelVisibility(ObservableField<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelEnabled(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductDetailPresenter productDetailPresenter = this.viewModel;
        boolean firstTabVisible;
        int containerVisibility;
        String explainTitle;
        String introTitle;
        ProductClickListener productClickListener;
        boolean secondTabVisible;
        // 127 covers every bit; each field's mask is its own bit plus 32 and 64. Example: an
        // introTitle change gives dirty 8, so only the 104 mask matches and only mboundView3's
        // text is set.
        if ((127 & dirtyFlags) != 0) {
            if ((97 & dirtyFlags) != 0) {
                ObservableField<Boolean> firstTabVisibleField = productDetailPresenter != null ? productDetailPresenter.firstTabVisible : null;
                // Moves slot 0's listener to the current presenter's field; with no presenter the
                // slot is registered on null and stops observing.
                updateRegistration(0, firstTabVisibleField);
                firstTabVisible = ViewDataBinding.safeUnbox(firstTabVisibleField != null ? firstTabVisibleField.get() : null);
            } else {
                firstTabVisible = false;
            }
            if ((98 & dirtyFlags) != 0) {
                ObservableField<Integer> containerVisibilityField = productDetailPresenter != null ? productDetailPresenter.containerVisibility : null;
                updateRegistration(1, containerVisibilityField);
                containerVisibility = ViewDataBinding.safeUnbox(containerVisibilityField != null ? containerVisibilityField.get() : null);
            } else {
                containerVisibility = 0;
            }
            if ((100 & dirtyFlags) != 0) {
                ObservableField<String> explainTitleField = productDetailPresenter != null ? productDetailPresenter.explainTitle : null;
                updateRegistration(2, explainTitleField);
                explainTitle = explainTitleField != null ? explainTitleField.get() : null;
            } else {
                explainTitle = null;
            }
            if ((104 & dirtyFlags) != 0) {
                ObservableField<String> introTitleField = productDetailPresenter != null ? productDetailPresenter.introTitle : null;
                updateRegistration(3, introTitleField);
                introTitle = introTitleField != null ? introTitleField.get() : null;
            } else {
                introTitle = null;
            }
            if ((112 & dirtyFlags) != 0) {
                ObservableField<Boolean> secondTabVisibleField = productDetailPresenter != null ? productDetailPresenter.secondTabVisible : null;
                updateRegistration(4, secondTabVisibleField);
                secondTabVisible = ViewDataBinding.safeUnbox(secondTabVisibleField != null ? secondTabVisibleField.get() : null);
            } else {
                secondTabVisible = false;
            }
            // The listener is rebound only on a presenter change or full invalidation; with a null
            // presenter it stays null, which clears both rows' click handlers below.
            if ((96 & dirtyFlags) != 0 && productDetailPresenter != null) {
                ProductClickListener viewModelListener = this.mViewModelListener;
                if (viewModelListener == null) {
                    viewModelListener = new ProductClickListener();
                    this.mViewModelListener = viewModelListener;
                }
                productClickListener = viewModelListener.bindViewModel(productDetailPresenter);
            } else {
                productClickListener = null;
            }
        } else {
            // Runs only when no bit is set; these defaults are never applied, since every setter
            // below is gated by a mask.
            productClickListener = null;
            firstTabVisible = false;
            introTitle = null;
            containerVisibility = 0;
            explainTitle = null;
            secondTabVisible = false;
        }
        if ((dirtyFlags & 97) != 0) {
            // The root row's selected state follows firstTabVisible, and the toggle row's follows
            // secondTabVisible further down.
            this.llRoot.setSelected(firstTabVisible);
        }
        if ((dirtyFlags & 96) != 0) {
            // One listener serves both rows; the presenter's onClick receives the clicked view.
            this.llRoot.setOnClickListener(productClickListener);
            this.llToggle.setOnClickListener(productClickListener);
        }
        if ((98 & dirtyFlags) != 0) {
            // The value is used directly as a View visibility; a null value unboxes to 0, which is
            // View.VISIBLE.
            this.mboundView1.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, introTitle);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, explainTitle);
        }
        if ((dirtyFlags & 112) != 0) {
            this.llToggle.setSelected(secondTabVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask in executeBindings, so the next pass refreshes
            // everything.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        switch (i) {
            case 0:
                return onChangeViewModelSelected((ObservableField) obj, fieldId);
            case 1:
                return onChangeViewModelVisibility((ObservableField) obj, fieldId);
            case 2:
                return onChangeViewModelTitle((ObservableField) obj, fieldId);
            case 3:
                return onChangeViewModelSubtitle((ObservableField) obj, fieldId);
            case 4:
                return onChangeViewModelEnabled((ObservableField) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 17 is accepted and routed to setViewModel; other ids return false.
        if (17 != i) {
            return false;
        }
        setViewModel((ProductDetailPresenter) obj);
        return true;
    }

    /**
     * Sets bit 32 so the next pass re-registers all five field listeners on the new presenter and
     * rebinds the click listener.
     */
    public void setViewModel(ProductDetailPresenter productDetailPresenter) {
        this.viewModel = productDetailPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Click adapter forwarding to the presenter it was last bound to; the binding holds one
     * instance and re-points it on every presenter change.
     */
    public static class ProductClickListener implements android.view.View.OnClickListener {
        private ProductDetailPresenter viewModel;

        /**
         * Returns null for a null presenter, so the binding clears the click handlers instead of
         * installing a listener with nothing to call.
         */
        public ProductClickListener bindViewModel(ProductDetailPresenter productDetailPresenter) {
            this.viewModel = productDetailPresenter;
            return productDetailPresenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onClick(view);
        }
    }
}
