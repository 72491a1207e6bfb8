/*
 * Binds an OrderListViewModel to a layout with a content RelativeLayout, a RecyclerView and an
 * EmptyDataLayout. Three observable fields of the model are each registered in their own slot and
 * own one dirty bit; a change report sets that bit, and executeBindings() rereads only the fields
 * whose bit, the model bit 0x8 or the full bit 0x10 is pending. The RecyclerView's visibility
 * follows loadingVisibility, while the empty layout's visibility follows emptyVisibility and its
 * text follows emptyText.
 */
package com.velroza.yxb.databinding;

import android.databinding.ObservableInt;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velroza.yxb.biz.myclient.viewmodel.OrderListViewModel;
import com.velroza.yxb.widget.EmptyDataLayout;

public class EmptyRecyclerBinding extends AbstractRecyclerBinding {

    /**
     * Both tables are null: no layout is included and every bound view is found by its binding
     * tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final EmptyDataLayout emptyDataLayout;
    private final RelativeLayout contentLayout;
    // bits 0x1-0x4: observed fields, 0x8: view model, 0x10: full rebind
    private long dirtyFlags = -1L;

    public EmptyRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of bound views: content layout at 0, list at 1, empty layout at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmptyRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, matching cases 0-2 of onFieldChange(int, Object, int).
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.emptyDataLayout = (EmptyDataLayout) bindings[2];
        this.emptyDataLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits instead of ORing; 0x10 is part of every mask in
            // executeBindings(), so the next pass refreshes all three views anyway.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True also for the initial -1, before the constructor's invalidateAll() runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false and leaves the model
        // untouched.
        if (17 == variableId) {
            setViewModel((OrderListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OrderListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelEmptyText((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCount(ObservableInt viewModelCount, int fieldId) {
        // Field id 0 is a whole-value change of the observable; any other id returns false and
        // sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyText(android.databinding.ObservableField<String> viewModelEmptyText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(ObservableInt viewModelVisibility, int fieldId) {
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
        ObservableInt viewModelVisibility = null;
        android.databinding.ObservableField<String> viewModelEmptyText = null;
        int viewModelVisibilityGet = 0;
        OrderListViewModel viewModel = this.viewModel;
        int viewModelCountGet = 0;
        ObservableInt viewModelCount = null;
        String viewModelEmptyTextGet = null;

        // 0x1f is every bit this binding uses, so with no bit pending all reads are skipped.
        if ((0x1fL & dirtyFlags) != 0) {
            // 0x19 is 0x10, 0x8 and 0x1: emptyVisibility is reread on a full pass, a new model or
            // its own change. For example bit 0x2 alone, an emptyText change, skips this block.
            if (( dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelCount = viewModel.emptyVisibility;
                }

                // Registering even a null field drops the listener on a field from an earlier
                // model, so slot 0 tracks only the current one.
                updateRegistration(0, viewModelCount);


                if (viewModelCount != null) {
                    // A missing model or field leaves 0, which setVisibility(...) below takes as
                    // View.VISIBLE.
                    viewModelCountGet = viewModelCount.get();
                }
            }
            if (( dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    viewModelEmptyText = viewModel.emptyText;
                }

                updateRegistration(1, viewModelEmptyText);


                if (viewModelEmptyText != null) {
                    viewModelEmptyTextGet = viewModelEmptyText.get();
                }
            }
            if (( dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    viewModelVisibility = viewModel.loadingVisibility;
                }

                updateRegistration(2, viewModelVisibility);


                if (viewModelVisibility != null) {
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
            }
        }
        // Each view update uses the same mask as the read that produced its value, so a view is
        // written only when its source was just reread.
        if (( dirtyFlags & 0x1cL) != 0) {

            this.recyclerView.setVisibility(viewModelVisibilityGet);
        }
        if (( dirtyFlags & 0x19L) != 0) {

            this.emptyDataLayout.setVisibility(viewModelCountGet);
        }
        if (( dirtyFlags & 0x1aL) != 0) {

            this.emptyDataLayout.setText1Text(viewModelEmptyTextGet);
        }
    }
}
