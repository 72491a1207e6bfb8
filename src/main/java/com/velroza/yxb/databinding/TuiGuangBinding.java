/*
 * Binds a MemberPerformancePresenter to a member list screen: two radio buttons, a RefreshLayout
 * and a RecyclerView that pages with load-more. Changes to the presenter's zizhuChecked,
 * xiaxianChecked and loadingState observables, registered in slots 0 to 2, set bits 0x1, 0x2 and
 * 0x4; a new presenter sets 0x8 and invalidateAll sets 0x10. executeBindings swaps the bits out
 * under the lock, reads the fields whose masks match and updates just those views. Refresh,
 * load-more and tab clicks call back into the presenter through three reusable listener objects.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.binding.RefreshBinding;
import com.velroza.yxb.biz.performancequery.adapter.TuiGuangAdapter;
import com.velroza.yxb.biz.performancequery.area.MemberPerformancePresenter;
import com.velroza.yxb.widget.RefreshLayout;

public class TuiGuangBinding extends TuiGuangBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    // listeners
    private TuiGuangRefreshListener refreshListener;
    private TuiGuangLoadMoreListener loadMoreListener;
    private TuiGuangClickListener clickListener;
    /**
     * Slot 3 of the mapped views; it receives the refresh listener and the refreshing state.
     */
    private final RefreshLayout refreshLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // No includes and no id lookups, so all five views are found through binding tags, with
        // the root in slot 0.
        sViewsWithIds = null;
    }

    public TuiGuangBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TuiGuangBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes firstRadioButton, slot 1 becomes secondRadioButton and slot 4 becomes the
        // RecyclerView, following TuiGuangBindingBase's parameter order; 3 is the observable slot
        // count.
        super(bindingComponent, root, 3,
                (RadioButton) bindings[2], (RadioButton) bindings[1], (RecyclerView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (RefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // A full invalidation before any presenter is set means the first pass writes defaults: no
        // adapter, no listeners, both radios unchecked and no refreshing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id but 17 yields false; a value for 17 that is not a MemberPerformancePresenter
        // throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            // variable id of viewModel
            case 17:
                setViewModel((MemberPerformancePresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MemberPerformancePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 matches all four write masks (for example, 0x8 & 0x1a is 0x8), so the new
            // presenter's values replace every view setting.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots map to zizhuChecked (0), xiaxianChecked (1) and loadingState (2), the order
        // used by updateRegistration.
        switch (localFieldId) {
            case 0:
                return onBooleanChanged0((ObservableBoolean) object, fieldId);
            case 1:
                return onBooleanChanged1((ObservableBoolean) object, fieldId);
            case 2:
                return onBooleanChanged2((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onBooleanChanged0(ObservableBoolean Boolean, int fieldId) {
        // Field id 0 is what ObservableBoolean.set reports. 0x1 is matched only by 0x19 and 0x1f,
        // so a zizhuChecked change rewrites only secondRadioButton.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanChanged1(ObservableBoolean Boolean, int fieldId) {
        // 0x2 is matched by 0x1a, so an xiaxianChecked change updates only firstRadioButton.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanChanged2(ObservableBoolean Boolean, int fieldId) {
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
            // Reading and zeroing the flags together under the lock means that bits set during the
            // view writes below request a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean zizhuCheckedGet = false;
        MemberPerformancePresenter viewModel = this.viewModel;
        boolean loadingStateGet = false;
        boolean xiaxianCheckedGet = false;
        TuiGuangAdapter adapter = null;
        TuiGuangLoadMoreListener loadMoreCallback = null;
        TuiGuangRefreshListener refreshCallback = null;
        TuiGuangClickListener clickCallback = null;
        ObservableBoolean zizhuCheckedObervable = null;
        ObservableBoolean xiaxianCheckedObervable = null;
        ObservableBoolean loadingStateObervable = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                // Each of the three listeners is built at most once and re-pointed here, so
                // swapping the presenter reuses the same objects.
                if (viewModel != null) {
                    refreshCallback = (((refreshListener == null) ? (refreshListener = new TuiGuangRefreshListener()) : refreshListener).setViewModel(viewModel));
                    // read viewModel::loadMore
                    loadMoreCallback = (((loadMoreListener == null) ? (loadMoreListener = new TuiGuangLoadMoreListener()) : loadMoreListener).setViewModel(viewModel));
                }

                if (viewModel != null) {
                    // read viewModel.memberAdapter
                    adapter = viewModel.memberAdapter;
                }

                if (viewModel != null) {
                    // read viewModel::onTabClick
                    clickCallback = (((clickListener == null) ? (clickListener = new TuiGuangClickListener()) : clickListener).setViewModel(viewModel));
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.zizhuChecked
                        zizhuCheckedObervable = viewModel.zizhuChecked;
                    }
                // Re-registering slot 0 against the current presenter's field detaches the
                // previous one. With a null presenter the slot is cleared and zizhuCheckedGet
                // stays false.
                updateRegistration(0, zizhuCheckedObervable);


                if (zizhuCheckedObervable != null) {
                    // read viewModel.zizhuChecked.get()
                    zizhuCheckedGet = zizhuCheckedObervable.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.xiaxianChecked
                        xiaxianCheckedObervable = viewModel.xiaxianChecked;
                    }
                updateRegistration(1, xiaxianCheckedObervable);


                if (xiaxianCheckedObervable != null) {
                    // read viewModel.xiaxianChecked.get()
                    xiaxianCheckedGet = xiaxianCheckedObervable.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.loadingState
                        loadingStateObervable = viewModel.loadingState;
                    }
                updateRegistration(2, loadingStateObervable);


                if (loadingStateObervable != null) {
                    // read viewModel.loadingState.get()
                    loadingStateGet = loadingStateObervable.get();
                }
            }
        }
        // Both radios share clickCallback. A null presenter leaves every value here null, which
        // clears the adapter and every listener.
        if ((dirtyFlags & 0x18L) != 0) {
            RefreshBinding.setRefreshListener(this.refreshLayout, refreshCallback);
            this.firstRadioButton.setOnClickListener(clickCallback);
            this.secondRadioButton.setOnClickListener(clickCallback);
            this.recyclerView.setAdapter(adapter);
            RefreshBinding.setLoadMoreListener(this.recyclerView, loadMoreCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.refreshLayout.setRefreshing(loadingStateGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The binding adapter's setChecked skips the call when the button already has that
            // state, so repeated passes with the same value leave the button alone.
            CompoundButtonBindingAdapter.setChecked(this.firstRadioButton, xiaxianCheckedGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondRadioButton, zizhuCheckedGet);
        }
    }

    // Listener Stub Implementations
    public static class TuiGuangRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private MemberPerformancePresenter viewModel;

        @Override
        public void onRefresh() {
            viewModel.refresh();
        }

        public TuiGuangRefreshListener setViewModel(MemberPerformancePresenter value) {
            this.viewModel = value;
            // Returns null for a null presenter, so the refresh layout gets no listener rather
            // than one whose refresh call would have no target.
            return value == null ? null : this;
        }
    }
    public static class TuiGuangLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        private MemberPerformancePresenter viewModel;

        @Override
        public void onLoadMoreRequested() {
            viewModel.loadMore();
        }

        public TuiGuangLoadMoreListener setViewModel(MemberPerformancePresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }
    public static class TuiGuangClickListener implements android.view.View.OnClickListener {
        private MemberPerformancePresenter viewModel;

        @Override
        public void onClick(android.view.View view) {
            // view is whichever radio button was clicked, because this one listener is set on
            // both.
            viewModel.onTabClick(view);
        }

        public TuiGuangClickListener setViewModel(MemberPerformancePresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }
}
