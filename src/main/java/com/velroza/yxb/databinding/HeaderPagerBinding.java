/*
 * Maps the header layout's root and three id-mapped views into a PagerBindingBase and accepts a
 * WorkbenchPresenter, without binding any expressions. mapBindings fills a four-slot array, with
 * the root at 0 and the head image, pager and indicator at the indices set in the static block,
 * and the private constructor hands slots 1 to 3 to the base class. The presenter is only stored:
 * setViewModel marks no dirty bit, and executeBindings just takes and clears the flags, so
 * hasPendingBindings turns false after one pass.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.workbench.presenter.WorkbenchPresenter;
import com.velroza.yxb.widget.viewPagerIndicator.IconPageIndicator;

public class HeaderPagerBinding extends PagerBindingBase {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.vp_indicator, 3);
    }

    // views
    private final RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public HeaderPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are registered, so onFieldChange never has a field to route.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ViewPager) bindings[2]
                , (IconPageIndicator) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single invalidate bit; any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable was not taken; a value under
        // 17 that is not a WorkbenchPresenter fails the cast with ClassCastException.
        if (17 == variableId) {
            setViewModel((WorkbenchPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WorkbenchPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
