/*
 * Binds a MyClientViewModel to the my-client screen: five counter texts, a refresh layout, two
 * clickable header areas and a list. setViewModel(...) and six field observers set dirty bits and
 * request a rebind; executeBindings() copies and clears the bits under the lock, rereads the
 * affected model fields and only then writes the views. On a model change it also repoints three
 * cached handler objects, for refresh, load-more and clicks, at the new model. Texts land by
 * position: untraderUserCount in the first, traderUserCount in the second, orderCount in the
 * third, traderAmount in the fourth and totalOperationAmount in the fifth.
 */
package com.velroza.yxb.databinding;

import android.databinding.ObservableBoolean;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.binding.RefreshBinding;
import com.velroza.yxb.biz.myclient.adapter.MyClientListAdapter;
import com.velroza.yxb.biz.myclient.viewmodel.MyClientViewModel;
import com.velroza.yxb.widget.RefreshLayout;

/**
 * Binds MyClientViewModel to the my-client layout. Each observed field owns one dirty bit, and executeBindings()
 * only touches views whose mask overlaps the pending bits. An unrelated change therefore leaves
 * the other views alone.
 */
public class MyClientBinding extends AbstractMyClientBinding {

    /**
     * No included layouts; every view is found by its binding tag except the three listed below by
     * id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views have ids but no binding expression, so they are mapped to indexes 9 to 11,
        // after the tagged views at 0 to 8.
        sViewsWithIds.put(R.id.bar_layout, 9);
        sViewsWithIds.put(R.id.v_gap, 10);
        sViewsWithIds.put(R.id.v_split_line, 11);
    }

    /**
     * Created on the first pass that has a model and reused afterwards; only its model reference
     * changes.
     */
    private RefreshHandler refreshListener;
    private LoadMoreHandler loadMoreListener;
    private ClickHandler clickListener;
    // bits 0x1-0x20: observed fields, 0x40: view model, 0x80: full rebind
    private long dirtyFlags = -1L;

    public MyClientBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the total of bound views: nine tagged plus the three id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MyClientBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 6 local fields, one per observed view-model field. Each index must match the
        // case of the same number in onFieldChange(int, Object, int).
        super(bindingComponent, root, 6
                , (AppBarLayout) bindings[9]
                , (RefreshLayout) bindings[0]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (View) bindings[10]
                , (View) bindings[11]
        );
        // The app bar and the two id-only plain views carry no binding tag, so only the nine
        // tagged views are cleared here.
        this.refreshLayout.setTag(null);
        this.topClickLayout.setTag(null);
        this.bottomClickLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x80 is in every mask used in executeBindings(), so no pending work is
            // lost.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending bit means a pass is still due, including the -1 that is set before invalidateAll() first
        // runs.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false and the model stays as it
        // was.
        if (17 == variableId) {
            setViewModel((MyClientViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MyClientViewModel viewModel) {
        // Stored before 0x40 is raised, so any later executeBindings() sees the new model together with the bit.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding under the same id 17 that setVariable(...) accepts.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A localFieldId outside 0 to 5 returns false, so the change sets no bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFirstText((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelSecondText((android.databinding.ObservableField<Spanned>) object, fieldId);
            case 2:
                return onChangeViewModelThirdText((android.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelFourthText((android.databinding.ObservableField<Spanned>) object, fieldId);
            case 4:
                return onChangeViewModelFifthText((android.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFirstText(android.databinding.ObservableField<String> viewModelFirstText, int fieldId) {
        // fieldId 0 means the whole value changed; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondText(android.databinding.ObservableField<Spanned> viewModelSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThirdText(android.databinding.ObservableField<String> viewModelThirdText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFourthText(android.databinding.ObservableField<Spanned> viewModelFourthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFifthText(android.databinding.ObservableField<String> viewModelFifthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change reported while the views
        // are being written sets fresh bits and gets its own later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelFirstTextGet = null;
        String lviewModelThirdTextGet = null;
        boolean viewModelLoadingGet = false;
        android.databinding.ObservableField<String> viewModelFirstText = null;
        Spanned viewModelSecondTextGet = null;
        android.databinding.ObservableField<String> viewModelThirdText = null;
        Spanned viewModelFourthTextGet = null;
        android.databinding.ObservableField<Spanned> viewModelSecondText = null;
        android.databinding.ObservableField<String> viewModelFifthText = null;
        MyClientViewModel viewModel = this.viewModel;
        RefreshHandler viewModelReloadAndViewModel = null;
        LoadMoreHandler viewModelLoadMoreAndViewModel = null;
        String lviewModelFifthTextGet = null;
        MyClientListAdapter viewModelAdapter = null;
        android.databinding.ObservableField<Spanned> viewModelFourthText = null;
        ClickHandler viewModelOnClickAndViewModel = null;
        ObservableBoolean viewModelLoading = null;

        // 0xff covers all eight bits; with none pending no field is read and no view is written.
        if ((0xffL & dirtyFlags) != 0) {
            // Each mask is the field's own bit plus 0x40 and 0x80. For 0xc1 the untraderUserCount
            // field is reread when bit 0x1, a new model (0x40) or a full rebind (0x80) is pending,
            // and skipped when only, say, 0x20 for loading is set.
            if (( dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelFirstText = viewModel.untraderUserCount;
                }

                // Called even when viewModelFirstText is null. Slot 0 must match case 0 of onFieldChange(int,
                // Object, int).
                updateRegistration(0, viewModelFirstText);


                if (viewModelFirstText != null) {
                    viewModelFirstTextGet = viewModelFirstText.get();
                }
            }
            // 0xc0 has no field bit, so the handlers and the adapter change only with a new model
            // or a full rebind.
            if (( dirtyFlags & 0xc0L) != 0) {

                    // With a null model the handler locals stay null, so the views below get null
                    // listeners and a null adapter.
                    if (viewModel != null) {
                        // Creates the handler once per binding; later passes reuse the same
                        // instance and only repoint it.
                        viewModelReloadAndViewModel = ( this.refreshListener == null) ? ( this.refreshListener = new RefreshHandler()) : this.refreshListener;
                        // withViewModel(...) returns the handler itself for a non-null model,
                        // which is the only case reached here.
                        viewModelReloadAndViewModel = viewModelReloadAndViewModel.withViewModel(viewModel);
                        viewModelAdapter = viewModel.adapter;
                        viewModelLoadMoreAndViewModel = ( this.loadMoreListener == null) ? ( this.loadMoreListener = new LoadMoreHandler()) : this.loadMoreListener;
                        viewModelLoadMoreAndViewModel = viewModelLoadMoreAndViewModel.withViewModel(viewModel);

                        viewModelOnClickAndViewModel = ( this.clickListener == null) ? ( this.clickListener = new ClickHandler()) : this.clickListener;
                        viewModelOnClickAndViewModel = viewModelOnClickAndViewModel.withViewModel(viewModel);
                    }
            }
            if (( dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    viewModelSecondText = viewModel.traderAmount;
                }

                // Slot 1 matches case 1 of onFieldChange(int, Object, int); the same index rule
                // holds for slots 2 to 5 below.
                updateRegistration(1, viewModelSecondText);


                if (viewModelSecondText != null) {
                    viewModelSecondTextGet = viewModelSecondText.get();
                }
            }
            if (( dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    viewModelThirdText = viewModel.traderUserCount;
                }
                updateRegistration(2, viewModelThirdText);

                if (viewModelThirdText != null) {
                    lviewModelThirdTextGet = viewModelThirdText.get();
                }
            }
            if (( dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    viewModelFourthText = viewModel.totalOperationAmount;
                }

                updateRegistration(3, viewModelFourthText);

                if (viewModelFourthText != null) {
                    viewModelFourthTextGet = viewModelFourthText.get();
                }
            }
            if (( dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    viewModelFifthText = viewModel.orderCount;
                }
                updateRegistration(4, viewModelFifthText);

                if (viewModelFifthText != null) {
                    lviewModelFifthTextGet = viewModelFifthText.get();
                }
            }
            if (( dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }

                updateRegistration(5, viewModelLoading);

                if (viewModelLoading != null) {
                    // A missing model or field leaves false, so the refresh indicator is turned
                    // off.
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
        }
        // View writes happen only after all reads, so each view gets values taken in this same
        // pass.
        if (( dirtyFlags & 0xc0L) != 0) {
            RefreshBinding.setRefreshListener(this.refreshLayout, viewModelReloadAndViewModel);
            // Both header areas share one click handler; the model's onClick(...) receives the
            // tapped view.
            this.topClickLayout.setOnClickListener(viewModelOnClickAndViewModel);
            this.bottomClickLayout.setOnClickListener(viewModelOnClickAndViewModel);
            this.recyclerView.setAdapter(viewModelAdapter);
            // Passed to RefreshBinding together with the list; with a null model the handler
            // passed is null.
            RefreshBinding.setLoadMoreListener(this.recyclerView, viewModelLoadMoreAndViewModel);
        }
        if (( dirtyFlags & 0xe0L) != 0) {

            this.refreshLayout.setRefreshing(viewModelLoadingGet);

        }
        if (( dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, viewModelFirstTextGet);
        }
        // The second text view shows traderUserCount (slot 2, bit 0x4), not the second observed
        // field.
        if (( dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, lviewModelThirdTextGet);
        }
        // The third shows orderCount (slot 4, bit 0x10).
        if (( dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, lviewModelFifthTextGet);
        }
        // The fourth shows the Spanned traderAmount (slot 1, bit 0x2).
        if (( dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextView, viewModelSecondTextGet);
        }
        // The fifth shows the Spanned totalOperationAmount (slot 3, bit 0x8).
        if (( dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fifthTextView, viewModelFourthTextGet);
        }
    }

    /**
     * Forwards a swipe refresh to the model's reload(); the instance is kept by the binding and
     * repointed on each model change.
     */
    public static class RefreshHandler implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
        private MyClientViewModel viewModel;

        public RefreshHandler withViewModel(MyClientViewModel value) {
            this.viewModel = value;
            // Returns null for a null model so no listener tied to a missing model is handed out;
            // the stored reference is still replaced.
            return (value == null) ? null : this;
        }

        @Override
        public void onRefresh() {
            // Expects withViewModel(...) to have been given a non-null model; executeBindings()
            // only calls it that way.
            this.viewModel.reload();
        }
    }

    /**
     * Forwards the list adapter's load-more request to the model's loadMore(), under the same
     * withViewModel(...) rule as RefreshHandler.
     */
    public static class LoadMoreHandler implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
        private MyClientViewModel viewModel;

        public LoadMoreHandler withViewModel(MyClientViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onLoadMoreRequested() {
            this.viewModel.loadMore();
        }
    }

    /**
     * Forwards clicks on either header area to the model's onClick(...), passing the clicked view
     * through.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        private MyClientViewModel viewModel;

        public ClickHandler withViewModel(MyClientViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClick(view);
        }
    }
}
