/*
 * Drives a verify-identity form from a VerifyIdentityViewModel. Each observable field on the model
 * is registered in its own listener slot, and a change in a slot sets one dirty bit.
 * executeBindings then reads only the fields whose bits are set and pushes them into the buttons,
 * the clear icon, the input layout error and an included title bar. setViewModel and invalidateAll
 * set bits that every mask includes, so both force a re-read of all fields. Invalidation and
 * pending checks also cascade into the included title binding, whose own bindings run at the end
 * of each pass.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.login.page.VerifyIdentityViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

/**
 * Binds VerifyIdentityViewModel to the phone and code layout. Dirty bits: 0x1 phoneErrorVisible, 0x2
 * phoneClearVisibility, 0x4 sendButtonEnabled, 0x8 sendButtonText, 0x10 title layout, 0x20
 * codeNotEmpty, 0x40 phoneErrorText, 0x80 view model replaced, 0x100 full invalidation.
 */
public class LoginValidateBinding extends BaseResetPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Eleven slots in total. Slot 0, the root, includes layout_title, and that included
        // binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_title"},
                new int[]{5}, new int[]{R.layout.layout_title});
        // Slots 6 to 10 hold views found by id. Slots 1 to 4 have no entry here and are located by
        // their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_phone, 6);
        sViewsWithIds.put(R.id.phone_input_edit, 7);
        sViewsWithIds.put(R.id.iv_code, 8);
        sViewsWithIds.put(R.id.validate_input_layout, 9);
        sViewsWithIds.put(R.id.validate_input_edit, 10);
    }

    /**
     * 构造方法
     *
     * @param bindingComponent bindingComponent
     * @param root             根view
     */
    public LoginValidateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * 构造方法
     *
     * @param bindingComponent bindingComponent
     * @param root             根视图
     * @param bindings         view
     */
    private LoginValidateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                7,
                (Button) bindings[3],
                (Button) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[8],
                (LayoutTitleBinding) bindings[5],
                (ImageView) bindings[2],
                (TextInputEditText) bindings[10],
                (TextInputLayout) bindings[1],
                (TextInputEditText) bindings[7],
                (TextInputLayout) bindings[9]);
        // Views that carry bound expressions have their binding tags cleared once mapBindings has
        // found them.
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearPhoneIcon.setTag(null);
        this.codeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so the next pass refreshes all bound
            // views.
            mDirtyFlags = 256;
        }
        // The included title binding keeps its own dirty flags, so it must be invalidated
        // separately.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included title binding also counts, because this binding runs it at
        // the end of executeBindings.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((VerifyIdentityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(VerifyIdentityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is in every mask, so replacing the model re-reads and re-registers all of its
            // fields, including a null model that empties every slot.
            mDirtyFlags |= 0x80;
        }
        // Notifies listeners of this binding under variable id 17, the same id that setVariable
        // routes here.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Each
        // handler reacts only to fieldId 0 and returns false otherwise, which means no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelErrorEnabled((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelVisibility((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelButtonEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeTitleLayout((LayoutTitleBinding) object, fieldId);
            case 5:
                return onChangeViewModelNextEnabled((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelError((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds phoneErrorVisible, and marking bit 0x1 lets the next pass update only the
     * error-enabled state.
     */
    private boolean onChangeViewModelErrorEnabled(ObservableField<Boolean> viewModelErrorEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(ObservableField<Integer> viewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonEnabled(ObservableBoolean viewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> viewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(LayoutTitleBinding titleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNextEnabled(ObservableBoolean viewModelNextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelError(ObservableField<String> viewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Defaults apply when the model or a field is null. For example, a null model yields
        // visibility 0, disabled buttons and null text.
        ObservableField<Boolean> viewModelErrorEnabled = null;
        boolean viewModelErrorEnabledGet = false;
        ObservableField<Integer> viewModelVisibility = null;
        int viewModelVisibilityGet = 0;
        ObservableBoolean viewModelButtonEnabled = null;
        boolean viewModelButtonEnabledGet = false;
        ObservableField<String> viewModelPhone = null;
        String viewModelPhoneGet = null;
        TitleBarViewModel viewModelTitleBar = null;
        ObservableBoolean viewModelNextEnabled = null;
        boolean viewModelNextEnabledGet = false;
        ObservableField<String> viewModelError = null;
        String viewModelErrorGet = null;
        // Read once into a local so the whole pass works against one model.
        VerifyIdentityViewModel viewModel = this.viewModel;

        // 0x1ef covers every bit except 0x10. Example: flags of 0x1 enter this block, match only
        // 0x181 below, and lead to a single setErrorEnabled call.
        if ((dirtyFlags & 0x1efL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    viewModelErrorEnabled = viewModel.phoneErrorVisible;
                }
                // Registering in slot 0 attaches a listener to the current field and drops
                // whatever observable the slot held before, so a replaced model's old field stops
                // triggering rebinds. A null value just empties the slot.
                updateRegistration(0, viewModelErrorEnabled);


                if (viewModelErrorEnabled != null) {
                    // safeUnbox turns a null Boolean into false, so a field holding null disables
                    // the error.
                    viewModelErrorEnabledGet = safeUnbox(viewModelErrorEnabled.get());
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    viewModelVisibility = viewModel.phoneClearVisibility;
                }
                updateRegistration(1, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // A null Integer unboxes to 0, which is then passed straight to setVisibility.
                    viewModelVisibilityGet = safeUnbox(viewModelVisibility.get());
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    viewModelButtonEnabled = viewModel.sendButtonEnabled;
                }
                updateRegistration(2, viewModelButtonEnabled);


                if (viewModelButtonEnabled != null) {
                    viewModelButtonEnabledGet = viewModelButtonEnabled.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // Slot 3 tracks sendButtonText, and its value is written as the text of
                    // backButton below.
                    viewModelPhone = viewModel.sendButtonText;
                }
                updateRegistration(3, viewModelPhone);


                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            // The title bar model is not observed, so it changes only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    viewModelTitleBar = viewModel.titleBar;
                }
            }
            // Slot 5 tracks codeNotEmpty, which drives whether nextButton is enabled.
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    viewModelNextEnabled = viewModel.codeNotEmpty;
                }
                updateRegistration(5, viewModelNextEnabled);


                if (viewModelNextEnabled != null) {
                    viewModelNextEnabledGet = viewModelNextEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    viewModelError = viewModel.phoneErrorText;
                }
                updateRegistration(6, viewModelError);


                if (viewModelError != null) {
                    viewModelErrorGet = viewModelError.get();
                }
            }
        }
        // View writes use the same masks as the reads above, so a view is touched only when its
        // value was re-read in this pass.
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.backButton, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.backButton.setEnabled(viewModelButtonEnabledGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.nextButton.setEnabled(viewModelNextEnabledGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The included binding receives its model here, before executeBindingsOn runs it
            // below.
            this.titleBinding.setViewModel(viewModelTitleBar);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.clearPhoneIcon.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.codeLayout.setError(viewModelErrorGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.codeLayout.setErrorEnabled(viewModelErrorEnabledGet);
        }
        // Runs the included title layout's pending bindings after this binding's own writes.
        executeBindingsOn(titleBinding);
    }

}
