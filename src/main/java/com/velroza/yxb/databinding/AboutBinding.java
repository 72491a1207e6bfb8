/*
 * Binds the about screen to an AboutUsViewModel: its logo bitmap goes to the avatar image, its
 * version string to the version text, and its toolbar model to the included title layout. Setting
 * the view model, or a change in either observable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and writes only the
 * views whose bits are set. The included title binding is invalidated, checked for pending work
 * and executed together with this one.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.personalcenter.password.AboutUsViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class AboutBinding extends AboutBindingBase {
    /**
     * Slot 0 (the root) contains one include, layout_title, whose binding is stored in slot 3 of
     * the mapped array.
     */
    private static final IncludedLayouts sIncludes =
        new IncludedLayouts(8);
    /**
     * Views found by id rather than by binding tag, with their slots 4 to 7 in the mapped array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 logo bitmap, 0x2 version text, 0x4 title binding, 0x8 view model, 0x10 full
     * invalidate. The constructor's call to invalidateAll replaces this starting value with 0x10.
     */
    private long mDirtyFlags = -1;

    // views
    private final LinearLayout rootLayout;
    static {
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {3}, new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_about_bg, 4);
        sViewsWithIds.put(R.id.advice_linear, 5);
        sViewsWithIds.put(R.id.message_linear, 6);
        sViewsWithIds.put(R.id.btn_login_out, 7);
    }


    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an 8-slot array: slot 0 root, 1 avatar
        // image, 2 version text, 3 included title binding, 4 to 7 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable registration slots, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[5]
            , (Button) bindings[7]
            , (ImageView) bindings[1]
            , (LayoutTitleBinding) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate this view, now that the view has been
        // captured in a field.
        this.avatarImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // Queues a first full pass. With no view model set yet, that pass writes a null bitmap and
        // null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is in every mask that executeBindings tests,
                // so every view is rewritten.
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included title binding is dirty.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 17 is handled. Any other id returns false, so the caller knows the
            // value was not applied.
            case 17 :
                setViewModel((AboutUsViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(AboutUsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is in all three masks that executeBindings uses, so a new view model causes both
            // observables and the toolbar to be read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAvatar((ObservableField<Bitmap>) object, fieldId);
            case 1 :
                return onChangeVersion((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTitleBar((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvatar(ObservableField<Bitmap> Avatar, int fieldId) {
        // fieldId 0 is the all-properties notification that ObservableField sends from set(). Any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVersion(ObservableField<String> Version, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(LayoutTitleBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutUsViewModel viewModel = this.viewModel;
        TitleBarViewModel toolbar = null;
        Bitmap avatarValue;
        String versionValue;

        // 0x1b is the union of the avatar (0x19), version (0x1a) and toolbar (0x18) masks, and it
        // does not include bit 0x4. Example: only logoImage changed, so flags are 0x1. The avatar
        // is read and written again, while the version text and title bar are left alone.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<Bitmap> avatar;
                if (viewModel != null) {
                    // read viewModel.logoImage
                    avatar = viewModel.logoImage;
                } else {
                    avatar = null;
                }
                // Registers a listener on the current observable in slot 0, so later set() calls
                // reach onChangeAvatar. A null argument drops the earlier registration.
                updateRegistration(0, avatar);
                if (avatar != null) {
                    // read viewModel.logoImage.get()
                    avatarValue = avatar.get();
                } else {
                    avatarValue = null;
                }
            } else {
                avatarValue = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> version;
                if (viewModel != null) {
                    // read viewModel.versionText
                    version = viewModel.versionText;
                } else {
                    version = null;
                }
                updateRegistration(1, version);
                if (version != null) {
                    // read viewModel.versionText.get()
                    versionValue = version.get();
                } else {
                    versionValue = null;
                }
            } else {
                versionValue = null;
            }
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.toolbar
                toolbar = viewModel.toolbar;
            }
        } else {
            avatarValue = null;
            versionValue = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.avatarImage.setImageBitmap(avatarValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleBar.setViewModel(toolbar);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.versionText, versionValue);
        }
        // Runs the included binding's pending work now, after its toolbar model was set above.
        executeBindingsOn(this.titleBar);
    }
}
