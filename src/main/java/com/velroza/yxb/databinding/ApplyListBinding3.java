/*
 * Binds an ApplyTabPresenter to a layout made of a root LinearLayout, an included title layout, a
 * tab bar and a non-scrolling pager. setViewModel(...) and invalidateAll() raise dirty bits and
 * request a rebind; executeBindings() takes and clears the bits under the lock, hands the
 * presenter's toolbar model to the included title binding and its adapter to the pager, and always
 * runs the included binding's own pass last. A change reported by the title layout only marks bit
 * 0x1, which reaches the views through that final nested pass.
 */
package com.velroza.yxb.databinding;

import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.apply.list.ApplyTabPresenter;
import com.velroza.yxb.biz.myclient.adapter.FragmentListPagerAdapter;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.NoScrollViewPager;

public class ApplyListBinding3 extends ApplyTabBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Room for 4 bound views; the root at index 0 includes layout_title, whose binding lands
        // at index 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"layout_title"},
                new int[] {2},
                new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // The tab bar has an id but no binding expression, so it is mapped to index 3 through this
        // table.
        sViewsWithIds.put(R.id.tab_apply_list, 3);
    }

    private final LinearLayout linearLayout;
    // bits 0x1: included title layout, 0x2: model, 0x4: full rebind
    private long dirtyFlags = -1L;

    public ApplyListBinding3(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ApplyListBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LayoutTitleBinding) bindings[2]
            , (TabLayout) bindings[3]
            , (NoScrollViewPager) bindings[1]
        );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Covers only this binding's own bits; the included layout is invalidated
                // separately right after.
                dirtyFlags = 0x4L;
        }
        mIncludedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included title binding also counts, even when this binding's own
        // bits are clear.
        if (mIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((ApplyTabPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(ApplyTabPresenter viewModel) {
        this.mModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutTitle(LayoutTitleBinding LayoutTitle, int fieldId) {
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
        TitleBarViewModel mModelToolbar = null;
        FragmentListPagerAdapter mModelAdapter = null;
        ApplyTabPresenter mModel = this.mModel;

        // 0x6 combines the model bit 0x2 and the full-rebind bit 0x4; a title-only pass with bit
        // 0x1 skips both the reads and the view updates below, so the toolbar model and pager
        // adapter keep their last values.
        if ((( dirtyFlags & 0x6L) != 0)) {



                // A null presenter leaves both locals null, so the title binding gets a null model
                // and the pager a null adapter.
                if (mModel != null) {
                    mModelToolbar = mModel.toolbar;
                    mModelAdapter = mModel.adapter;
                }
        }
        if (( dirtyFlags & 0x6L) != 0) {

            this.mIncludedLayout.setViewModel(mModelToolbar);
            this.viewPager.setAdapter(mModelAdapter);
        }
        executeBindingsOn(mIncludedLayout);
    }
}
