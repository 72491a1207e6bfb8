/*
 * Binds a tab page whose only bound content is an included title layout. The constructor maps two
 * slots, the root linear layout and the title include, then invalidates everything. setViewModel
 * marks bit 0x1 and schedules a rebind; executeBindings then hands the view model's page helper to
 * the title include and runs that include's pending bindings.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.performancequery.area.PerformanceQueryPage;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class PerformanceTabBinding extends PerformanceTabBindingBase {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    /**
     * No view is looked up by id, so both slots come from tagged views and the include table
     * below.
     */
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes.setIncludes(0
                , new String[]{"layout_title"}
                , new int[]{1}
                , new int[]{R.layout.layout_title});
    }

    // views
    private final LinearLayout rootLayout;
    private final LayoutTitleBinding titleLayout;

    /**
     * Bit 0x1 means a new view model and 0x2 full invalidation. The initial -1 keeps every bit set
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((PerformanceQueryPage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PerformanceQueryPage viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public PerformanceTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PerformanceTabBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {

        // With zero local fields nothing observable is registered, so onFieldChange always reports
        // no change.
        super(bindingComponent, root, 0
        );
        this.titleLayout = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleBarViewModel viewModelPageHelper = null;
        PerformanceQueryPage viewModel = this.viewModel;

        // 0x3 covers both bits. With a null view model, the title include gets a null page helper.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.pageHelper
                viewModelPageHelper = viewModel.pageHelper;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleLayout.setViewModel(viewModelPageHelper);
        }
        // This runs after setViewModel on the include, so the helper just passed in is bound in
        // the same pass.
        executeBindingsOn(this.titleLayout);
    }
}
