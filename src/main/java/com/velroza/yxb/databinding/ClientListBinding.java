/*
 * Binds a client list screen to a MyClientListViewModel. The model supplies the RecyclerView
 * adapter, a load-more callback, the search bar model for an included search title, and two
 * ObservableInt visibilities for the empty layout and the list. setViewModel and the observable
 * callbacks set bits in dirtyFlags and request a rebind. executeBindings snapshots and clears them
 * and touches only views whose masks match. Both observables are re-registered on each matching
 * pass so their changes return through onFieldChange.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.binding.RefreshBinding;
import com.velroza.yxb.biz.myclient.adapter.MyClientListAdapter;
import com.velroza.yxb.biz.myclient.viewmodel.MyClientListViewModel;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.widget.EmptyDataLayout;

public class ClientListBinding extends BaseClientListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four bound slots: root at 0, RecyclerView at 1, empty layout at 2 and the included
        // layout_search_title binding at 3. With sViewsWithIds null, no view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_search_title"},
            new int[] {3},
            new int[] {R.layout.layout_search_title});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final EmptyDataLayout emptyLayout;
    // listeners
    private LoadMoreHandler loadMoreHandler;
    private final SearchTitleBinding searchTitle;
    // bit flags marking which bindings have to be evaluated again
    private long dirtyFlags = -1L;

    public ClientListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ClientListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observable slots in onFieldChange; the RecyclerView
        // goes to the base class, which exposes it as recyclerView.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        this.searchTitle = (SearchTitleBinding) bindings[3];
        // Ties the included search title to this binding as its container right after it is
        // stored.
        setContainedBinding(this.searchTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (EmptyDataLayout) bindings[2];
        this.emptyLayout.setTag(null);
        // recyclerView was assigned in the base constructor, so its tag is cleared here alongside
        // the others.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings, so the first pass after
                // construction writes every view.
                dirtyFlags = 0x8L;
        }
        searchTitle.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (searchTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false.
        if (17 == variableId) {
            setViewModel((MyClientListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(MyClientListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0xc, 0xd and 0xe masks, so a new view model rebinds the adapter,
            // load-more listener, search bar and both visibilities.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is emptyVisibility and slot 1 is listVisibility, matching the updateRegistration
        // calls; each helper sets its bit only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableInt ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a change that lands mid-pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyClientListViewModel viewModel = this.viewModel;
        ObservableInt viewModelVisibility = null;
        int viewModelVisibilityGet = 0;
        LoadMoreHandler viewModelRefresh = null;
        MyClientListAdapter viewModelAdapter = null;
        ObservableInt viewModelCount = null;
        int viewModelCountGet = 0;
        SearchViewModel viewModelSearchBar = null;

        // Example: if only listVisibility changes, dirtyFlags is 0x2. 0x2 & 0xf passes, 0xd and
        // 0xc give zero, and 0xe passes, so only listVisibility is reread and only the
        // RecyclerView's visibility changes.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyVisibility
                    viewModelVisibility = viewModel.emptyVisibility;
                }
                // Re-registers slot 0 to the current emptyVisibility, or null without a view
                // model, so later changes reach onFieldChange case 0.
                updateRegistration(0, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // read viewModel.emptyVisibility.get()
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                // Adapter, load-more handler and search bar share the 0xc mask, so they are read
                // only for a new view model or a full invalidation. Otherwise they are not written
                // below.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel::refresh
                    viewModelRefresh = (loadMoreHandler == null) ? (loadMoreHandler = new LoadMoreHandler()) : loadMoreHandler;
                    // bind returns null for a null model, but this branch only runs with a
                    // non-null one.
                    viewModelRefresh = viewModelRefresh.bind(viewModel);
                    // read viewModel.searchBar
                    viewModelSearchBar = viewModel.searchBar;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.listVisibility
                    viewModelCount = viewModel.listVisibility;
                }
                // The local named viewModelCount holds listVisibility, registered as slot 1.
                updateRegistration(1, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.listVisibility.get()
                    viewModelCountGet = viewModelCount.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.searchTitle.setViewModel(viewModelSearchBar);
            this.recyclerView.setAdapter(viewModelAdapter);
            // The load-more handler, or null when there is no view model, is handed to
            // RefreshBinding for this RecyclerView.
            RefreshBinding.setLoadMoreListener(this.recyclerView, viewModelRefresh);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The int goes straight to setVisibility; with no view model the default 0 is
            // View.VISIBLE.
            this.emptyLayout.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.recyclerView.setVisibility(viewModelCountGet);
        }

        // Runs the included title's pending bindings after its search bar model was set above.
        executeBindingsOn(searchTitle);

    }
    /**
     * Load-more listener that calls the bound view model's refresh. One instance is created lazily
     * and rebound on each pass.
     */
    public static class LoadMoreHandler implements BaseQuickAdapter.RequestLoadMoreListener{
        private MyClientListViewModel value;
        public LoadMoreHandler bind(MyClientListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onLoadMoreRequested() {
            this.value.refresh();
        }
    }
}
