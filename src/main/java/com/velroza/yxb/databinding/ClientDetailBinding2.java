/*
 * Binds a client search screen. A generic search view model feeds an included search title, while
 * a client search view model drives the visibility of a content area and a status label and the
 * click of an action label. Setters and observable callbacks each set a bit in dirtyFlags and
 * request a rebind. executeBindings then snapshots and clears the bits and updates only the views
 * whose mask bits are set. Observed ObservableInt fields are re-registered on each matching pass
 * so their changes flow back through onFieldChange.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.myclient.viewmodel.MyClientSearchViewModel;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.widget.AdjustLayout;

public class ClientDetailBinding2 extends AdjustLayoutBinding  {

    /**
     * Include table for the six bound slots: slot 0's layout embeds layout_search_title, whose
     * binding lands at index 4. The view with id adjust_layout is found by id and lands at index
     * 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_search_title"},
            new int[] {4},
            new int[] {R.layout.layout_search_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adjust_layout, 5);
    }
    // views
    private final LinearLayout headerLayout;
    private final LinearLayout contentLayout;
    private final TextView actionText;
    private final TextView statusText;
    // listeners
    private ClickHandler clickHandler;
    // bit flags marking which bindings have to be evaluated again
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a six-element array, which the private
     * constructor unpacks by index.
     */
    public ClientDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ClientDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local observable count, matching the three cases in onFieldChange, and
        // hands the adjust layout and included search title to the superclass.
        super(bindingComponent, root, 3
            , (AdjustLayout) bindings[5]
            , (SearchTitleBinding) bindings[4]
            );
        this.headerLayout = (LinearLayout) bindings[0];
        // Clears the tag each view carried for lookup during mapBindings.
        this.headerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so one pass after this
                // refreshes every view.
                dirtyFlags = 0x20L;
        }
        // The included search title is invalidated too, so it also rebinds fully.
        mSearchTitle.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending for this binding as well.
        if (mSearchTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 goes to the SearchViewModel setter and 17 to the MyClientSearchViewModel
        // setter. Any other id returns false.
        if (5 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else if (17 == variableId) {
            setViewModel((MyClientSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears only in the 0x28 mask, so a new search view model rebinds just the
            // included title.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(MyClientSearchViewModel ViewModel) {
        this.mAccountViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x32, 0x30 and 0x34 masks, so a new client search view model
            // refreshes the status label, action click and content visibility together.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. In each helper only fieldId 0
        // sets a bit; any other id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitle((SearchTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitle(SearchTitleBinding includedTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableInt ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;
        ObservableInt viewModelVisibility = null;
        int viewModelVisibilityGet = 0;
        ClickHandler accountViewModelInCallVisibilityMyClientSearchViewModelAndroidViewView = null;
        ObservableInt viewModelCount = null;
        int viewModelCountGet = 0;
        MyClientSearchViewModel accountViewModel = mAccountViewModel;

        // Example: if only historyVisibility changes, dirtyFlags is 0x4. 0x4 & 0x36 passes, 0x32
        // and 0x30 give zero, and 0x34 passes, so only historyVisibility is reread and only
        // contentLayout's visibility is set.
        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {

                if (accountViewModel != null) {
                    // read accountViewModel.emptyHintVisibility
                    viewModelVisibility = accountViewModel.emptyHintVisibility;
                }
                // Re-registers local field 1 to the current emptyHintVisibility, or null when
                // there is no client view model, so onFieldChange case 1 follows the current
                // object.
                updateRegistration(1, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // read accountViewModel.emptyHintVisibility.get()
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                // One ClickHandler is created lazily and reused; bind swaps in the current view
                // model instead of allocating a listener each pass.
                if (accountViewModel != null) {
                    // read accountViewModel::clearHistory
                    accountViewModelInCallVisibilityMyClientSearchViewModelAndroidViewView = (clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler;
                    accountViewModelInCallVisibilityMyClientSearchViewModelAndroidViewView = accountViewModelInCallVisibilityMyClientSearchViewModelAndroidViewView.bind(accountViewModel);
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (accountViewModel != null) {
                    // read accountViewModel.historyVisibility
                    viewModelCount = accountViewModel.historyVisibility;
                }
                // The local named viewModelCount holds historyVisibility and is registered as
                // local field 2.
                updateRegistration(2, viewModelCount);


                if (viewModelCount != null) {
                    // read accountViewModel.historyVisibility.get()
                    viewModelCountGet = viewModelCount.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The int goes straight to setVisibility. With no client view model the default 0 is
            // used, which is View.VISIBLE.
            this.contentLayout.setVisibility(viewModelCountGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no client view model the local stays null, so any click listener is removed.
            this.actionText.setOnClickListener(accountViewModelInCallVisibilityMyClientSearchViewModelAndroidViewView);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The status label follows emptyHintVisibility, with the same default of 0 when the
            // model is absent.
            this.statusText.setVisibility(viewModelVisibilityGet);
        }

        if ((dirtyFlags & 0x28L) != 0) {

            // Pushes the search view model into the included title before executeBindingsOn below
            // runs its pending bindings.
            this.mSearchTitle.setViewModel(viewModel);
        }
        executeBindingsOn(mSearchTitle);

    }
    /**
     * Forwards clicks to the bound view model's clearHistory, passing the clicked view. bind
     * returns null for a null model, so its result can go straight to setOnClickListener.
     */
    public static class ClickHandler implements View.OnClickListener{
        private MyClientSearchViewModel value;
        public ClickHandler bind(MyClientSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.clearHistory(arg0);
        }
    }
}
