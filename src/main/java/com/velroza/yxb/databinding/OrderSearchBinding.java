/*
 * Binds an OrderSearchViewModel to an order-search screen: a root RelativeLayout plus the
 * inherited search button, order-number field, search icon and included title layout. Setting the
 * model sets bit 0x2 and invalidating sets 0x4. executeBindings then hands the model's titleBar to
 * the title binding and gives the search button a reusable listener that forwards clicks to
 * onSearchClick. The title binding is invalidated, checked for pending work and flushed together
 * with this one.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velroza.yxb.BR;
import com.velroza.yxb.biz.membermanage.viewmodel.OrderSearchViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.LineEditText;

public class OrderSearchBinding extends LayoutBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private OrderSearchClickListener mClickListener;
    // bit 0x1 tracks the title binding, 0x2 the view model, 0x4 marks everything dirty
    private long mDirtyFlags = -1l;
    static {
        // Five slots: the root at 0, the button at 1, the included title layout at 2, and two
        // views found by id at 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"layout_title"}, new int[] {2}, new int[] {com.velroza.yxb.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // The views in this map are found by id, so the constructor clears tags only on the button
        // and the root.
        sViewsWithIds.put(com.velroza.yxb.R.id.iv_order_search, 3);
        sViewsWithIds.put(com.velroza.yxb.R.id.edit_order_no, 4);
    }

    public OrderSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (LineEditText) bindings[4]
            , (com.velroza.yxb.databinding.LayoutTitleBinding) bindings[2]
            , (ImageView) bindings[3]
            );
        this.btnSearch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
         synchronized(this) {
                // A single 0x4 is enough, because it lies inside the 0x6 mask that rebinds the
                // listener and the title model.
                mDirtyFlags = 0x4l;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable accepted, and any other id returns false.
        if (17 == variableId) {
            setViewModel((OrderSearchViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(OrderSearchViewModel ViewModel) {
        // Setting bit 0x2 makes the next pass reattach the listener and title bar, even when the
        // same object is set again.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title binding, and its bit 0x1 lies outside the 0x6 mask tested in
                // executeBindings.
                return onChangeTitleBinding((com.velroza.yxb.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(LayoutTitleBinding titleBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits set during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderSearchViewModel ViewModel = viewModel;
        TitleBarViewModel ViewModelTitleBarDrawable = null;
        OrderSearchClickListener viewModelHandleClickViewModel = null;

        // Example: after setViewModel with a non-null model, dirtyFlags is 0x2, and 0x2 & 0x6 is
        // nonzero. titleBar is read, and the one listener is created if needed and re-pointed at
        // the model. With a null model both stay null.
        if ((dirtyFlags & 0x6l) != 0 && ViewModel != null) {
            // read ViewModel.titleBar
            ViewModelTitleBarDrawable = ViewModel.titleBar;
            OrderSearchClickListener ViewModelClickListener = this.mClickListener;
            if (ViewModelClickListener == null) {
                ViewModelClickListener = new OrderSearchClickListener();
                this.mClickListener = ViewModelClickListener;
            }
            viewModelHandleClickViewModel = ViewModelClickListener.setModel(ViewModel);
        }
        // batch finished
        if ((dirtyFlags & 0x6l) != 0) {

            // A null listener clears the button's click handler.
            this.btnSearch.setOnClickListener(viewModelHandleClickViewModel);
            this.titleBinding.setViewModel(ViewModelTitleBarDrawable);
        }
        executeBindingsOn(titleBinding);
    }
    /**
     * Sends each click, with the clicked view, to the model's onSearchClick. setModel returns null
     * for a null model, so no listener is installed without a model.
     */
    public static class OrderSearchClickListener implements android.view.View.OnClickListener {
        private OrderSearchViewModel model;

        public OrderSearchClickListener setModel(OrderSearchViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onSearchClick(arg0);
        }
    }
}
