/*
 * Locates the filter-condition views and keeps a CategoryFilterFragment model, but binds no values
 * into them. No observable is registered, and executeBindings only clears the dirty flags. Callers
 * reach the views through the base class fields.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.specialproduct.model.CategoryFilterFragment;

public class FilterConditionBinding extends FilterConditionBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are found by id; only the root in slot 0 is found by layout tag and has its tag
     * cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back_tv, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.lv_filter_condition, 3);
    }
    // one bit per observed field / variable that still has to be re-bound
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public FilterConditionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilterConditionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: with no watched observables, onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ListView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit any method here sets; hasPendingBindings stays true until
                // the next executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 17 is cast to CategoryFilterFragment; other ids return false.
        if (17 == variableId) {
            setModel((CategoryFilterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. It sets no bit, notifies nothing and requests no rebind, so no view
     * changes when it is called.
     */
    public void setModel(CategoryFilterFragment Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
