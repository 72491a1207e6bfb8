/*
 * Binds a frame screen's title bar to the titleBar of an EnterpriseDetailPresenter2. setViewModel
 * and invalidateAll set bits in dirtyFlags. executeBindings takes and clears those bits, passes
 * the presenter's titleBar (or null) to the included title binding, and then runs that binding's
 * pending work. Apart from the title binding, no observable is watched.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.enterprise.EnterpriseDetailPresenter2;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class TitleFrameBinding extends TitleFrameBaseBinding {

    /**
     * Three slots: 0 is the root LinearLayout, 1 the included title binding, and 2 the frame found
     * by id.
     */
    private static final IncludedLayouts sIncludes
            = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.framelayout_enterpris, 2);
    }

    private final LinearLayout rootLayout;
    // bit 0: title layout, bit 1: view model, bit 2: invalidate all
    private long dirtyFlags = -1;

    public TitleFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, used for the title binding.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (LayoutTitleBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4, which the 0x6 mask catches on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Accepts only variable id 17, cast to EnterpriseDetailPresenter2; any other id returns
        // false.
        if (17 == variableId) {
            setViewModel((EnterpriseDetailPresenter2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 1 (0x2), which the 0x6 mask catches, so the next pass re-reads titleBar. A null
     * presenter makes that pass hand null to the title binding.
     */
    public void setViewModel(EnterpriseDetailPresenter2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0. Bit 0 lies outside the 0x6 mask, so it just forces a pass in
     * which executeBindingsOn refreshes the title.
     */
    private boolean onChangeTitleLayout(LayoutTitleBinding TitleLayout, int fieldId) {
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
        // Snapshot and clear under the lock, so a bit set during the pass schedules another pass
        // instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleBarViewModel titleLayoutHeader = null;
        EnterpriseDetailPresenter2 viewModel = this.viewModel;

        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.titleBar
                titleLayoutHeader = viewModel.titleBar;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setViewModel(titleLayoutHeader);
        }
        executeBindingsOn(titleLayout);
    }
}
