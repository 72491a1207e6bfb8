/*
 * Binds a search result screen to a SearchResultViewModel: its title bar, RecyclerView adapter and
 * layout manager, a click handler for the summary text, and an observable Integer that sets an
 * empty-state container's visibility. setViewModel and onFieldChange set bits in mDirtyFlags (0x1
 * title, 0x2 emptyVisible, 0x4 new model, 0x8 invalidate) and request a rebind. executeBindings
 * takes the bits, reads only what they need, applies the values to the views and then runs the
 * included title binding.
 */
package com.velroza.yxb.databinding;

import android.view.View;

public class SearchEnterpriseBinding extends SearchResultBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 binding slots; the root view (index 0) includes layout_title, whose binding is stored
        // at index 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {4},
            new int[] {com.velroza.yxb.R.layout.layout_title});
        // These views carry ids but no binding expressions, so mapBindings finds them by id: the
        // total count text at 5, the empty image at 6 and the description text at 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velroza.yxb.R.id.tv_total_count, 5);
        sViewsWithIds.put(com.velroza.yxb.R.id.iv_empty, 6);
        sViewsWithIds.put(com.velroza.yxb.R.id.tv_desc, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container at binding index 2 whose visibility follows emptyVisible.
     */
    private final android.widget.RelativeLayout mboundView2;
    /**
     * One click listener reused across rebinds; setValue swaps its target model.
     */
    private ClickListenerImpl mClickListener;

    public SearchEnterpriseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchEnterpriseBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, 0 for the title binding and 1 for emptyVisible; the casts order
        // the views the way the base constructor expects them.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (com.velroza.yxb.databinding.LayoutTitleBinding) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.resultList.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks tested later (0xe and 0xc), so an invalidate refreshes
                // every view.
                mDirtyFlags = 0x8L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the only variable id accepted; any other id returns false and leaves the model
        // unchanged.
        if (17 == variableId) {
            setViewModel((com.velroza.yxb.biz.tibao.enterprise.SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.velroza.yxb.biz.tibao.enterprise.SearchResultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 also lies in both masks, so a new model redoes every read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is registered on viewModel.emptyVisible, despite the handler's name.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.velroza.yxb.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.velroza.yxb.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(android.databinding.ObservableField<java.lang.Integer> ViewModelCount, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableField reports on set, marks bit
        // 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelCountGet = 0;
        // Taking and clearing the bits under the lock keeps a change made during this pass from
        // being lost; it sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Integer> viewModelCount = null;
        com.velroza.yxb.ui.core.TitleBarViewModel viewModelTitleBar = null;
        com.velroza.yxb.biz.tibao.adapter.SearchEnterpriseAdapter viewModelAdapter = null;
        ClickListenerImpl viewModelOnClick = null;
        android.support.v7.widget.LinearLayoutManager viewModelLayoutManager = null;
        com.velroza.yxb.biz.tibao.enterprise.SearchResultViewModel viewModel = this.viewModel;

        // 0xe covers emptyVisible, a new model and invalidate; a title-only change (0x1) skips
        // every read.
        if ((dirtyFlags & 0xeL) != 0) {


            // 0xc means a new model or invalidate; only then are titleBar, layoutManager, adapter
            // and the click handler re-read, so an emptyVisible change alone leaves them as they
            // are.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleBar
                        viewModelTitleBar = viewModel.titleBar;
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.layoutManager;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read (viewModel::onClick)
                        viewModelOnClick = (((mClickListener == null) ? (mClickListener = new ClickListenerImpl()) : mClickListener).setValue(viewModel));
                    }
            }

                    // Runs for any bit in 0xe, so emptyVisible is re-read and re-registered after
                    // every model change as well as its own.
                    if (viewModel != null) {
                        // read viewModel.emptyVisible
                        viewModelCount = viewModel.emptyVisible;
                    }
                    // Moves slot 1 onto the current field; null drops the old registration so a
                    // previous model's field stops triggering rebinds.
                    updateRegistration(1, viewModelCount);


                    // read ViewDataBinding.safeUnbox(viewModel.emptyVisible.get())
                    viewModelCountGet = safeUnbox(viewModelCount != null ? viewModelCount.get() : null);
        }

        if ((dirtyFlags & 0xeL) != 0) {

            // The Integer goes straight to setVisibility; for example, a field holding View.GONE
            // (8) hides the container, while null unboxes to 0, View.VISIBLE.
            this.mboundView2.setVisibility(viewModelCountGet);
        }
        // With a null model, the adapter, layout manager, click listener and title model are all
        // set to null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutTitle.setViewModel(viewModelTitleBar);
            this.resultList.setAdapter(viewModelAdapter);
            this.resultList.setLayoutManager(viewModelLayoutManager);
            this.summaryText.setOnClickListener(viewModelOnClick);
        }
        // Applies the title binding's pending work after its model was set above.
        executeBindingsOn(layoutTitle);
    }
    // Listener Stub Implementations
    public static class ClickListenerImpl implements android.view.View.OnClickListener{
        private com.velroza.yxb.biz.tibao.enterprise.SearchResultViewModel value;
        public ClickListenerImpl setValue(com.velroza.yxb.biz.tibao.enterprise.SearchResultViewModel value) {
            this.value = value;
            // Returns null for a null model so the summary text gets no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
