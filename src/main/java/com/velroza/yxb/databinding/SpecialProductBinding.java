/*
 * Binds a ProductListPresenter to a filterable product list: two radio buttons in a RadioGroup, a
 * RefreshLayout and a RecyclerView with load-more paging. The presenter's three ObservableBooleans
 * sit in registration slots 0 to 2 and set bits 0x1, 0x2 and 0x4 when they change; setViewModel
 * sets 0x8 and invalidateAll sets 0x10. executeBindings takes and clears the bits, reads only the
 * values whose masks match, and then writes only the matching views. Refresh, load-more and radio
 * clicks go back to the presenter through three listener objects, each created once and re-pointed
 * at every new presenter.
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
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.binding.RefreshBinding;
import com.velroza.yxb.biz.performancequery.adapter.SpecialProductAdapter;
import com.velroza.yxb.biz.performancequery.area.ProductListPresenter;
import com.velroza.yxb.widget.RefreshLayout;

public class SpecialProductBinding extends PerformanceBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Takes slot 3 of the mapped views and receives the refresh listener and the refreshing state.
     */
    private final RefreshLayout refreshLayout;
    // listeners
    private SpecialProductRefreshListener refreshListener;
    private SpecialProductLoadMoreListener loadMoreListener;
    private SpecialProductClickListener clickListener;
    // dirty flag
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RadioGroup is found by id, into slot 5. The other views are placed by their
        // binding tags, six slots in all with the root at 0.
        sViewsWithIds.put(R.id.rg_tuiguang, 5);
    }

    public SpecialProductBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SpecialProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 1, 5 and 4 fill the base class's two radio buttons, its group and its
        // RecyclerView, in the order that its constructor takes them; 3 is the number of
        // observable slots.
        super(bindingComponent, root, 3,
                (RadioButton) bindings[2], (RadioButton) bindings[1], (RadioGroup) bindings[5],
                (RecyclerView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (RefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first pass writes every view, using defaults if no presenter is set
        // yet.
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
        // Ids other than 17 are refused with false; the cast fails for a value that is not a
        // ProductListPresenter.
        boolean variableSet = true;
        switch (variableId) {
            // variable id of viewModel
            case 17:
                setViewModel((ProductListPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ProductListPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 matches every mask, so a new or null presenter rewrites the listeners, the
            // adapter, both checked states and refreshing. A null presenter, for example, clears
            // the adapter and listeners and unchecks both radios.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is selfOperatedSelected, 1 is downlineSelected and 2 is emptyState, as registered
        // in executeBindings; a true return asks the library for a rebind.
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
        // Only field id 0, which ObservableBoolean.set reports, marks the bit. 0x1 then reaches
        // only the 0x19 mask, so only secondRadio's checked state is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanChanged1(ObservableBoolean Boolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanChanged2(ObservableBoolean Boolean, int fieldId) {
        // 0x4 reaches only the 0x1c mask, so an emptyState change just calls setRefreshing.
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
            // Snapshots and clears the flags under the lock, so a bit set while views are being
            // written starts another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand when the presenter is null or a branch is skipped, but each value is
        // written only under the mask whose branch read it.
        boolean selfOperatedSelected = false;
        ProductListPresenter viewModel = this.viewModel;
        boolean downlineSelected = false;
        ObservableBoolean selfOperatedObervable = null;
        SpecialProductLoadMoreListener loadMoreCallback = null;
        SpecialProductRefreshListener refreshCallback = null;
        boolean emptyState = false;
        SpecialProductAdapter productAdapter = null;
        ObservableBoolean downlineObervable = null;
        ObservableBoolean emptyObervable = null;
        SpecialProductClickListener clickCallback = null;

        // 0x1f is any bit. Example: a downlineSelected change sets 0x2. 0x2 & 0x1a is nonzero, but
        // 0x2 & 0x18 and 0x2 & 0x19 are zero, so only firstRadio's checked state is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    // Listeners are created on first use and then reused; their setViewModel
                    // re-points them at the current presenter.
                    if (viewModel != null) {
                        refreshCallback = (((refreshListener == null) ? (refreshListener = new SpecialProductRefreshListener()) : refreshListener).setViewModel(viewModel));
                        // read viewModel::loadNextPage
                        loadMoreCallback = (((loadMoreListener == null) ? (loadMoreListener = new SpecialProductLoadMoreListener()) : loadMoreListener).setViewModel(viewModel));
                    }

                if (viewModel != null) {
                    // read viewModel.productAdapter
                    productAdapter = viewModel.productAdapter;
                }

                // One click listener serves both radios and passes the clicked view to
                // onFilterChecked, so the presenter receives the radio that was pressed.
                if (viewModel != null) {
                    // read viewModel::onFilterChecked
                    clickCallback = (((clickListener == null) ? (clickListener = new SpecialProductClickListener()) : clickListener).setViewModel(viewModel));
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.selfOperatedSelected
                        selfOperatedObervable = viewModel.selfOperatedSelected;
                    }
                // Moves slot 0's registration to the current presenter's field, or drops it for a
                // null presenter, so an old presenter's changes no longer mark 0x1.
                updateRegistration(0, selfOperatedObervable);


                if (selfOperatedObervable != null) {
                    // read viewModel.selfOperatedSelected.get()
                    selfOperatedSelected = selfOperatedObervable.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.downlineSelected
                        downlineObervable = viewModel.downlineSelected;
                    }
                updateRegistration(1, downlineObervable);


                if (downlineObervable != null) {
                    // read viewModel.downlineSelected.get()
                    downlineSelected = downlineObervable.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.emptyState
                        emptyObervable = viewModel.emptyState;
                    }
                updateRegistration(2, emptyObervable);


                if (emptyObervable != null) {
                    // read viewModel.emptyState.get()
                    emptyState = emptyObervable.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null presenter every value here is null, so the refresh, click and load-more
            // listeners and the adapter are all removed.
            RefreshBinding.setRefreshListener(this.refreshLayout, refreshCallback);
            this.firstRadio.setOnClickListener(clickCallback);
            this.secondRadio.setOnClickListener(clickCallback);
            this.recyclerView.setAdapter(productAdapter);
            RefreshBinding.setLoadMoreListener(this.recyclerView, loadMoreCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.refreshLayout.setRefreshing(emptyState);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // firstRadio follows downlineSelected and secondRadio follows selfOperatedSelected.
            // The binding adapter's setChecked changes a button only when its state differs.
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, downlineSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondRadio, selfOperatedSelected);
        }
    }

    // Listener Stub Implementations
    public static class SpecialProductRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private ProductListPresenter viewModel;

        @Override
        public void onRefresh() {
            // viewModel is non-null whenever this binding has attached the listener, since
            // setViewModel returns null for a null presenter, and that null is what the views
            // receive.
            viewModel.reload();
        }

        public SpecialProductRefreshListener setViewModel(ProductListPresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }
    public static class SpecialProductLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        private ProductListPresenter viewModel;

        @Override
        public void onLoadMoreRequested() {
            viewModel.loadNextPage();
        }

        public SpecialProductLoadMoreListener setViewModel(ProductListPresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }
    public static class SpecialProductClickListener implements android.view.View.OnClickListener {
        private ProductListPresenter viewModel;

        @Override
        public void onClick(android.view.View view) {
            viewModel.onFilterChecked(view);
        }

        public SpecialProductClickListener setViewModel(ProductListPresenter value) {
            this.viewModel = value;
            // A null input gives a null output, which lets executeBindings pass the result
            // straight to both radios.
            return value == null ? null : this;
        }
    }
}
