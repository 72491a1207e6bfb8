/*
 * Binds the reject-apply layout, which has no data expressions. The constructor maps six view
 * slots, passes the five views found by id to the base and marks itself dirty; a rebind only
 * clears that dirty state.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;

public class RejectApplyBinding extends RejectApplyBaseBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each of the five views is found by id into slots 1 to 5; slot 0 is the tagged root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.et_reject_apply, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.btn_reject_confirm, 5);
    }

    public RejectApplyBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private RejectApplyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Observable slot count is 0, since no field is listened to, so onFieldChange has nothing
        // to route.
        super(bindingComponent, view, 0, (Button) bindings[5], (EditText) bindings[3], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Reports every variable as accepted but stores nothing.
        return true;
    }
}
