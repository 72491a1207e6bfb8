/*
 * Binds a SearchViewModel to a layout made of a root LinearLayout, an included search title and
 * the fl_container frame. setViewModel stores the model and sets bit 0x1. executeBindings then
 * passes the model to the included search title binding and runs that binding. No observables are
 * tracked, so only setViewModel or invalidateAll leads to a new bind.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.SearchViewModel;

public class SearchTitleFrameBinding extends FrameBindingBase {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is the view model and 0x2 a full invalidation. The field starts at -1, and then the
     * constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final SearchTitleBinding mboundView2;
    private final LinearLayout mboundView0;

    static {
        sIncludes = new IncludedLayouts(3);
        // Root slot 0 includes layout_search_title into slot 1, while fl_container is found by its
        // id and placed in slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_search_title"}, new int[]{1}, new int[]{R.layout.layout_search_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 2);
    }

    public SearchTitleFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchTitleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields: nothing is observed, which is why onFieldChange always
        // returns false.
        super( bindingComponent, root, 0
                , (FrameLayout) bindings[2]
        );
        this.mboundView2 = (SearchTitleBinding) bindings[1];
        setContainedBinding(mboundView2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        // Variable id 5, the view model, is the only one handled; any other id returns false.
        case 5 :
            setViewModel((SearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The search title include is invalidated as well, so it also rebinds fully.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel model = mViewModel;

        // Mask 0x3 matches either bit, so a full invalidation also sends the model again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setViewModel(model);
        }
        // Runs the included binding's pending work, including the model that was just passed to
        // it.
        executeBindingsOn(mboundView2);
    }
}
