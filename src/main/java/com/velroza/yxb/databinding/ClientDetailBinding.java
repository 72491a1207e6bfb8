/*
 * Binds a ClientDetailViewModel to the client detail layout: the model's titleBar goes to the
 * included title layout and its pagerAdapter to the pager. Setting the model marks bit 0x1 dirty
 * and requests a rebind, while invalidateAll marks bit 0x2 and also invalidates the included
 * layout. executeBindings reads and clears the bits under the lock, pushes both values when either
 * bit is set, then runs the included layout's pending bindings. No observable fields are watched,
 * so changes inside the model reach the views only when the model is set again or everything is
 * invalidated.
 */
package com.velroza.yxb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.myclient.adapter.FragmentListPagerAdapter;
import com.velroza.yxb.biz.myclient.viewmodel.ClientDetailViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.NoScrollViewPager;

public class ClientDetailBinding extends ClientDetailBaseBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six slots in all: the title layout sits directly under the root (slot 0) and its binding
        // is stored in slot 2. The ids below place the radio group and the two buttons in slots 3
        // to 5, and the pager fills slot 1 through its tag.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds.put(R.id.rdgp_client_detail, 3);
        sViewsWithIds.put(R.id.rbtn_enterprise_info, 4);
        sViewsWithIds.put(R.id.rbtn_order, 5);
    }
    // views
    private final LinearLayout mRootLayout;
    private final LayoutTitleBinding mIncludedLayout;
    // dirty flag
    private long mDirtyFlags = -1L;


    public ClientDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ClientDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the onFieldChange below, which always returns false:
        // this binding registers nothing observable.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[3]
            , (NoScrollViewPager) bindings[1]
            );
        this.mIncludedLayout = (LayoutTitleBinding) bindings[2];
        setContainedBinding(this.mIncludedLayout);
        this.mRootLayout = (LinearLayout) bindings[0];
        // The root and pager tags only served to locate them during mapBindings, so they are
        // cleared once the references are held.
        this.mRootLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mIncludedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in the included title layout also counts, so this returns true even
            // when this binding's own flags are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 17 :
                setDetailModel((ClientDetailViewModel) variable);
                return true;
        }
        return false;
    }

    public void setDetailModel(ClientDetailViewModel detailModel) {
        this.mModel = detailModel;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClientDetailViewModel detailModel = this.mModel;
        FragmentListPagerAdapter detailModelPagerAdapter = null;
        TitleBarViewModel detailModelTitleBar = null;

        // Mask 0x3 covers both the model bit and the invalidate bit. Example: invalidateAll with
        // no model set leaves detailModel null, so both views receive null, which removes any
        // earlier adapter and title view model.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detailModel != null) {
                // read detailModel.pagerAdapter
                detailModelPagerAdapter = detailModel.pagerAdapter;
                // read detailModel.titleBar
                detailModelTitleBar = detailModel.titleBar;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mIncludedLayout.setViewModel(detailModelTitleBar);
            this.viewPager.setAdapter(detailModelPagerAdapter);
        }
        executeBindingsOn(mIncludedLayout);
    }
}
