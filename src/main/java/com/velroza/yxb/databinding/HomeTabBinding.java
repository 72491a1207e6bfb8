/*
 * Binds the home tab layout: a LinearLayout root, a FrameLayout found by R.id.fl_content and a
 * TabLayout found by R.id.tab_navigator. The MainPresenter passed in is only stored. No observable
 * is registered, and executeBindings only clears the dirty flags, so no pass writes to the views.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.home.presenter.MainPresenter;

public class HomeTabBinding extends HomeTabBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Views with these ids go into the given slots, so mapBindings with 3 slots puts the root
        // in 0, the FrameLayout in 1 and the TabLayout in 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.tab_navigator, 2);
    }

    public HomeTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable slots, which matches
        // onFieldChange handling none.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1], (TabLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // variable id of viewModel
            case 17:
                setViewModel((MainPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MainPresenter viewModel) {
        // Sets no dirty bit and requests no rebind, so hasPendingBindings stays false after this
        // call once the constructor's pass has run.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
