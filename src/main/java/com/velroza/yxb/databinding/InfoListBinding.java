/*
 * Binds the info list layout. The public constructor maps the inflated tree into a three-slot
 * array, passes the list and refresh views to the base, then marks itself dirty. No view is driven
 * by data, so a rebind only clears the dirty state, and the presenter is simply stored.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.product.presenter.EarningsProductPresenter;
import com.velroza.yxb.widget.pulltoreflesh.RefreshLayout;

public class InfoListBinding extends InfoListBaseBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for views found by id rather than by binding tag: the refresh
     * layout lands in slot 1 and the list in slot 2, which the private constructor casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.layout_refresh, 1);
        sViewsWithIds.put(R.id.info_list, 2);
    }

    public InfoListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private InfoListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ListView) bindings[2], (RefreshLayout) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Leaves a nonzero dirty word and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs once.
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (17 != i) {
            return false;
        }
        setViewModel((EarningsProductPresenter) obj);
        return true;
    }

    /**
     * Only stores the presenter; no dirty bit is set and no rebind is requested, because
     * executeBindings reads nothing from it.
     */
    public void setViewModel(EarningsProductPresenter earningsProductPresenter) {
        this.viewModel = earningsProductPresenter;
    }
}
