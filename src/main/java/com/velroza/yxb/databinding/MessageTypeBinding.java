/*
 * Binds a MessageTypeViewModel's title bar and adapter to an included title layout and a recycler
 * view. Nothing on the model is observed, so the views change only when setViewModel or
 * invalidateAll marks mDirtyFlags and a rebind runs executeBindings. That pass reads both fields
 * and pushes them in one step, then runs the included title binding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.messagecenter.adapter.MessageTypeAdapter;
import com.velroza.yxb.biz.messagecenter.viewmodel.MessageTypeViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class MessageTypeBinding extends MessageRecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three bound views: index 0, the root, includes layout_title, whose binding is at index
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 view model, 0x2 full invalidation.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;
    private final LayoutTitleBinding mLayoutTitle;

    public MessageTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MessageTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root
        , 0
                , (RecyclerView) bindings[1]
        );
        this.mLayoutTitle = (LayoutTitleBinding) bindings[2];
        setContainedBinding(mLayoutTitle);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 falls inside the 0x3 mask, so the first pass binds the views even when no model is
            // set.
            mDirtyFlags = 2;
        }
        mLayoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLayoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((MessageTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MessageTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The title bar and adapter are plain fields, so replacing them on the current model
            // is not picked up. Only calling setViewModel again marks 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a model set mid-pass triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel MessageTypeMtViewModelTitle = null;
        MessageTypeViewModel mViewModel = this.mViewModel;
        MessageTypeAdapter MessageTypeMtViewModelAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (mViewModel != null) {
                    // read mViewModel.titleBar
                    MessageTypeMtViewModelTitle = mViewModel.titleBar;
                    // read mViewModel.adapter
                    MessageTypeMtViewModelAdapter = mViewModel.adapter;
                }
        }
        // With a null model, both the title bar model and the adapter are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mLayoutTitle.setViewModel(MessageTypeMtViewModelTitle);
            this.recyclerView.setAdapter(MessageTypeMtViewModelAdapter);
        }
        executeBindingsOn(mLayoutTitle);
    }

}
