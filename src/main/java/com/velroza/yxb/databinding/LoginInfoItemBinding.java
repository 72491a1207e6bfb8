/*
 * Binds a login info item whose only mapped view is its LinearLayout root, and accepts a
 * SplashViewModel through setVariable under variable id 17. The model is stored in the base class
 * field. No observable fields are registered and executeBindings writes nothing to views, so a new
 * model neither changes the dirty flags nor requests a rebind.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.velroza.yxb.biz.login.page.SplashViewModel;

/**
 * Generated Databinding class
 */

public class LoginInfoItemBinding extends LoginInfoItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null because the layout has no ids to map and no includes, so mapBindings
     * yields a one-slot array holding the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    /**
     * 构造器
     *
     * @param bindingComponent bindingComponent
     * @param root root view
     */
    public LoginInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * 构造方法
     *
     * @param bindingComponent bindingComponent
     * @param root root
     * @param bindings view
     */
    private LoginInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 serves as the full-invalidate marker here. Any nonzero value makes
            // hasPendingBindings return true.
            mDirtyFlags = 0x2;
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
        // Any id other than 17 returns false, telling the caller that the variable does not belong
        // to this layout.
        if (17 == variableId) {
            setViewModel((SplashViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SplashViewModel viewModel) {
        // Only stores the model; it sets no dirty bit and calls no requestRebind, unlike
        // LoginValidateBinding.setViewModel.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass, since there are no views to update.
            mDirtyFlags = 0;
        }

    }

}
