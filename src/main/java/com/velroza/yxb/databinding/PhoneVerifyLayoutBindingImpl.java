/*
 * Binds a BindPhoneViewModel into the phone verification screen: codeButtonEnabled and
 * codeButtonText drive btnSendCode, loading sets phoneLayout's error-enabled flag, phoneHint sets
 * phoneLayout's error text, and toolbar goes to the title. The dirty bits are 0x1 loading, 0x2
 * codeButtonEnabled, 0x4 codeButtonText, 0x8 the title binding, 0x10 phoneHint, 0x20 a new view
 * model and 0x40 a full invalidate. Listeners and setters only set bits and request a rebind.
 * executeBindings takes and clears the bits, re-reads the fields whose mask matches and writes
 * only those views.
 */
package com.velroza.yxb.databinding;

import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velroza.yxb.BR;
import com.velroza.yxb.biz.personalcenter.password.BindPhoneViewModel;

public class PhoneVerifyLayoutBindingImpl extends PhoneVerifyLayoutBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots: 0 is the root, 1 phoneLayout, 2 btnSendCode, 3 the included
        // title, and 4 to 13 the views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            0, new String[] {"layout_title"},
            new int[] {3},
            new int[] {com.velroza.yxb.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velroza.yxb.R.id.line1, 4);
        sViewsWithIds.put(com.velroza.yxb.R.id.phone_relative, 5);
        sViewsWithIds.put(com.velroza.yxb.R.id.image_phone, 6);
        sViewsWithIds.put(com.velroza.yxb.R.id.phone_edit, 7);
        sViewsWithIds.put(com.velroza.yxb.R.id.iv_cancel, 8);
        sViewsWithIds.put(com.velroza.yxb.R.id.line2, 9);
        sViewsWithIds.put(com.velroza.yxb.R.id.code_relative, 10);
        sViewsWithIds.put(com.velroza.yxb.R.id.image_code, 11);
        sViewsWithIds.put(com.velroza.yxb.R.id.code_edit, 12);
        sViewsWithIds.put(com.velroza.yxb.R.id.btn_confirm, 13);
    }

    // one bit per observed field and one for the view model; the top bit forces a full rebind
    private long dirtyFlags = -1L;

    private final RelativeLayout rootRelative;
    private final TextInputLayout phoneLayout;

    public PhoneVerifyLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PhoneVerifyLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // There are five local fields, ids 0 to 4 as in onFieldChange. Slot 2 becomes btnSendCode
        // and slot 13 becomes btnConfirm.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[2]
            , (android.support.design.widget.TextInputEditText) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (LayoutTitleBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.support.design.widget.TextInputEditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.btnSendCode.setTag(null);
        this.rootRelative = (android.widget.RelativeLayout) bindings[0];
        this.rootRelative.setTag(null);
        this.phoneLayout = (android.support.design.widget.TextInputLayout) bindings[1];
        this.phoneLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 satisfies every mask in executeBindings (0x61, 0x62, 0x64, 0x60 and 0x70),
                // so the next pass rewrites every bound view.
                dirtyFlags = 0x40L;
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
        // Only variable id 17 is accepted; any other id returns false.
        if (17 == variableId) {
            setViewModel((BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BindPhoneViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is also in every mask, so a replaced model moves the four field listeners onto
            // its fields and re-reads toolbar.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorEnabled((android.databinding.ObservableField) object, fieldId);
            case 1 :
                // Local id 1 is an ObservableBoolean rather than an ObservableField, so it takes
                // its own cast.
                return onChangeViewModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((android.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeLayoutTitle((LayoutTitleBinding) object, fieldId);
            case 4 :
                return onChangeViewModelError((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorEnabled(android.databinding.ObservableField<Boolean> ViewModelErrorEnabled, int fieldId) {
        // Only BR._all marks a change; the handlers below follow the same rule with their own
        // bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(android.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(LayoutTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(android.databinding.ObservableField<String> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshotting and zeroing the flags under the lock keeps a change made during this
            // pass for the next pass.
            this.dirtyFlags = 0;
        }
        BindPhoneViewModel viewModel = this.viewModel;

                android.databinding.ObservableField<Boolean> viewModelLoading = null;
                boolean viewModelLoadingJavaLangBooleanFalse = false;
                android.databinding.ObservableBoolean viewModelEnabled = null;
                boolean viewModelEnabledGet = false;
                android.databinding.ObservableField<String> viewModelCodeButtonText = null;
                java.lang.String viewModelCodeButtonTextGet = null;
                com.velroza.yxb.ui.core.TitleBarViewModel viewModelToolbar = null;
                android.databinding.ObservableField<String> viewModelPhoneHint = null;
                java.lang.String viewModelPhoneHintGet = null;

        // 0x61 = 0x1 | 0x20 | 0x40: loading is re-read only when it fires, the model changes or
        // everything is invalidated.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // With a null view model the field is null, the previous listener is dropped, and
                // safeUnbox below yields false.
                updateRegistration(0, viewModelLoading);
                // read viewModel.loading.get()
                viewModelLoadingJavaLangBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeButtonEnabled
                    viewModelEnabled = viewModel.codeButtonEnabled;
                }
                updateRegistration(1, viewModelEnabled);


                // ObservableBoolean.get() returns a primitive, so only the field object is
                // null-checked; when it is missing, the default false leaves the button disabled.
                if (viewModelEnabled != null) {
                    // read viewModel.codeButtonEnabled.get()
                    viewModelEnabledGet = viewModelEnabled.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeButtonText
                    viewModelCodeButtonText = viewModel.codeButtonText;
                }
                updateRegistration(2, viewModelCodeButtonText);


                if (viewModelCodeButtonText != null) {
                    // read viewModel.codeButtonText.get()
                    viewModelCodeButtonTextGet = viewModelCodeButtonText.get();
                }
        }
        // 0x60 holds only the two whole-model bits, because toolbar has no listener.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbar
                    viewModelToolbar = viewModel.toolbar;
                }
        }
        // For example, if only phoneHint fires, dirtyFlags is 0x10; 0x10 & 0x70 is non-zero while
        // 0x61, 0x62, 0x64 and 0x60 all give 0, so only phoneLayout.setError runs.
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneHint
                    viewModelPhoneHint = viewModel.phoneHint;
                }
                updateRegistration(4, viewModelPhoneHint);


                if (viewModelPhoneHint != null) {
                    // read viewModel.phoneHint.get()
                    viewModelPhoneHintGet = viewModelPhoneHint.get();
                }
        }

        // btnSendCode gets two independent writes, enabled under 0x2 and text under 0x4, so a
        // change to one does not rewrite the other.
        if ((dirtyFlags & 0x62L) != 0) {

            this.btnSendCode.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSendCode, viewModelCodeButtonTextGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.layoutTitle.setViewModel(viewModelToolbar);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The error-enabled flag comes from loading (local id 0), while the error text below
            // comes from phoneHint (local id 4).
            this.phoneLayout.setErrorEnabled(viewModelLoadingJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.phoneLayout.setError(viewModelPhoneHintGet);
        }
        // The nested title binding's pending work runs after its view model has been set above.
        executeBindingsOn(layoutTitle);
    }
}
