/*
 * Binds an income list screen to an IncomeListPresenter, feeding presenter fields and observables
 * into a recycler view, a pull-to-refresh layout, a content container and an included title
 * binding. Setters and observable callbacks record bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits and re-reads only the presenter values whose
 * bits are set. It also moves its listeners onto the current observables, applies the values to
 * the views and finally runs the title binding. The constructor ends with invalidateAll, so the
 * first pass sets every view.
 */
package com.velroza.yxb.databinding;

import android.databinding.ObservableInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.home.adapter.IncomeAdapter;
import com.velroza.yxb.biz.home.presenter.IncomeListPresenter;
import com.velroza.yxb.biz.home.presenter.WithdrawalPresenter;
import com.velroza.yxb.ui.core.MessageViewModel;
import com.velroza.yxb.widget.pulltoreflesh.RefreshLayout;

public class IncomeBinding extends HomeBindingBase {

    // Views
    private final RelativeLayout mRootLayout;
    private final LinearLayout mFooter;

    // include
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits: 0x1 topVisibility, 0x2 title binding, 0x4 loadMoreEnabled, 0x8 the
     * withdrawal presenter's availableAmount, 0x10 refreshing, 0x20 backToTopVisibility, 0x40
     * presenter replaced, 0x80 full invalidation. Every read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;


    static {
        // Six binding slots in all, one of which holds an included layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The layout_wallet_title include sits inside the view at index 3 (mFooter), and its
        // binding is stored in slot 5, which the constructor passes to the base as the title
        // binding.
        sIncludes.setIncludes(3, new String[]{"layout_wallet_title"}, new int[]{5}, new int[]{R.layout.layout_wallet_title});
        // Null means no extra views are looked up by id.
        sViewsWithIds = null;
    }

    public IncomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 6-element array with the tagged views
        // and the included binding; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 4, 2 and 1 go to the base class in that order (title binding, a RelativeLayout,
        // the RecyclerView, the RefreshLayout). A cast throws ClassCastException if the layout's
        // view types no longer match.
        super(bindingComponent, root, 6, (ProductBaseBinding)bindings[5], (RelativeLayout)bindings[4], (RecyclerView)bindings[2], (RefreshLayout)bindings[1]);
        this.mRootLayout = (RelativeLayout)bindings[0];
        // mapBindings found this view through its tag, which is reset to null once the view is
        // captured.
        this.mRootLayout.setTag((java.lang.Object)null);
        this.mFooter = (LinearLayout)bindings[3];
        this.mFooter.setTag((java.lang.Object)null);
        this.contentLayout.setTag((java.lang.Object)null);
        this.recyclerView.setTag((java.lang.Object)null);
        this.refreshLayout.setTag((java.lang.Object)null);
        // Tags the root view with this binding so the binding can later be fetched from the view.
        setRootTag(root);
        // Forces a full first pass even before setIncome. With no presenter, the views get
        // defaults: visibility 0, false for the boolean states, and null adapter, layout manager
        // and listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x80 is in every mask tested in executeBindings, so
                // this one bit already forces every value to be recomputed.
                mDirtyFlags = 0x80L;
        }
        // The title binding keeps its own dirty state, so it has to be invalidated separately.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any recorded bit, including the 0x80 set at construction, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no bits of its own, this binding is pending while the title binding has queued
        // work.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the only variable id accepted here. The cast throws ClassCastException for a
        // non-null value that is not an IncomeListPresenter.
        if (17 == variableId) {
            setIncome((IncomeListPresenter) variable);
        }
        else {
            // False tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setIncome(IncomeListPresenter income) {
        // There is no null check; a null presenter makes the next pass reset views to defaults and
        // unregister every observable slot.
        this.viewModel = income;
        synchronized(this) {
            // 0x40 is part of every group mask, so a new presenter re-reads everything. For
            // example, flags 0x40 pass 0xc1, 0xc0, 0xc4, 0xd0, 0xc8 and 0xe0 alike.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding learn that property 17 changed before the rebind is queued.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used by updateRegistration in executeBindings: 0 topVisibility,
        // 2 loadMoreEnabled, 3 availableAmount, 4 refreshing, 5 backToTopVisibility. Slot 1 is
        // handled as the title binding, and each case sets one bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitleLayout((ProductBaseBinding) object, fieldId);
            case 2 :
                return onChangeRefreshEnabled((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeTitleText((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeRefreshing((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeCount((ObservableInt) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeVisibility(ObservableInt Visibility, int fieldId) {
        // Only fieldId 0 counts, which is the whole-value notice an ObservableInt or
        // ObservableField sends on set. Any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(ProductBaseBinding TitleLayout, int fieldId) {
        // Bit 0x2 is excluded from the 0xfd mask in executeBindings and appears in no apply mask.
        // A title-only change therefore recomputes nothing here and goes straight to
        // executeBindingsOn at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshEnabled(android.databinding.ObservableField<Boolean> RefreshEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(android.databinding.ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(android.databinding.ObservableField<Boolean> Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock: a change that lands after this point sets fresh bits
            // for a later pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTextGet = null;
        int visibilityTopVisibilityGet = 0;
        int countBackToTopVisibilityGet = 0;
        boolean refreshingRefreshingGetSafeUnbox = false;
        // Read once, so every group below works on the same presenter reference.
        IncomeListPresenter presenterViewModel = viewModel;
        WithdrawalPresenter withdrawalPresenter = null;

        RecyclerView.OnScrollListener presenterScrollListener = null;
        IncomeAdapter presenterAdapter = null;
        android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener presenterRefreshListener = null;
        MessageViewModel presenterLoader = null;
        LinearLayoutManager presenterLayoutManager = null;
        boolean refreshEnabledRefreshEnabledGetSafeUnbox = false;


        // 0xfd covers every bit except 0x2, so the read phase is skipped when only the title
        // binding changed.
        if ((dirtyFlags & 0xfdL) != 0) {


                // Runs on a topVisibility change (0x1), a new presenter (0x40) or full
                // invalidation (0x80).
                if ((dirtyFlags & 0xc1L) != 0) {
                        ObservableInt presenterTopVisibility = null;
                        if (presenterViewModel != null) {
                            // read presenter.topVisibility
                            presenterTopVisibility = presenterViewModel.topVisibility;
                        }
                        // Moves the slot-0 listener onto the current observable, so its later
                        // set() calls reach onChangeVisibility. With a null presenter the slot is
                        // unregistered and the value stays 0.
                        updateRegistration(0, presenterTopVisibility);
                        if(presenterTopVisibility != null) {
                            // read presenter.topVisibility.get()
                            visibilityTopVisibilityGet = presenterTopVisibility.get();
                        }
                }
                // These fields are plain, not observable, so they are re-read only when the
                // presenter is replaced or everything is invalidated.
                if ((dirtyFlags & 0xc0L) != 0) {
                        if (presenterViewModel != null) {
                            // read presenter.adapter
                            presenterAdapter = presenterViewModel.adapter;
                            // read presenter.scrollListener
                            presenterScrollListener = presenterViewModel.scrollListener;
                            // read presenter.loader
                            presenterLoader = presenterViewModel.loader;
                            // read presenter.refreshListener
                            presenterRefreshListener = presenterViewModel.refreshListener;
                            // read presenter.layoutManager
                            presenterLayoutManager = presenterViewModel.layoutManager;
                        }
                }
                // loadMoreEnabled drives refreshLayout.setEnabled. A null presenter, field or
                // value unboxes to false, which disables pull-to-refresh.
                if ((dirtyFlags & 0xc4L) != 0) {
                        android.databinding.ObservableField<java.lang.Boolean> presenterLoadMoreEnabled = null;
                        java.lang.Boolean refreshEnabledRefreshEnabledGet = null;
                        if (presenterViewModel != null) {
                            // read presenter.loadMoreEnabled
                            presenterLoadMoreEnabled = presenterViewModel.loadMoreEnabled;
                        }
                        updateRegistration(2, presenterLoadMoreEnabled);
                        if(presenterLoadMoreEnabled != null) {
                            // read presenter.loadMoreEnabled.get()
                            refreshEnabledRefreshEnabledGet = presenterLoadMoreEnabled.get();
                        }


                        // read ViewDataBinding.safeUnbox(presenter.loadMoreEnabled.get())
                        refreshEnabledRefreshEnabledGetSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(refreshEnabledRefreshEnabledGet);
                }
                // 0xd0 is the refreshing bit 0x10 plus 0xc0; a null refreshing state unboxes to
                // false.
                if ((dirtyFlags & 0xd0L) != 0) {
                        android.databinding.ObservableField<java.lang.Boolean> presenterRefreshing = null;
                        java.lang.Boolean refreshingRefreshingGet = null;
                        if (presenterViewModel != null) {
                            // read presenter.refreshing
                            presenterRefreshing = presenterViewModel.refreshing;
                        }
                        updateRegistration(4, presenterRefreshing);
                        if(presenterRefreshing != null) {
                            // read presenter.refreshing.get()
                            refreshingRefreshingGet = presenterRefreshing.get();
                        }


                        // read ViewDataBinding.safeUnbox(presenter.refreshing.get())
                        refreshingRefreshingGetSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(refreshingRefreshingGet);
                }
                // Two-level path: a null presenter or a null withdrawalPresenter leaves
                // titleTextGet null and slot 3 unregistered.
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (presenterViewModel != null) {
                            // read presenter.withdrawalPresenter
                            withdrawalPresenter = presenterViewModel.withdrawalPresenter;
                        }
                        java.lang.String withdrawalPresenterAvailableAmountGet = null;
                        android.databinding.ObservableField<java.lang.String> withdrawalPresenterAvailableAmount = null;
                        if (withdrawalPresenter != null) {
                            // read withdrawalPresenter.availableAmount
                            withdrawalPresenterAvailableAmount = withdrawalPresenter.availableAmount;
                        }
                        // Listening on the nested availableAmount means its set() raises bit 0x8
                        // while the presenter is unchanged. Swapping withdrawalPresenter itself is
                        // a plain field change and is picked up only on 0x40 or 0x80.
                        updateRegistration(3, withdrawalPresenterAvailableAmount);
                        if(withdrawalPresenterAvailableAmount != null) {
                            // read withdrawalPresenter.availableAmount.get()
                            withdrawalPresenterAvailableAmountGet = withdrawalPresenterAvailableAmount.get();
                        }
                        titleTextGet = withdrawalPresenterAvailableAmountGet;
                }
                // 0xe0 is the backToTopVisibility bit 0x20 plus 0xc0; that value is registered in
                // slot 5.
                if ((dirtyFlags & 0xe0L) != 0) {
                        ObservableInt presenterBackToTopVisibility = null;
                        if (presenterViewModel != null) {
                            // read presenter.backToTopVisibility
                            presenterBackToTopVisibility = presenterViewModel.backToTopVisibility;
                        }
                        updateRegistration(5, presenterBackToTopVisibility);
                        if(presenterBackToTopVisibility != null) {
                            // read presenter.backToTopVisibility.get()
                            countBackToTopVisibilityGet = presenterBackToTopVisibility.get();
                        }
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The back-to-top visibility int is boxed and handed to the title as its layout
            // visibility.
            this.includedBinding.setLayoutVisibility(Integer.valueOf(countBackToTopVisibilityGet));
        }
        // Adapter, layout manager and listeners change only with the presenter, so they share the
        // 0xc0 mask with the plain-field reads. A null presenter clears them all.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.includedBinding.setData(presenterLoader);
            this.recyclerView.setAdapter(presenterAdapter);
            this.recyclerView.setLayoutManager(presenterLayoutManager);
            // setOnScrollListener replaces any earlier scroll listener instead of adding another.
            this.recyclerView.setOnScrollListener(presenterScrollListener);
            this.refreshLayout.setOnRefreshListener(presenterRefreshListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The available amount becomes the title's price text, or null if any link in its path
            // was null.
            this.includedBinding.setPrice(titleTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // contentLayout follows topVisibility; the default 0 equals View.VISIBLE.
            this.contentLayout.setVisibility(visibilityTopVisibilityGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.refreshLayout.setEnabled(refreshEnabledRefreshEnabledGetSafeUnbox);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The spinner state tracks the presenter's refreshing field, with false when it is
            // absent.
            this.refreshLayout.setRefreshing(refreshingRefreshingGetSafeUnbox);
        }
        // Runs the title binding's pending work after the setters above, so values given to it in
        // this pass are applied now.
        executeBindingsOn(this.includedBinding);
    }
}
