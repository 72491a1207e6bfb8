/*
 * Binds a two-tab layout with a view pager to the product detail view model. Three observables are
 * registered: the second tab's checked state as field 0 (bit 0x1), the first tab's as field 1 (bit
 * 0x2) and the tab index as field 2 (bit 0x4). setViewModel sets 0x8 and invalidateAll sets 0x10.
 * executeBindings reads what is dirty, sets each tab's selected state, attaches a shared click
 * listener and the model's page listener, and moves the pager to the index; TabClickListener
 * passes tab clicks to the model's onClick.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.specialproduct.model.ProductDetailFragment;

public class SpecialProductTabBinding extends AbstractSpecialProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The tab container has no binding tag, so it is found by its id and stored in slot 4, the
        // last of five.
        sViewsWithIds.put(R.id.rl_tab, 4);
    }

    // views
    private final LinearLayout rootLayout;

    /**
     * Created on the first bind with a non-null model and reused after that; only its model
     * reference is replaced.
     */
    private TabClickListener clickListener;

    /**
     * Bits 0x1, 0x2 and 0x4 are the three observables, 0x8 a new view model and 0x10 full
     * invalidation. The initial -1 marks every bit until the constructor narrows it.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((ProductDetailFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProductDetailFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public SpecialProductTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SpecialProductTabBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {

        // There are three local fields, one for each observable. Slots 1 and 2 are the two tab
        // layouts, slot 4 is the container and slot 3 is the pager.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (ViewPager) bindings[3]
        );
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSecondSelected((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeIndex((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Local field 0 is the second tab's checked state, so bit 0x1 feeds the 0x19 mask that updates
     * the second layout.
     */
    private boolean onChangeSelected(ObservableBoolean SupplierColorSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is the first tab's checked state, so bit 0x2 feeds the 0x1a mask that updates
     * the first layout.
     */
    private boolean onChangeSecondSelected(ObservableBoolean SupplierSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIndex(ObservableField<Integer> index, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TabClickListener viewModelTabListener = null;
        ProductDetailFragment viewModel = this.viewModel;
        ViewPager.OnPageChangeListener viewModelPageChangeListener = null;
        ObservableBoolean secondSelected = null;
        ObservableBoolean firstSelected = null;
        boolean secondSelectedGet = false;
        ObservableField<Integer> index = null;
        boolean firstSelectedGet = false;
        int indexGet = 0;

        // 0x1f covers all five bits. Each mask below is 0x18 (new model or full invalidation) plus
        // one field bit; for example, 0x19 = 0x10 | 0x8 | 0x1.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.secondTabChecked
                    secondSelected = viewModel.secondTabChecked;
                }
                updateRegistration(0, secondSelected);

                if (secondSelected != null) {
                    // read viewModel.secondTabChecked.get()
                    secondSelectedGet = secondSelected.get();
                }
            }
            // The listeners depend only on the model itself, not on any observable, so they are
            // refreshed only for a new model or full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageChangeListener
                    viewModelPageChangeListener = viewModel.pageChangeListener;
                    clickListener = (clickListener == null) ?
                            (new TabClickListener()) : clickListener;
                    // With a non-null model, withViewModel returns the cached listener, so both
                    // tabs share one instance. With a null model this block is skipped, the
                    // listener stays null, and the click handlers are removed below.
                    viewModelTabListener = clickListener.withViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstTabChecked
                    firstSelected = viewModel.firstTabChecked;
                }
                updateRegistration(1, firstSelected);

                if (firstSelected != null) {
                    // read viewModel.firstTabChecked.get()
                    firstSelectedGet = firstSelected.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.tabIndex
                    index = viewModel.tabIndex;
                }
                updateRegistration(2, index);


                // read viewModel.tabIndex.get(), a missing value counts as 0
                indexGet = safeUnbox(index != null ? index.get() : null);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.firstLayout.setSelected(firstSelectedGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.firstLayout.setOnClickListener(viewModelTabListener);
            this.secondLayout.setOnClickListener(viewModelTabListener);
            // This setter replaces any earlier page listener rather than adding one, and a null
            // model clears it.
            this.viewPager.setOnPageChangeListener(viewModelPageChangeListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.secondLayout.setSelected(secondSelectedGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // This runs on every index change as well as on a new model, so the pager follows the
            // model's tab index.
            this.viewPager.setCurrentItem(indexGet);
        }
    }

    /**
     * A reusable click forwarder: once withViewModel binds it to a model, each click is passed to
     * that model's onClick along with the clicked view.
     */
    public static class TabClickListener implements android.view.View.OnClickListener {
        private ProductDetailFragment viewModel;

        public TabClickListener withViewModel(ProductDetailFragment viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets callers clear a view's click listener in one
            // step.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClick(view);
        }
    }
}
