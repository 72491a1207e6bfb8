/*
 * Binds an ApplyListViewModel to a list screen: a RelativeLayout root holding a RefreshLayout, a
 * RecyclerView and an EmptyDataLayout. Setting the view model, or a change to any of its three
 * observables (emptyVisibility, listVisibility, loading), ORs a bit into mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits and rewrites only the views whose
 * masks they hit. Bits 0x1, 0x2 and 0x4 belong to the observables in registration slots 0 to 2,
 * 0x8 to the view model and 0x10 to invalidateAll, so a new view model or a full invalidation
 * touches every view. Pull-to-refresh reaches the view model through one reused
 * ApplyListRefreshListener.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velroza.yxb.binding.RefreshBinding;
import com.velroza.yxb.biz.apply.adapter.ApplyListAdapter;
import com.velroza.yxb.biz.apply.list.ApplyListViewModel;
import com.velroza.yxb.widget.EmptyDataLayout;
import com.velroza.yxb.widget.RefreshLayout;

public class ApplyListBinding2 extends ApplyListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    // listeners
    private ApplyListRefreshListener refreshListener;
    private final EmptyDataLayout emptyDataLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    static {
        // Both are null because the layout includes no other layouts and no view is looked up by
        // id, so mapBindings places views only by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ApplyListBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 4-slot array: 0 the root RelativeLayout, 1 the
        // RefreshLayout, 2 the RecyclerView, 3 the EmptyDataLayout, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ApplyListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots; updateRegistration in executeBindings uses ids 0 to
        // 2, and any new id must stay below this count.
        super(bindingComponent, root, 3,
                (RefreshLayout) bindings[1], (RecyclerView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find each view, so the views' tags are
        // free for other code; setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        this.emptyDataLayout = (EmptyDataLayout) bindings[3];
        this.emptyDataLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes every view, even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone matches every mask tested in
            // executeBindings, so any narrower bits already set add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial 0x10, means executeBindings still has views
            // to write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id but 17 so the caller can tell the layout has no such variable;
        // a value of the wrong type for 17 fails with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            // variable id of viewModel
            case 17:
                setViewModel((ApplyListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ApplyListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 matches all four masks in executeBindings, so a new view model, or null,
            // rewrites the adapter, the refresh listener, both visibilities and the refreshing
            // state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 emptyVisibility, 1
        // listVisibility, 2 loading. Returning true makes the library schedule a rebind, and false
        // drops the event.
        switch (localFieldId) {
            case 0:
                return onIntChanged0((ObservableInt) object, fieldId);
            case 1:
                return onIntChanged1((ObservableInt) object, fieldId);
            case 2:
                return onBooleanChanged2((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onIntChanged0(ObservableInt Int, int fieldId) {
        // ObservableInt.set reports field id 0 for the whole value, so only that marks bit 0x1;
        // other ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onIntChanged1(ObservableInt Int, int fieldId) {
        // listVisibility sets 0x2, which only the 0x1a mask picks up, so only the RecyclerView's
        // visibility is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanChanged2(ObservableBoolean Boolean, int fieldId) {
        // loading sets 0x4, matched only by 0x1c, so only setRefreshing runs.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are being written sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null. Both visibilities are 0, which is
        // View.VISIBLE, loading is false, and the adapter and listener are null. A cleared view
        // model therefore shows both the list and the empty view, detaches the adapter and removes
        // the refresh listener.
        int emptyVisibilityGet = 0;
        ApplyListAdapter adapter = null;
        ApplyListViewModel viewModel = this.viewModel;
        boolean loadingGet = false;
        int listVisibilityGet = 0;
        ApplyListRefreshListener refreshCallback = null;
        ObservableInt emptyVisibilityObservableField = null;
        ObservableInt listVisibilityObservableField = null;
        ObservableBoolean loadingObservableBoolean = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    // One listener instance is created on first use and then re-pointed at each
                    // new view model, so rebinding does not allocate another.
                    if (viewModel != null) {
                        // read viewModel.adapter
                        adapter = viewModel.adapter;
                        // read viewModel::refresh
                        refreshCallback = (((refreshListener == null) ? (refreshListener = new ApplyListRefreshListener()) : refreshListener).setViewModel(viewModel));
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.emptyVisibility
                        emptyVisibilityObservableField = viewModel.emptyVisibility;
                    }
                // Moves slot 0's listener to the current ObservableInt, or clears it when the view
                // model is null, so changes to a replaced model's field no longer mark bit 0x1.
                updateRegistration(0, emptyVisibilityObservableField);


                if (emptyVisibilityObservableField != null) {
                    // read viewModel.emptyVisibility.get()
                    emptyVisibilityGet = emptyVisibilityObservableField.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.listVisibility
                        listVisibilityObservableField = viewModel.listVisibility;
                    }
                updateRegistration(1, listVisibilityObservableField);


                if (listVisibilityObservableField != null) {
                    // read viewModel.listVisibility.get()
                    listVisibilityGet = listVisibilityObservableField.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.loading
                        loadingObservableBoolean = viewModel.loading;
                    }
                // The same swap for slot 2, with the loading flag.
                updateRegistration(2, loadingObservableBoolean);


                if (loadingObservableBoolean != null) {
                    // read viewModel.loading.get()
                    loadingGet = loadingObservableBoolean.get();
                }
            }
        }
        // Writes use the same masks as the reads, so each view is set only from values computed in
        // this pass. For example, flags of 0x1 alone read emptyVisibility and then change only the
        // EmptyDataLayout's visibility.
        if ((dirtyFlags & 0x19L) != 0) {

            this.emptyDataLayout.setVisibility(emptyVisibilityGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            RefreshBinding.setRefreshListener(this.refreshLayout, refreshCallback);
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.refreshLayout.setRefreshing(loadingGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.recyclerView.setVisibility(listVisibilityGet);
        }
    }

    // Listener Stub Implementations
    public static class ApplyListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private ApplyListViewModel viewModel;

        @Override
        public void onRefresh() {
            // viewModel is non-null whenever this binding has attached the listener, because the
            // binding only receives it through setViewModel, which returns null for a null model.
            viewModel.refresh();
        }

        public ApplyListRefreshListener setViewModel(ApplyListViewModel value) {
            this.viewModel = value;
            // Returning null for a null model lets callers hand the result straight to the view,
            // so no listener stays attached with nothing to call.
            return value == null ? null : this;
        }
    }
}
