/*
 * Binds a relative layout with an included title bar and a content frame to a
 * SearchEnterpriseViewModel, reading only the model's titleBar. The bits in mDirtyFlags are 0x1
 * for a title change, 0x2 for a new model and 0x4 for invalidate. A new model or an invalidate
 * (mask 0x6) passes the title bar model to the included binding, and executeBindings then runs
 * that binding's own pending work.
 */
package com.velroza.yxb.databinding;

import android.view.View;

public class TitleRelativeBinding extends TitleFrameBinding2  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 3 binding slots: the root at 0, the included layout_title at 1 and the content frame at
        // 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.velroza.yxb.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The content frame has an id but no binding expressions, so mapBindings finds it by id at
        // index 2.
        sViewsWithIds.put(com.velroza.yxb.R.id.content, 2);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public TitleRelativeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleRelativeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the included title binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.velroza.yxb.databinding.LayoutTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in mask 0x6, so invalidating re-reads the title bar model.
                mDirtyFlags = 0x4L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the only variable id accepted; any other id returns false.
        if (17 == variableId) {
            setViewModel((com.velroza.yxb.biz.tibao.enterprise.SearchEnterpriseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.velroza.yxb.biz.tibao.enterprise.SearchEnterpriseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in mask 0x6, so a new model pushes its title bar to the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.velroza.yxb.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.velroza.yxb.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Bit 0x1 is outside mask 0x6, so a title-only change skips the model read and just runs
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a change made during this pass from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velroza.yxb.ui.core.TitleBarViewModel viewModelTitleBar = null;
        com.velroza.yxb.biz.tibao.enterprise.SearchEnterpriseViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves the title bar model null, which is then passed to the
                // included binding.
                if (viewModel != null) {
                    // read viewModel.titleBar
                    viewModelTitleBar = viewModel.titleBar;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutTitle.setViewModel(viewModelTitleBar);
        }
        // Runs after setViewModel above, so the title bar shows the new model in this same pass.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
