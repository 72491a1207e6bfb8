/*
 * Binds a MessageListViewModel to a refresh layout, a recycler view and an included title layout.
 * setViewModel, or a change to the model's observed loading flag, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then applies only the views whose bits are set. Refresh and
 * load-more callbacks go through two small listener classes, which are created once, kept in
 * fields and pointed at the current model on each model change.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.binding.RefreshBinding;
import com.velroza.yxb.biz.messagecenter.adapter.MessageListAdapter;
import com.velroza.yxb.biz.messagecenter.viewmodel.MessageListViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.RefreshLayout;

public class MessageListBinding extends MessageListRecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four bound views: the root at index 0 includes layout_title, whose binding is placed at
        // index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{3}, new int[]{R.layout.layout_title});
        sViewsWithIds = null;
    }

    // listener stubs, created once and reused across bindings
    private RefreshListener mRefreshListener;
    private LoadMoreListener mLoadMoreListener;
    /**
     * Bits: 0x1 loading, 0x2 view model, 0x4 full invalidation.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;
    private final LayoutTitleBinding mLayoutTitle;
    private final RefreshLayout mRefreshLayout;

    public MessageListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the model's loading field.
        super(bindingComponent, root
        , 1
                , (RecyclerView) bindings[2]
        );
        this.mLayoutTitle = (LayoutTitleBinding) bindings[3];
        setContainedBinding(mLayoutTitle);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mRefreshLayout = (RefreshLayout) bindings[1];
        this.mRefreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is inside both masks used in executeBindings, so the first pass and any later
            // invalidateAll bind every view.
            mDirtyFlags = 4;
        }
        mLayoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLayoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 17 sets the model. Other ids return false.
        if (17 == variableId) {
            setViewModel((MessageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MessageListViewModel ViewModel) {
        // mViewModel lives in the base class. This only marks 0x2 and schedules the rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Although named for refreshing, slot 0 watches the model's loading field. Property id 0 is
     * the whole-object change an ObservableBoolean reports on set.
     */
    private boolean onChangeVmRefreshing(ObservableBoolean VmRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock keeps a change arriving mid-pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefreshListener vmRefreshListener = null;
        TitleBarViewModel MessageListMtViewModelTitle = null;
        boolean vmRefreshingGet = false;
        ObservableBoolean vmRefreshing = null;
        MessageListViewModel MessageListMtViewModel = mViewModel;
        LoadMoreListener vmLoadMoreListener = null;
        MessageListAdapter MessageListMtViewModelAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // Listeners, adapter and title bar are read only on a model change or full
                // invalidation, and only for a non-null model. Otherwise they stay null and null
                // is bound below.
                if ((dirtyFlags & 0x6L) != 0 && MessageListMtViewModel != null) {
                    // The listener object is made on first use and then reused. setViewModel
                    // repoints it, so a model swap needs no new listener.
                    RefreshListener refreshListener = this.mRefreshListener;
                    if (refreshListener == null) {
                        refreshListener = new RefreshListener();
                        this.mRefreshListener = refreshListener;
                    }
                    vmRefreshListener = refreshListener.setViewModel(MessageListMtViewModel);
                    // read MessageListMtViewModel.adapter
                    MessageListMtViewModelAdapter = MessageListMtViewModel.adapter;
                    // read MessageListMtViewModel.titleBar
                    MessageListMtViewModelTitle = MessageListMtViewModel.titleBar;
                    LoadMoreListener loadMoreListener = this.mLoadMoreListener;
                    if (loadMoreListener == null) {
                        loadMoreListener = new LoadMoreListener();
                        this.mLoadMoreListener = loadMoreListener;
                    }
                    vmLoadMoreListener = loadMoreListener.setViewModel(MessageListMtViewModel);
                }

                // The loading field is read on every dirty pass, including one caused only by 0x1.
                // Re-registering slot 0 keeps the observer on the current model's field.
                if (MessageListMtViewModel != null) {
                    // read MessageListMtViewModel.loading
                    vmRefreshing = MessageListMtViewModel.loading;
                }
                updateRegistration(0, vmRefreshing);

                if (vmRefreshing != null) {
                    // read MessageListMtViewModel.loading.get()
                    vmRefreshingGet = vmRefreshing.get();
                }
        }
        // Example: setting the model's loading flag to true marks only 0x1. This block is then
        // skipped, and only setRefreshing below runs, with true.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mLayoutTitle.setViewModel(MessageListMtViewModelTitle);
            RefreshBinding.setRefreshListener(this.mRefreshLayout, vmRefreshListener);
            this.recyclerView.setAdapter(MessageListMtViewModelAdapter);
            RefreshBinding.setLoadMoreListener(this.recyclerView, vmLoadMoreListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model or null loading field, false is passed here.
            this.mRefreshLayout.setRefreshing(vmRefreshingGet);
        }
        executeBindingsOn(mLayoutTitle);
    }

    /**
     * Forwards the adapter's load-more request to the model's loadNextPage. setViewModel returns
     * null for a null model, so the binding hands out this listener only while it holds a model.
     */
    public static class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener{
        private MessageListViewModel mViewModel;
        public LoadMoreListener setViewModel(MessageListViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onLoadMoreRequested() {
            mViewModel.loadNextPage();
        }
    }

    /**
     * Same pattern as LoadMoreListener, for swipe-to-refresh, forwarding onRefresh to the model's
     * refresh.
     */
    public static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{
        private MessageListViewModel mViewModel;
        public RefreshListener setViewModel(MessageListViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            mViewModel.refresh();
        }
    }
}
