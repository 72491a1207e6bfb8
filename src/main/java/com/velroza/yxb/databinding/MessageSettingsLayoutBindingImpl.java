/*
 * Drives two check boxes and the nested title binding from a MessageSettingViewModel:
 * systemMessageOn sets systemCheck, adMessageOn sets extendCheck, and toolbar goes to the title.
 * Changes only set bits in dirtyFlags and request a rebind. The bits are 0x1 for systemMessageOn,
 * 0x2 for the title binding, 0x4 for adMessageOn, 0x8 for a new view model and 0x10 for a full
 * invalidate. executeBindings takes and clears the bits and updates only the views whose mask
 * matches. Values flow one way here, from the observable fields into the check boxes.
 */
package com.velroza.yxb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.velroza.yxb.BR;
import com.velroza.yxb.biz.personalcenter.password.MessageSettingViewModel;

public class MessageSettingsLayoutBindingImpl extends MessageSettingsLayoutBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 systemCheck, 2 extendCheck, 3 the included
        // title, and 4 to 6 the two rows and the submit button found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"layout_title"},
            new int[] {3},
            new int[] {com.velroza.yxb.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velroza.yxb.R.id.system_message_linear, 4);
        sViewsWithIds.put(com.velroza.yxb.R.id.extend_message_linear, 5);
        sViewsWithIds.put(com.velroza.yxb.R.id.btn_submit, 6);
    }

    // one bit per observed field and one for the view model; the top bit forces a full rebind
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public MessageSettingsLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MessageSettingsLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // There are three local fields, matching the cases in onFieldChange: 0 for
        // systemMessageOn, 1 for the title binding and 2 for adMessageOn.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.CheckBox) bindings[2]
            , (LayoutTitleBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            );
        this.extendCheck.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.systemCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies all three masks (0x19, 0x18 and 0x1c), so the next pass
                // rewrites both check boxes and the title's view model.
                dirtyFlags = 0x10L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false and leaves the state
        // unchanged.
        if (17 == variableId) {
            setViewModel((MessageSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MessageSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is also in all three masks, so a replaced view model moves the listeners onto
            // its two fields and re-reads toolbar.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each local id is the one given to updateRegistration for that object in
                // executeBindings, and the cast here must match the type registered under it.
                return onChangeViewModelSystemChecked((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((LayoutTitleBinding) object, fieldId);
            case 2 :
                return onChangeViewModelExtendChecked((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSystemChecked(android.databinding.ObservableField<Boolean> ViewModelSystemChecked, int fieldId) {
        // Only BR._all marks the box dirty; other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(LayoutTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtendChecked(android.databinding.ObservableField<Boolean> ViewModelExtendChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the flags under the lock keeps a change made during this
            // pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageSettingViewModel viewModel = this.viewModel;

                com.velroza.yxb.ui.core.TitleBarViewModel viewModelToolbar = null;
                android.databinding.ObservableField<Boolean> viewModelSystemChecked = null;
                android.databinding.ObservableField<Boolean> viewModelExtendChecked = null;
                boolean viewModelSystemCheckedJavaLangBooleanFalse = false;
                boolean viewModelExtendCheckedJavaLangBooleanFalse = false;

        // 0x19 = 0x1 | 0x8 | 0x10. For example, if only adMessageOn fires, dirtyFlags is 0x4; 0x4
        // & 0x19 is 0, so systemCheck is left untouched.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.systemMessageOn
                    viewModelSystemChecked = viewModel.systemMessageOn;
                }
                updateRegistration(0, viewModelSystemChecked);
                // read viewModel.systemMessageOn.get()
                viewModelSystemCheckedJavaLangBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(viewModelSystemChecked != null ? viewModelSystemChecked.get() : null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbar
                    viewModelToolbar = viewModel.toolbar;
                }
        }
        // 0x1c = 0x4 | 0x8 | 0x10 applies the same rule to adMessageOn and extendCheck.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.adMessageOn
                    viewModelExtendChecked = viewModel.adMessageOn;
                }
                // Registered under local id 2, the id whose callback sets 0x4.
                updateRegistration(2, viewModelExtendChecked);
                // read viewModel.adMessageOn.get()
                viewModelExtendCheckedJavaLangBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(viewModelExtendChecked != null ? viewModelExtendChecked.get() : null);
        }

        // The writes come after all the reads and reuse the values computed above under the same
        // masks.
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.extendCheck, viewModelExtendCheckedJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutTitle.setViewModel(viewModelToolbar);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.systemCheck, viewModelSystemCheckedJavaLangBooleanFalse);
        }
        // The nested title binding's pending work runs after its view model has been set above.
        executeBindingsOn(layoutTitle);
    }
}
