/*
 * Shows one string in a list row's TextView. setItem, or setVariable with id 1, stores the string,
 * sets dirty bit 0x1 and asks for a rebind; executeBindings later copies the string into typeText.
 * The dirty flags are read and written only while synchronized on the binding. executeBindings
 * takes and clears them in one step, so a setItem made after that step marks new work for another
 * pass.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds one enterprise type row (item_enterprise_detailed_type): the type name in variable 1.
 * Dirty bits: 0x1 the item variable, 0x2 a full invalidate.
 */
public class ItemEnterpriseDetailedTypeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 rather
     * than OR-ing, so the first pass still writes the text.
     */
    private long mDirtyFlags = -1;

    public final TextView typeText;
    protected String item;
    private final LinearLayout rootLayout;

    public ItemEnterpriseDetailedTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root LinearLayout and slot 1 the TextView; with no id table,
        // mapBindings finds both through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEnterpriseDetailedTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch(variableId) {
            case 1 :
                setItem((String) variable);
                return true;
        }
        return false;
    }

    public void setItem(String item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String item = this.item;
        // Mask 0x3 runs the write when the item was set (0x1) or after a full invalidate (0x2); a
        // null item clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
            String value = item != null ? item.toString() : null;
            TextViewBindingAdapter.setText(this.typeText, value);
        }
    }
}
