/*
 * Binds a MemberListViewModel to a refresh layout, a list view, an empty-data layout and an
 * included search-title layout. setViewModel, or a change in one of four observed fields, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * writes only the views whose bits were set. The four fields are registered in slots 0 to 3, so
 * onFieldChange can map each slot back to its bit, and each pass ends by running the search
 * title's own pending bindings.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velroza.yxb.R;
import com.velroza.yxb.binding.RefreshBinding;
import com.velroza.yxb.biz.membermanage.adapter.LeaderListAdapter;
import com.velroza.yxb.biz.membermanage.viewmodel.MemberListViewModel;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.widget.EmptyDataLayout;
import com.velroza.yxb.widget.pulltoreflesh.RefreshLayout;

public class MemberListBinding2 extends ListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five bound views in all: index 0, the root, includes layout_search_title, whose binding
        // is placed at index 4. No views are looked up by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_search_title"}, new int[]{4}, new int[]{R.layout.layout_search_title});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 emptyVisibility, 0x2 hasMore, 0x4 refreshing, 0x8 loading, 0x10 view model, 0x20
     * full invalidation. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;
    private final SearchTitleBinding mLayoutSearchTitle;

    public MemberListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MemberListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (RefreshLayout) bindings[2]
                , (ListView) bindings[3]
                , (EmptyDataLayout) bindings[1]
        );
        // The views were found through their binding tags, and clearing those tags leaves them
        // null once mapping is done.
        this.refreshLayout.setTag(null);
        this.listView.setTag(null);
        this.emptyLayout.setTag(null);
        this.mLayoutSearchTitle = (SearchTitleBinding) bindings[4];
        setContainedBinding(mLayoutSearchTitle);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first pass bind every view, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is inside every mask checked in executeBindings, so the next pass rewrites all
            // views. It is also the only bit that re-applies setChildRefreshEnabled.
            mDirtyFlags = 32;
        }
        mLayoutSearchTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLayoutSearchTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (17 == variableId) {
            setViewModel((MemberListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MemberListViewModel ViewModel) {
        // Storing the model only marks 0x10. Nothing is read from it until executeBindings runs
        // after the requested rebind.
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot matches the updateRegistration call that watches the same field. A true return
        // makes the framework request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCount((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeVmCanLoadMore((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmRefreshing((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmLoading((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCount(ObservableField<Integer> VmCount, int fieldId) {
        // Property id 0 is the whole-object change that an ObservableField reports on set. Other
        // ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanLoadMore(ObservableField<Boolean> VmCanLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshing(ObservableField<Boolean> VmRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(ObservableField<Boolean> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmCount = 0;
        boolean vmCanLoadMore = false;
        boolean vmLoading = false;
        SearchViewModel vmOrderSearchVmToolbar = null;
        SwipeRefreshLayout.OnRefreshListener vmRefreshListener = null;
        MemberListViewModel vmViewModel = model;
        boolean vmRefreshing = false;
        RefreshLayout.OnLoadListener vmLoadMoreListener = null;
        LeaderListAdapter vmAdapter = null;
        AdapterView.OnItemClickListener vmItemClickListener = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // This runs for the emptyVisibility bit, a new model or full invalidation.
            // Re-registering slot 0 moves the observer to the new model's field, or drops it when
            // the model is null.
            if ((dirtyFlags & 0x31L) != 0) {
                    ObservableField<Integer> vmViewModelCount = null;

                    if (vmViewModel != null) {
                        // read ViewModel.emptyVisibility
                        vmViewModelCount = vmViewModel.emptyVisibility;
                    }
                    updateRegistration(0, vmViewModelCount);


                    // read ViewDataBinding.safeUnbox(ViewModel.emptyVisibility.get())
                    vmCount = ViewDataBinding.safeUnbox(vmViewModelCount != null ? vmViewModelCount.get() : null);
            }
            // Listeners, adapter and toolbar are plain fields, read only on a model change or full
            // invalidation. Reassigning them on the current model has no effect until setViewModel
            // is called again.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (vmViewModel != null) {
                        // read ViewModel.toolbar
                        vmOrderSearchVmToolbar = vmViewModel.toolbar;
                        // read ViewModel.adapter
                        vmAdapter = vmViewModel.adapter;
                        // read ViewModel.itemClickListener
                        vmItemClickListener = vmViewModel.itemClickListener;
                        // read ViewModel.refreshListener
                        vmRefreshListener = vmViewModel.refreshListener;
                        // read ViewModel.loadMoreListener
                        vmLoadMoreListener = vmViewModel.loadMoreListener;
                    }
            }
            // The hasMore, refreshing and loading blocks follow the same pattern, with slots 1, 2
            // and 3 and bits 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0x32L) != 0) {
                    ObservableField<Boolean> vmViewModelHasMore = null;

                    if (vmViewModel != null) {
                        // read ViewModel.hasMore
                        vmViewModelHasMore = vmViewModel.hasMore;
                    }
                    updateRegistration(1, vmViewModelHasMore);


                    // read ViewDataBinding.safeUnbox(ViewModel.hasMore.get())
                    vmCanLoadMore = ViewDataBinding.safeUnbox(vmViewModelHasMore != null ? vmViewModelHasMore.get() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    ObservableField<Boolean> vmViewModelRefreshing = null;

                    if (vmViewModel != null) {
                        // read ViewModel.refreshing
                        vmViewModelRefreshing = vmViewModel.refreshing;
                    }
                    updateRegistration(2, vmViewModelRefreshing);


                    // read ViewDataBinding.safeUnbox(ViewModel.refreshing.get())
                    vmRefreshing = ViewDataBinding.safeUnbox(vmViewModelRefreshing != null ? vmViewModelRefreshing.get() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    ObservableField<Boolean> vmViewModelLoading = null;

                    if (vmViewModel != null) {
                        // read ViewModel.loading
                        vmViewModelLoading = vmViewModel.loading;
                    }
                    updateRegistration(3, vmViewModelLoading);


                    // read ViewDataBinding.safeUnbox(ViewModel.loading.get())
                    vmLoading = ViewDataBinding.safeUnbox(vmViewModelLoading != null ? vmViewModelLoading.get() : null);
            }
        }

        // With a null model, each of these setters receives null.
        if ((dirtyFlags & 0x30L) != 0) {

            this.refreshLayout.setOnRefreshListener(vmRefreshListener);
            this.refreshLayout.setOnLoadListener(vmLoadMoreListener);
            this.listView.setAdapter(vmAdapter);
            this.listView.setOnItemClickListener(vmItemClickListener);


            // The included search title receives its model here and is then bound by
            // executeBindingsOn at the end of this pass.
            this.mLayoutSearchTitle.setViewModel(vmOrderSearchVmToolbar);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.refreshLayout.setCanLoadMore(vmCanLoadMore);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.refreshLayout.setRefreshing(vmRefreshing);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.refreshLayout.setLoading(vmLoading);
        }
        // Only full invalidation sets 0x20, so this runs on the first pass and after
        // invalidateAll, and never on a model change alone.
        if ((dirtyFlags & 0x20L) != 0) {

            RefreshBinding.setChildRefreshEnabled(this.refreshLayout, R.id.leader_list, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: setting emptyVisibility to View.GONE (8) marks only 0x1. The next pass
            // reads 8 and hides the empty layout without touching the listeners or adapter.
            this.emptyLayout.setVisibility(vmCount);
        }
        executeBindingsOn(mLayoutSearchTitle);
    }

}
