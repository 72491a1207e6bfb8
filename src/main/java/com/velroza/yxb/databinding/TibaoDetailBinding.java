/*
 * Binds a two-list detail screen to a QualificationUploadPresenter. Two list views get the
 * presenter's required and optional adapters and share one item-click handler, a confirm button
 * gets a click handler, and two ObservableInt fields set the visibility of a content layout and a
 * text view. setViewModel and onFieldChange set bits in mDirtyFlags (0x1 title, 0x2
 * requiredVisible, 0x4 optionalVisible, 0x8 new presenter, 0x10 invalidate) and request a rebind.
 * executeBindings takes the bits, reads only what they need, applies the values and then runs the
 * included title binding.
 */
package com.velroza.yxb.databinding;

import android.view.View;

public class TibaoDetailBinding extends ListPanelBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 binding slots; the root view includes layout_title, whose binding is stored at index
        // 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {6},
            new int[] {com.velroza.yxb.R.layout.layout_title});
        // Null means no view is found by id alone; every bound view is located through its tag.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Both listener objects are created on first use and kept; setValue swaps the presenter they
     * forward to.
     */
    private ClickListenerImpl mClickListener;
    private ItemClickListenerImpl mItemClickListener;

    public TibaoDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TibaoDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 the title binding, 1 requiredVisible, 2 optionalVisible;
        // indices 5, 3, 4, 2, 6 and 1 become the confirm button, content layout, the two list
        // views, the title binding and the text view.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.sollavex.kkmy.widget.MyListView) bindings[4]
            , (com.sollavex.kkmy.widget.MyListView) bindings[2]
            , (com.velroza.yxb.databinding.LayoutTitleBinding) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.contentLayout.setTag(null);
        this.firstListView.setTag(null);
        this.secondListView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask tested later (0x1e, 0x18, 0x1a, 0x1c), so every view is
                // refreshed.
                mDirtyFlags = 0x10L;
        }
        // titleLayout is the included title binding and keeps its own dirty flags.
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
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the only variable id accepted; any other id returns false.
        if (17 == variableId) {
            setViewModel((com.velroza.yxb.biz.tibao.enterprise.QualificationUploadPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.velroza.yxb.biz.tibao.enterprise.QualificationUploadPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 also lies in every mask, so a new presenter redoes every read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 2 hold the presenter's requiredVisible and optionalVisible ObservableInt
        // fields.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.velroza.yxb.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelFirstCount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSecondCount((android.databinding.ObservableInt) object, fieldId);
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
    private boolean onChangeViewModelFirstCount(android.databinding.ObservableInt ViewModelFirstCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only fieldId 0, the whole-object change reported when the value is set,
                    // marks the binding dirty.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondCount(android.databinding.ObservableInt ViewModelSecondCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets a change made during this pass set fresh bits and schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFirstCountGet = 0;
        com.velroza.yxb.ui.core.TitleBarViewModel viewModelTitleBar = null;
        // Read once so the whole pass works against one presenter; null leaves every local at null
        // or 0.
        com.velroza.yxb.biz.tibao.enterprise.QualificationUploadPresenter viewModel = this.viewModel;
        com.velroza.yxb.adapter.BindingListAdapter<com.velroza.yxb.biz.tibao.enterprise.PictureItemViewModel> viewModelSecondAdapter = null;
        com.velroza.yxb.adapter.BindingListAdapter<com.velroza.yxb.biz.tibao.enterprise.PictureItemViewModel> viewModelFirstAdapter = null;
        int viewModelSecondCountGet = 0;
        ItemClickListenerImpl viewModelOnItemClick = null;
        android.databinding.ObservableInt viewModelFirstCount = null;
        android.databinding.ObservableInt viewModelSecondCount = null;
        ClickListenerImpl viewModelOnClick = null;

        // 0x1e is the union of every bit that needs a presenter read; a title-only change (0x1)
        // skips straight to executeBindingsOn.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x18 means a new presenter or invalidate; only then are both adapters, the title bar
            // and the two listeners re-read.
            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null presenter the adapters and listeners stay null, which clears
                    // them from both lists and the button.
                    if (viewModel != null) {
                        // read viewModel.optionalAdapter
                        viewModelSecondAdapter = viewModel.optionalAdapter;
                        // read viewModel.titleBar
                        viewModelTitleBar = viewModel.titleBar;
                        // read viewModel.requiredAdapter
                        viewModelFirstAdapter = viewModel.requiredAdapter;


                        // read (viewModel::onItemClick)
                        viewModelOnItemClick = (((mItemClickListener == null) ? (mItemClickListener = new ItemClickListenerImpl()) : mItemClickListener).setValue(viewModel));
                        // read (viewModel::onClick)
                        viewModelOnClick = (((mClickListener == null) ? (mClickListener = new ClickListenerImpl()) : mClickListener).setValue(viewModel));
                    }
            }
            // 0x1a covers requiredVisible (0x2), a new presenter and invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.requiredVisible
                        viewModelFirstCount = viewModel.requiredVisible;
                    }
                    // Moves slot 1 onto the current field; null drops the previous registration.
                    updateRegistration(1, viewModelFirstCount);


                    // ObservableInt.get returns an int with no unboxing; with no field the value
                    // stays 0, View.VISIBLE.
                    if (viewModelFirstCount != null) {
                        // read viewModel.requiredVisible.get()
                        viewModelFirstCountGet = viewModelFirstCount.get();
                    }
            }
            // 0x1c covers optionalVisible (0x4), a new presenter and invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.optionalVisible
                        viewModelSecondCount = viewModel.optionalVisible;
                    }
                    // Moves slot 2 onto the current field; null drops the previous registration.
                    updateRegistration(2, viewModelSecondCount);


                    if (viewModelSecondCount != null) {
                        // read viewModel.optionalVisible.get()
                        viewModelSecondCountGet = viewModelSecondCount.get();
                    }
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {

            this.confirmButton.setOnClickListener(viewModelOnClick);
            this.firstListView.setAdapter(viewModelFirstAdapter);
            // Both lists share the same item listener; the presenter's onItemClick receives the
            // clicked AdapterView as its first argument, so the two lists can still be told apart.
            this.firstListView.setOnItemClickListener(viewModelOnItemClick);
            this.secondListView.setAdapter(viewModelSecondAdapter);
            this.secondListView.setOnItemClickListener(viewModelOnItemClick);
            this.titleLayout.setViewModel(viewModelTitleBar);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // requiredVisible drives the content layout; for example, a value of 8 (View.GONE)
            // hides it.
            this.contentLayout.setVisibility(viewModelFirstCountGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // optionalVisible drives titleText the same way.
            this.titleText.setVisibility(viewModelSecondCountGet);
        }
        // Applies the title binding's pending work after its model was set above.
        executeBindingsOn(titleLayout);
    }
    // Listener Stub Implementations
    public static class ClickListenerImpl implements android.view.View.OnClickListener{
        private com.velroza.yxb.biz.tibao.enterprise.QualificationUploadPresenter value;
        public ClickListenerImpl setValue(com.velroza.yxb.biz.tibao.enterprise.QualificationUploadPresenter value) {
            this.value = value;
            // Returns null for a null presenter so the button gets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static class ItemClickListenerImpl implements android.widget.AdapterView.OnItemClickListener{
        private com.velroza.yxb.biz.tibao.enterprise.QualificationUploadPresenter value;
        public ItemClickListenerImpl setValue(com.velroza.yxb.biz.tibao.enterprise.QualificationUploadPresenter value) {
            this.value = value;
            // Returns null for a null presenter so both lists get no item listener.
            return value == null ? null : this;
        }
        @Override
        public void onItemClick(android.widget.AdapterView arg0, android.view.View arg1, int arg2, long arg3) {
            // Forwards all four arguments unchanged to the presenter.
            this.value.onItemClick(arg0, arg1, arg2, arg3); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
