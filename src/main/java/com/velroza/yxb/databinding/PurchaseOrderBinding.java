/*
 * Binds a ClientOrderViewModel to the purchase order layout: two grids, a tab bar, a title, a
 * subtitle and a non-scrolling pager. setViewModel(...) and the observers of orderSum and
 * orderCount raise dirty bits and request a rebind; executeBindings() copies and clears the bits
 * under the lock, rereads only what the bits select and then writes the views. A new model or full
 * rebind resets all three adapters, while each text changes only with its own field or those two
 * bits. orderCount reaches titleTextView and orderSum reaches subtitleTextView.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.myclient.adapter.OrderStatusPagerAdapter;
import com.velroza.yxb.biz.myclient.adapter.OrderSummaryAdapter;
import com.velroza.yxb.biz.myclient.viewmodel.ClientOrderViewModel;
import com.velroza.yxb.widget.NoScrollViewPager;
import com.sollavex.kkmy.widget.MyGridView;

public class PurchaseOrderBinding extends AbstractTabGridBinding {

    /**
     * No included layouts; only the tab bar is mapped by id, at index 6, and the other views by
     * binding tag at 0 to 5.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_purchase_order, 6);
    }

    private final CoordinatorLayout coordinatorLayout;
    // bits 0x1-0x2: observed fields, 0x4: view model, 0x8: full rebind
    private long dirtyFlags = -1L;

    public PurchaseOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PurchaseOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes orderSum and slot 1 orderCount, matching the cases of
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 2
                , (MyGridView) bindings[4]
                , (MyGridView) bindings[2]
                , (TabLayout) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (NoScrollViewPager) bindings[5]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.gridViewFirst.setTag(null);
        this.gridViewSecond.setTag(null);
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        // The tab bar is not cleared, since it is found by id rather than by tag.
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits; 0x8 is in every mask below, so the next pass refreshes
            // every view.
            dirtyFlags = 0x8L;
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
            setViewModel((ClientOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ClientOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
        ObservableField<String> viewModelTitle = null;
        String viewModelSubtitleGet = null;
        String viewModelTitleGet = null;
        OrderStatusPagerAdapter viewModelStatusAdapter = null;
        OrderSummaryAdapter viewModelCountAdapter = null;
        ObservableField<String> viewModelSubtitle = null;
        OrderSummaryAdapter viewModelAmountAdapter = null;
        ClientOrderViewModel viewModel = this.viewModel;

        // 0xf covers all four bits; nothing is read when none is pending.
        if ((0xfL & dirtyFlags) != 0) {
            // 0xc is the model bit 0x4 plus the full bit 0x8, so adapters are reread only then and
            // never for a text change.
            if (( dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelStatusAdapter = viewModel.statusAdapter;
                    viewModelCountAdapter = viewModel.countAdapter;
                    viewModelAmountAdapter = viewModel.amountAdapter;
                }
            }
            // 0xd adds bit 0x1: orderSum is reread for its own change, a new model or a full
            // rebind; an orderCount-only change with bit 0x2 skips it.
            if (( dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.orderSum;
                }

                // Registering even a null field moves slot 0 off any field of a previous model.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelSubtitleGet = viewModelTitle.get();
                }
            }
            if (( dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // Slot 1 follows orderCount in the same way under mask 0xe.
                    viewModelSubtitle = viewModel.orderCount;
                }

                updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    viewModelTitleGet = viewModelSubtitle.get();
                }
            }
        }
        // A null model sets null adapters on both grids and the pager.
        if (( dirtyFlags & 0xcL) != 0) {

            this.gridViewFirst.setAdapter(viewModelCountAdapter);
            this.gridViewSecond.setAdapter(viewModelAmountAdapter);
            this.viewPager.setAdapter(viewModelStatusAdapter);
        }
        if (( dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleGet);
        }
        if (( dirtyFlags & 0xdL) != 0) {

            // Receives orderSum's value, read under mask 0xd; a null model or field gives null
            // text.
            TextViewBindingAdapter.setText(this.subtitleTextView, viewModelSubtitleGet);
        }
    }
}
