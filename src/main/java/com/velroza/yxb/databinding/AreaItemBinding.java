/*
 * Binds an area row layout: a RelativeLayout root holding a CheckBox and a TextView, both found by
 * id and exposed through the CheckTextBindingBase fields. It declares no variables or observable
 * fields. The dirty flag is set on construction or by invalidateAll, which marks the binding as
 * pending, and executeBindings clears it again.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;

/**
 * Generated Databinding class
 */

public class AreaItemBinding extends CheckTextBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the array has 3
     * entries.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_area, 1);
        sViewsWithIds.put(R.id.tv_area_name, 2);
    }

    /**
     * 构造器
     *
     * @param bindingComponent bindingComponent
     * @param root             root view
     */
    public AreaItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * 构造方法
     *
     * @param bindingComponent bindingComponent
     * @param root             root
     * @param bindings         view
     */
    private AreaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (CheckBox) bindings[1],
                (TextView) bindings[2]);
        // Slot 0 is the root view; its layout tag is cleared once mapBindings has used it to find
        // the view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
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
        return variableSet;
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
            // Resetting the flags to zero is all this pass does, so hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }

    }

}
