/*
 * Binds a performance query screen from its view model. The constructor maps the layout into five
 * slots, gives the frame container and the title include to the base, keeps the two linear layouts
 * and the query include, then forces a full first bind. setViewModel marks a dirty bit and
 * schedules a rebind. executeBindings clears the bits under the lock and, when needed, pushes the
 * summary panel and the title bar into the two includes before running their own pending bindings.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.performancequery.area.PerformanceQueryView;
import com.velroza.yxb.biz.performancequery.area.SummaryPanel;
import com.velroza.yxb.ui.core.TitleViewModel;

public class PerformanceQueryBinding2 extends PerformanceQueryBindingBase {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        // In the five-slot table, the view in slot 1 holds two includes: the white title goes to
        // slot 2 and the two-line query layout to slot 3. The casts in the private constructor
        // rely on these indices.
        sIncludes.setIncludes(1
                , new String[]{"layout_title_white", "home_performance_query_two_line"}
                , new int[]{2, 3}
                , new int[]{R.layout.layout_title_white, R.layout.home_performance_query_two_line});
        sViewsWithIds = new SparseIntArray();
        // The container has no binding tag, so it is found by its id and stored in slot 4.
        sViewsWithIds.put(R.id.fl_container, 4);
    }

    // views
    private final LinearLayout headerLayout;
    private final LinearLayout contentLayout;
    private final PerformanceQueryBaseBinding2 includedQuery;

    /**
     * Bit 0x1 means the title include changed, 0x2 a new view model and 0x4 full invalidation.
     * Starting at -1 marks every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        includedTitle.invalidateAll();
        includedQuery.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        if (includedQuery.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((PerformanceQueryView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PerformanceQueryView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public PerformanceQueryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PerformanceQueryBinding2(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {

        super(bindingComponent, root, 1
                , (FrameLayout) bindings[4]
                , (TitleWhiteBinding) bindings[2]
        );
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.includedQuery = (PerformanceQueryBaseBinding2) bindings[3];
        setContainedBinding(this.includedQuery);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((com.velroza.yxb.databinding.TitleWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(TitleWhiteBinding Title, int fieldId) {
        // Only a whole-value change (field id 0) sets bit 0x1. That bit is outside the 0x6 mask,
        // so on its own it leads only to executeBindingsOn for the includes, and their view models
        // are not pushed again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleViewModel viewModelTitleBar = null;
        SummaryPanel viewModelSummaryViews = null;
        PerformanceQueryView viewModel = this.viewModel;

        // 0x6 means a new view model (0x2) or full invalidation (0x4). With a null view model,
        // both includes are given null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                // read viewModel.summaryViews
                viewModelSummaryViews = viewModel.summaryViews;
                // read viewModel.titleBar
                viewModelTitleBar = viewModel.titleBar;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedQuery.setItem(viewModelSummaryViews);
            this.includedTitle.setViewModel(viewModelTitleBar);
        }
        // These run after the variables are pushed, so each include binds the values just set in
        // the same pass.
        executeBindingsOn(this.includedTitle);
        executeBindingsOn(this.includedQuery);
    }
}
