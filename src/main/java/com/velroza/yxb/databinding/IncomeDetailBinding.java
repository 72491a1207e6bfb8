/*
 * Maps an income detail layout's root LinearLayout and five id-found views into the base binding,
 * and accepts an IncomeDetail through setVariable. No observable fields are tracked.
 * setIncomeDetail only stores the object, and executeBindings only clears mDirtyFlags, so nothing
 * in this class writes to the views.
 */
package com.velroza.yxb.databinding;

import android.view.View;

import com.velroza.yxb.bean.http.IncomeDetail;

public class IncomeDetailBinding extends IncomeDetailBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        includes = null;

        // Each id maps to a slot: 1 sign, 2 amount, 3 item name, 4 task name and 5 date; slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velroza.yxb.R.id.tv_sign, 1);
        sViewsWithIds.put(com.velroza.yxb.R.id.text_amount, 2);
        sViewsWithIds.put(com.velroza.yxb.R.id.text_itemName, 3);
        sViewsWithIds.put(com.velroza.yxb.R.id.text_taskName, 4);
        sViewsWithIds.put(com.velroza.yxb.R.id.text_date, 5);
    }

    /**
     * Starts with all bits set, so the binding reports pending work before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public IncomeDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five id-found views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private IncomeDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero tracked fields, so no observable is ever registered.
        super(bindingComponent, root, 0
            , (com.velroza.yxb.widget.PriceView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only makes hasPendingBindings return true until the next executeBindings
                // clears it.
                this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1 :
                // Id 1 is the only variable this layout accepts; any other id returns false.
                setIncomeDetail((IncomeDetail) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets no dirty bit and requests no rebind, so a new detail does not start a bind pass.
     */
    public void setIncomeDetail(IncomeDetail incomeDetail) {
        this.incomeDetail = incomeDetail;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // With no registered fields, no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock is all this pass does; no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
