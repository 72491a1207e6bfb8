/*
 * Binds a MonthTransactionAmountViewModel to a list screen made of a title include, a total text,
 * a RecyclerView and an empty-data view. Calling setViewModel, or a change in one of four
 * observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags, re-reads only the values whose bits are set, re-registers those observables
 * and writes the results into the views. The title include gets its own view model and is executed
 * last. A cached LoadMoreHandler forwards the list's load-more requests to the view model's
 * refresh.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.binding.RefreshBinding;
import com.velroza.yxb.biz.myclient.adapter.MonthTransactionAmountAdapter;
import com.velroza.yxb.biz.myclient.viewmodel.MonthTransactionAmountViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.EmptyDataLayout;

public class MonthTransactionBinding extends ListBindingBase2 {

    /**
     * Tells mapBindings that root slot 0 includes layout_title, whose binding is placed in slot 4.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Set to null below, so no view is looked up by id during mapping.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * One bit per dependency: 0x1 is emptyVisibility, 0x2 emptyDataTip, 0x4 totalText, 0x8
     * listVisibility, 0x10 the view model variable and 0x20 a full invalidation. It starts at -1
     * (all bits set), and then the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    private final TextView mboundView1;

    private final EmptyDataLayout mEmptyLayout;

    private final LayoutTitleBinding mboundView4;

    /**
     * Reused across rebinds so the RecyclerView keeps getting the same listener object; it is
     * created on the first bind that has a view model.
     */
    private LoadMoreHandler mLoadMoreHandlerOnLoadMoreRequestedComYxbbizMyclientAdapterMonthTransactionAmountAdapterLoadMoreListener;


    static {
        // Five slots: 0 is the root LinearLayout, 1 the total TextView, 2 the RecyclerView, 3 the
        // empty layout and 4 the included title binding.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{4}, new int[]{R.layout.layout_title});
        sViewsWithIds = null;
    }

    public MonthTransactionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MonthTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four local fields, ids 0 to 3, one for each observable that onFieldChange
        // dispatches.
        super( bindingComponent, root, 4
                , (RecyclerView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that was used to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mEmptyLayout = (EmptyDataLayout) bindings[3];
        this.mEmptyLayout.setTag(null);
        this.mboundView4 = (LayoutTitleBinding) bindings[4];
        setContainedBinding(mboundView4);
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 17, the view model, is accepted; any other id returns false, which
        // tells the caller it was not handled.
        switch(variableId) {
        case 17 :
            setViewModel((MonthTransactionAmountViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(MonthTransactionAmountViewModel ViewModel) {
        // Bit 0x10 forces every value taken from the view model to be re-read, because every mask
        // in executeBindings includes it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns bit 0x20 instead of OR-ing it in. That is enough because every mask in
            // executeBindings includes 0x20, so all views refresh.
            mDirtyFlags = 0x20L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the one in executeBindings that swaps the flags out, so a bit
            // set while a bind is running is not lost.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty included title binding also counts as pending work.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        // Only field id 0, the observable's whole value, sets bit 0x1 and returns true to schedule
        // a rebind; any other field id is ignored. The next three methods follow the same rule
        // with bits 0x2, 0x4 and 0x8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSpanned(ObservableField<android.text.Spanned> ViewModelSpanned, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubtotal(ObservableInt ViewModelSubtotal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is emptyVisibility,
        // 1 emptyDataTip, 2 totalText and 3 listVisibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSpanned((ObservableField<android.text.Spanned>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtotal((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Moving the flags into a local under the lock means that changes arriving during this
            // bind set fresh bits and trigger another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MonthTransactionAmountViewModel ViewModel = mViewModel;
        int viewModelCountGet;
        java.lang.String viewModelTitleGet;
        LoadMoreHandler viewModelLoadMoreHandlerOnLoadMoreRequestedComYxbbizMyclientAdapterMonthTransactionAmountAdapterLoadMoreListener;
        TitleBarViewModel viewModelLayoutTitle;
        MonthTransactionAmountAdapter viewModelAdapter;
        Spanned viewModelSpannedGet;
        int viewModelSubtotalGet;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Each mask is one observable's bit plus 0x30, the view model and invalidate bits. For
            // example, when emptyVisibility changes, onFieldChange sets 0x1, and only this block
            // and the empty-layout visibility update run.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableInt viewModelCount;
                if (ViewModel != null) {
                    viewModelCount = ViewModel.emptyVisibility;
                } else {
                    viewModelCount = null;
                }
                // Registering the current observable, or null when there is no view model, moves
                // the listener, so an observable from a replaced view model no longer triggers
                // this binding.
                updateRegistration(0, viewModelCount);
                if (viewModelCount != null) {
                    viewModelCountGet = viewModelCount.get();
                } else {
                    // With no view model the value is 0, which setVisibility reads as
                    // View.VISIBLE, so the empty layout is shown.
                    viewModelCountGet = 0;
                }
            } else {
                viewModelCountGet = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<java.lang.String> viewModelTitle;
                if (ViewModel != null) {
                    viewModelTitle = ViewModel.emptyDataTip;
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            // The adapter, title bar and listener are plain fields rather than observables, so
            // they refresh only when bit 0x10 or 0x20 is set.
            if ((dirtyFlags & 0x30L) != 0 && ViewModel != null) {
                viewModelLayoutTitle = ViewModel.titleBar;
                viewModelAdapter = ViewModel.adapter;
                LoadMoreHandler loadMoreHandler = mLoadMoreHandlerOnLoadMoreRequestedComYxbbizMyclientAdapterMonthTransactionAmountAdapterLoadMoreListener;
                if (loadMoreHandler == null) {
                    loadMoreHandler = new LoadMoreHandler();
                    mLoadMoreHandlerOnLoadMoreRequestedComYxbbizMyclientAdapterMonthTransactionAmountAdapterLoadMoreListener = loadMoreHandler;
                }
                // withViewModel stores the current view model and returns the same handler, so the
                // listener always points at the latest view model.
                viewModelLoadMoreHandlerOnLoadMoreRequestedComYxbbizMyclientAdapterMonthTransactionAmountAdapterLoadMoreListener = loadMoreHandler.withViewModel(ViewModel);
            } else {
                viewModelAdapter = null;
                viewModelLayoutTitle = null;
                viewModelLoadMoreHandlerOnLoadMoreRequestedComYxbbizMyclientAdapterMonthTransactionAmountAdapterLoadMoreListener = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Spanned> viewModelSpanned;
                if (ViewModel != null) {
                    viewModelSpanned = ViewModel.totalText;
                } else {
                    viewModelSpanned = null;
                }
                updateRegistration(2, viewModelSpanned);
                if (viewModelSpanned != null) {
                    viewModelSpannedGet = viewModelSpanned.get();
                } else {
                    viewModelSpannedGet = null;
                }
            } else {
                viewModelSpannedGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableInt viewModelSubtotal;
                if (ViewModel != null) {
                    viewModelSubtotal = ViewModel.listVisibility;
                } else {
                    viewModelSubtotal = null;
                }
                updateRegistration(3, viewModelSubtotal);
                if (viewModelSubtotal != null) {
                    viewModelSubtotalGet = viewModelSubtotal.get();
                } else {
                    viewModelSubtotalGet = 0;
                }
            } else {
                viewModelSubtotalGet = 0;
            }
        } else {
            // These defaults only satisfy definite assignment; no setter below runs unless one of
            // the 0x3f bits is set.
            viewModelSubtotalGet = 0;
            viewModelCountGet = 0;
            viewModelTitleGet = null;
            viewModelAdapter = null;
            viewModelLayoutTitle = null;
            viewModelLoadMoreHandlerOnLoadMoreRequestedComYxbbizMyclientAdapterMonthTransactionAmountAdapterLoadMoreListener = null;
            viewModelSpannedGet = null;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView4.setViewModel(viewModelLayoutTitle);
            this.mRecyclerView.setAdapter(viewModelAdapter);
            // Receives the handler, or null when there is no view model.
            RefreshBinding.setLoadMoreListener(this.mRecyclerView, viewModelLoadMoreHandlerOnLoadMoreRequestedComYxbbizMyclientAdapterMonthTransactionAmountAdapterLoadMoreListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelSpannedGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // listVisibility drives both the total text and the list, so the two show and hide
            // together.
            this.mboundView1.setVisibility(viewModelSubtotalGet);
            this.mRecyclerView.setVisibility(viewModelSubtotalGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mEmptyLayout.setVisibility(viewModelCountGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mEmptyLayout.setText1Text(viewModelTitleGet);
        }
        // Runs the title include's own pending bindings after it has received its view model
        // above.
        executeBindingsOn(mboundView4);
    }
    public static class LoadMoreHandler implements BaseQuickAdapter.RequestLoadMoreListener{
        private MonthTransactionAmountViewModel value;
        public LoadMoreHandler withViewModel(MonthTransactionAmountViewModel value) {
            this.value = value;
            // A null view model yields a null listener, so no listener is installed without a view
            // model.
            return (value == null) ? null : this;
        }
        @Override
        public void onLoadMoreRequested(){
            this.value.refresh();
        }
    }
}
