/*
 * Binds a wallet income screen to an IncomeWalletPresenter: a recycler view with pull-to-refresh,
 * an empty-state layout, four selectable tab views and an included title binding. Setters and
 * observable callbacks record bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears the bits and re-reads only the affected presenter values. It also moves its listeners
 * onto the current observables, applies the values to the views and runs the title binding. Tab
 * clicks go through one reused ClickHandler that hands the clicked view to the presenter.
 */
package com.velroza.yxb.databinding;

import android.databinding.ObservableInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.home.adapter.IncomeWalletAdapter;
import com.velroza.yxb.biz.home.presenter.IncomeWalletPresenter;
import com.velroza.yxb.biz.home.presenter.HomeTaskPresenter;
import com.velroza.yxb.ui.core.MessageViewModel;
import com.velroza.yxb.widget.pulltoreflesh.RefreshLayout;

public class WalletBinding extends WalletBaseBinding {

    // Views
    private final LinearLayout bottomBar;

    // Clicks
    public static class ClickHandler implements View.OnClickListener{
        /**
         * Target of forwarded clicks, overwritten on each bind.
         */
        private IncomeWalletPresenter viewModel;
        /**
         * Returns null for a null presenter, so the caller installs no listener. Otherwise it
         * returns this same instance, so all four tabs share one handler.
         */
        public ClickHandler bind(IncomeWalletPresenter value ) {
            this.viewModel = value;
            return value == null ? null : this;

        }
        @Override
        public void onClick(View view) {
            // The clicked view is passed through as-is and is the only thing that tells the four
            // tabs apart. executeBindings installs the handler only after binding it to a non-null
            // presenter.
            viewModel.onClick(view);

        }
    }

    // include
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits: 0x1 topVisibility, 0x2 productSelected, 0x4 title binding, 0x8
     * loadMoreEnabled, 0x10 subordinateSelected, 0x20 memberPromoteSelected, 0x40 refreshing, 0x80
     * feijiayunSelected, 0x100 backToTopVisibility, 0x200 header income, 0x400 presenter replaced,
     * 0x800 full invalidation. It is accessed only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;


    static {
        // Ten binding slots, one of them an included layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        // The title include sits inside the view at index 3 (bottomBar), and its binding is stored
        // in slot 9.
        sIncludes.setIncludes(3, new String[]{"layout_wallet_title"}, new int[]{9}, new int[]{R.layout.layout_wallet_title});
        sViewsWithIds = null;
    }

    public WalletBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-element array with the tagged views and the title binding, which
        // the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WalletBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field mapping follows argument order: 9 titleLayout, 0 headerLayout, 4
        // emptyLayout, 2 recyclerView, 1 refreshLayout, 7 tabAll, 5 tabPending, 8 tabDone, 6
        // tabOther. A cast fails if the layout's view types change.
        super(bindingComponent, root, 10, (ProductBaseBinding)bindings[9], (RelativeLayout)bindings[0], (RelativeLayout)bindings[4]
            , (RecyclerView)bindings[2], (RefreshLayout)bindings[1], (TextView)bindings[7], (TextView)bindings[5]
            , (TextView)bindings[8], (TextView)bindings[6]);
        this.bottomBar = (LinearLayout)bindings[3];
        // Each view was found through its tag, which is reset to null once captured.
        this.bottomBar.setTag((java.lang.Object)null);
        this.headerLayout.setTag((java.lang.Object)null);
        this.emptyLayout.setTag((java.lang.Object)null);
        this.recyclerView.setTag((java.lang.Object)null);
        this.refreshLayout.setTag((java.lang.Object)null);
        this.tabAll.setTag((java.lang.Object)null);
        this.tabPending.setTag((java.lang.Object)null);
        this.tabDone.setTag((java.lang.Object)null);
        this.tabOther.setTag((java.lang.Object)null);
        // Tags the root with this binding so it can later be fetched from the view.
        setRootTag(root);
        // Forces a full first pass. With no presenter, the tabs get no click listener and none is
        // selected, and the empty layout gets visibility 0.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single 0x800 is enough because it is part of every mask tested in
                // executeBindings.
                mDirtyFlags = 0x800L;
        }
        // The title binding tracks its own dirty state, so it is invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending while the title binding has queued work, even when this binding's own
        // flags are clear.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 17 is the only one accepted. The cast throws for a non-null value that is
        // not an IncomeWalletPresenter.
        if (17 == variableId) {
            setViewModel((IncomeWalletPresenter) variable);
        }
        else {
            // False tells the caller that this binding owns no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(IncomeWalletPresenter viewModel) {
        // Null is accepted and makes the next pass clear listeners, deselect tabs and unregister
        // every observable slot.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x400 is in every group mask, so a new presenter re-reads all eleven groups, nested
            // tab states included.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 topVisibility, 1
        // productSelected, 3 loadMoreEnabled, 4 subordinateSelected, 5 memberPromoteSelected, 6
        // refreshing, 7 feijiayunSelected, 8 backToTopVisibility, 9 header income. Slot 2 is
        // handled as the title binding.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeOtherSelected((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeTitleLayout((ProductBaseBinding) object, fieldId);
            case 3 :
                return onChangeRefreshEnabled((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeDoneSelected((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangePendingSelected((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeRefreshing((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeAllSelected((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 9 :
                return onChangeTitleText((android.databinding.ObservableField<String>) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }
    private boolean onChangeVisibility(ObservableInt Visibility, int fieldId) {
        // Only fieldId 0, the whole-value notice an ObservableInt or ObservableField sends on set,
        // sets a bit. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtherSelected(android.databinding.ObservableField<Boolean> OtherSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(ProductBaseBinding TitleLayout, int fieldId) {
        // Bit 0x4 is outside 0xffb and every apply mask, so a title-only change skips to
        // executeBindingsOn at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshEnabled(android.databinding.ObservableField<Boolean> RefreshEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDoneSelected(android.databinding.ObservableField<Boolean> DoneSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePendingSelected(android.databinding.ObservableField<Boolean> PendingSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(android.databinding.ObservableField<Boolean> Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllSelected(android.databinding.ObservableField<Boolean> AllSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(android.databinding.ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock: bits set after this line belong to the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibilityTopVisibilityGet = 0;
        int countBackToTopVisibilityGet = 0;
        boolean refreshingRefreshingGetSafeUnbox = false;
        boolean allSelectedAllSelectedGetSafeUnbox = false;
        boolean pendingSelectedPendingSelectedGetSafeUnbox = false;
        boolean doneSelectedDoneSelectedGetSafeUnbox = false;
        boolean otherSelectedOtherSelectedGetSafeUnbox = false;
        // This local shadows the field, so the whole pass uses one presenter reference.
        IncomeWalletPresenter viewModel = this.viewModel;
        android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        boolean refreshEnabledRefreshEnabledGetSafeUnbox = false;
        IncomeWalletPresenter.TabState viewModelTabState = null;

        LinearLayoutManager viewModelLayoutManager = null;
        RecyclerView.OnScrollListener viewModelScrollListener = null;
        MessageViewModel viewModelLoader = null;
        IncomeWalletAdapter viewModelAdapter = null;
        ClickHandler viewModelHandlerOnClickAndroidViewViewOnClickListenerNull = null;
        String headerPresenterIncomeGet = null;

        // 0xffb covers every bit except 0x4, the title binding's.
        if ((dirtyFlags & 0xffbL) != 0) {


                // The empty layout's visibility comes from topVisibility, registered in slot 0.
                if ((dirtyFlags & 0xc01L) != 0) {
                        ObservableInt viewModelTopVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.topVisibility
                            viewModelTopVisibility = viewModel.topVisibility;
                        }
                        updateRegistration(0, viewModelTopVisibility);
                        if(viewModelTopVisibility != null) {
                            // read viewModel.topVisibility.get()
                            visibilityTopVisibilityGet = viewModelTopVisibility.get();
                        }
                }
                // These are plain fields, re-read only on 0x400 or 0x800. A change inside the
                // presenter that bypasses setViewModel is not picked up here.
                if ((dirtyFlags & 0xc00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.adapter;
                            // read viewModel.scrollListener
                            viewModelScrollListener = viewModel.scrollListener;
                            // read viewModel.loader
                            viewModelLoader = viewModel.loader;
                            // read viewModel.refreshListener
                            viewModelRefreshListener = viewModel.refreshListener;
                            // read viewModel.layoutManager
                            viewModelLayoutManager = viewModel.layoutManager;
                            // Created lazily once and reused, so rebinding installs the same
                            // listener object instead of a new one.
                            if(this.mClickHandler == null) {
                                this.mClickHandler = new ClickHandler();
                            }
                            // The guard above means bind always gets a non-null presenter here. A
                            // null presenter leaves the handler variable null, which removes the
                            // tab click listeners.
                            viewModelHandlerOnClickAndroidViewViewOnClickListenerNull = this.mClickHandler.bind(viewModel);
                        }
                }
                // loadMoreEnabled drives refreshLayout.setEnabled. Any null along the way unboxes
                // to false.
                if ((dirtyFlags & 0xc08L) != 0) {
                        android.databinding.ObservableField<java.lang.Boolean> viewModelLoadMoreEnabled = null;
                        java.lang.Boolean refreshEnabledRefreshEnabledGet = null;
                        if (viewModel != null) {
                            // read viewModel.loadMoreEnabled
                            viewModelLoadMoreEnabled = viewModel.loadMoreEnabled;
                        }
                        updateRegistration(3, viewModelLoadMoreEnabled);
                        if(viewModelLoadMoreEnabled != null) {
                            // read viewModel.loadMoreEnabled.get()
                            refreshEnabledRefreshEnabledGet = viewModelLoadMoreEnabled.get();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.loadMoreEnabled.get())
                        refreshEnabledRefreshEnabledGetSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(refreshEnabledRefreshEnabledGet);
                }
                // 0xcb2 is 0xc00 plus the four tab bits 0x80, 0x20, 0x10 and 0x2. For example, a
                // memberPromoteSelected set() raises 0x20: tabState is re-read here, and only the
                // 0xc20 block below runs, so only tabPending is updated.
                if ((dirtyFlags & 0xcb2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tabState
                            viewModelTabState = viewModel.tabState;
                        }


                        // productSelected, slot 1 and bit 0x2, ends up as tabOther's selected
                        // state.
                        if ((dirtyFlags & 0xc02L) != 0) {
                                android.databinding.ObservableField<java.lang.Boolean> otherSelected = null;
                                java.lang.Boolean otherSelectedOtherSelectedGet = null;
                                if (viewModelTabState != null) {
                                    // read viewModel.tabState.productSelected
                                    otherSelected = viewModelTabState.productSelected;
                                }
                                // Registering the nested observable makes its set() mark bit 0x2
                                // even though viewModel and tabState are unchanged.
                                updateRegistration(1, otherSelected);
                                if(otherSelected != null) {
                                    // read viewModel.tabState.productSelected.get()
                                    otherSelectedOtherSelectedGet = otherSelected.get();
                                }


                                // read ViewDataBinding.safeUnbox(viewModel.tabState.productSelected.get())
                                otherSelectedOtherSelectedGetSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(otherSelectedOtherSelectedGet);
                        }
                        // subordinateSelected, slot 4 and bit 0x10, drives tabDone.
                        if ((dirtyFlags & 0xc10L) != 0) {
                                android.databinding.ObservableField<java.lang.Boolean> doneSelected = null;
                                java.lang.Boolean doneSelectedDoneSelectedGet = null;
                                if (viewModelTabState != null) {
                                    // read viewModel.tabState.subordinateSelected
                                    doneSelected = viewModelTabState.subordinateSelected;
                                }
                                updateRegistration(4, doneSelected);
                                if(doneSelected != null) {
                                    // read viewModel.tabState.subordinateSelected.get()
                                    doneSelectedDoneSelectedGet = doneSelected.get();
                                }


                                // read ViewDataBinding.safeUnbox(viewModel.tabState.subordinateSelected.get())
                                doneSelectedDoneSelectedGetSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(doneSelectedDoneSelectedGet);
                        }
                        // memberPromoteSelected, slot 5 and bit 0x20, drives tabPending.
                        if ((dirtyFlags & 0xc20L) != 0) {
                                android.databinding.ObservableField<java.lang.Boolean> pendingSelected = null;
                                java.lang.Boolean pendingSelectedPendingSelectedGet = null;
                                if (viewModelTabState != null) {
                                    // read viewModel.tabState.memberPromoteSelected
                                    pendingSelected = viewModelTabState.memberPromoteSelected;
                                }
                                updateRegistration(5, pendingSelected);
                                if(pendingSelected != null) {
                                    // read viewModel.tabState.memberPromoteSelected.get()
                                    pendingSelectedPendingSelectedGet = pendingSelected.get();
                                }


                                // read ViewDataBinding.safeUnbox(viewModel.tabState.memberPromoteSelected.get())
                                pendingSelectedPendingSelectedGetSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(pendingSelectedPendingSelectedGet);
                        }
                        // feijiayunSelected, slot 7 and bit 0x80, drives tabAll.
                        if ((dirtyFlags & 0xc80L) != 0) {
                                android.databinding.ObservableField<java.lang.Boolean> allSelected = null;
                                java.lang.Boolean allSelectedAllSelectedGet = null;
                                if (viewModelTabState != null) {
                                    // read viewModel.tabState.feijiayunSelected
                                    allSelected = viewModelTabState.feijiayunSelected;
                                }
                                updateRegistration(7, allSelected);
                                if(allSelected != null) {
                                    // read viewModel.tabState.feijiayunSelected.get()
                                    allSelectedAllSelectedGet = allSelected.get();
                                }


                                // read ViewDataBinding.safeUnbox(viewModel.tabState.feijiayunSelected.get())
                                allSelectedAllSelectedGetSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(allSelectedAllSelectedGet);
                        }
                }
                // The header presenter's income becomes the title's price text.
                if ((dirtyFlags & 0xe00L) != 0) {
                        HomeTaskPresenter header = null;
                        android.databinding.ObservableField<java.lang.String> headerPresenterIncome = null;
                        if (viewModel != null) {
                            // read viewModel.headerPresenter
                            header = viewModel.headerPresenter;
                        }
                        // If headerPresenter is null, slot 9 is unregistered and the price is set
                        // to null. Replacing headerPresenter itself is noticed only on 0x400 or
                        // 0x800.
                        if (header != null) {
                            // read viewModel.headerPresenter.income
                            headerPresenterIncome = header.income;
                        }
                        updateRegistration(9, headerPresenterIncome);
                        if(headerPresenterIncome != null) {
                            // read viewModel.headerPresenter.income.get()
                            headerPresenterIncomeGet = headerPresenterIncome.get();
                        }
                }
                // refreshing is registered in slot 6. A null value unboxes to false, which stops
                // the spinner.
                if ((dirtyFlags & 0xc40L) != 0) {
                        android.databinding.ObservableField<java.lang.Boolean> viewModelRefreshing = null;
                        java.lang.Boolean refreshingRefreshingGet = null;
                        if (viewModel != null) {
                            // read viewModel.refreshing
                            viewModelRefreshing = viewModel.refreshing;
                        }
                        updateRegistration(6, viewModelRefreshing);
                        if(viewModelRefreshing != null) {
                            // read viewModel.refreshing.get()
                            refreshingRefreshingGet = viewModelRefreshing.get();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.refreshing.get())
                        refreshingRefreshingGetSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(refreshingRefreshingGet);
                }
                // 0xd00 is backToTopVisibility's bit 0x100 plus 0xc00, registered in slot 8.
                if ((dirtyFlags & 0xd00L) != 0) {
                        ObservableInt viewModelBackToTopVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.backToTopVisibility
                            viewModelBackToTopVisibility = viewModel.backToTopVisibility;
                        }
                        updateRegistration(8, viewModelBackToTopVisibility);
                        if(viewModelBackToTopVisibility != null) {
                            // read viewModel.backToTopVisibility.get()
                            countBackToTopVisibilityGet = viewModelBackToTopVisibility.get();
                        }
                }
        }
        // The back-to-top visibility int is boxed and passed to the title as its layout visibility.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.titleLayout.setLayoutVisibility(Integer.valueOf(countBackToTopVisibilityGet));
        }
        // Presenter-level objects are applied together under the same 0xc00 mask as their reads. A
        // null presenter clears them all.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.titleLayout.setData(viewModelLoader);
            this.recyclerView.setAdapter(viewModelAdapter);
            this.recyclerView.setLayoutManager(viewModelLayoutManager);
            // setOnScrollListener replaces any earlier scroll listener instead of adding another.
            this.recyclerView.setOnScrollListener(viewModelScrollListener);
            this.refreshLayout.setOnRefreshListener(viewModelRefreshListener);
            // All four tabs receive the same handler instance, or null.
            this.tabAll.setOnClickListener(viewModelHandlerOnClickAndroidViewViewOnClickListenerNull);
            this.tabPending.setOnClickListener(viewModelHandlerOnClickAndroidViewViewOnClickListenerNull);
            this.tabDone.setOnClickListener(viewModelHandlerOnClickAndroidViewViewOnClickListenerNull);
            this.tabOther.setOnClickListener(viewModelHandlerOnClickAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.titleLayout.setPrice(headerPresenterIncomeGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The default 0 equals View.VISIBLE, so with no presenter the empty layout is shown.
            this.emptyLayout.setVisibility(visibilityTopVisibilityGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.refreshLayout.setEnabled(refreshEnabledRefreshEnabledGetSafeUnbox);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.refreshLayout.setRefreshing(refreshingRefreshingGetSafeUnbox);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Each tab's selected state is applied only when its own bit, 0x400 or 0x800 is set,
            // so unrelated tab changes leave it alone.
            this.tabAll.setSelected(allSelectedAllSelectedGetSafeUnbox);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.tabPending.setSelected(pendingSelectedPendingSelectedGetSafeUnbox);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.tabDone.setSelected(doneSelectedDoneSelectedGetSafeUnbox);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.tabOther.setSelected(otherSelectedOtherSelectedGetSafeUnbox);
        }
        // Applies the title binding's pending work after the setters above, within this same pass.
        executeBindingsOn(this.titleLayout);
    }
    /**
     * Lazily created in executeBindings and kept for the binding's lifetime.
     */
    private ClickHandler mClickHandler;
}
