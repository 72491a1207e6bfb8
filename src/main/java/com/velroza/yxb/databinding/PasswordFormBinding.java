/*
 * Keeps the password form in sync with a PasswordViewModel. Six observable slots (five view model
 * fields and the title binding) each set one bit of a dirty word on change, and executeBindings
 * uses those bits to update only the affected views. Setting a new view model or invalidating sets
 * a broad bit that re-reads every field, including the non-observable header passed to the title
 * binding. The included title binding is invalidated, checked and executed along with this one,
 * and every access to the dirty word takes the object's lock.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.binding.EditTextBinding;
import com.velroza.yxb.biz.personalcenter.password.PasswordViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class PasswordFormBinding extends PasswordFormBaseBinding {
    /**
     * Describes one included layout under root index 0: the title layout goes into binding slot 5
     * and becomes the LayoutTitleBinding given to the base constructor.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 passwordVisible, 2 eyeIcon, 4 clearVisibility, 8 title binding, 16 errorMessage, 32
     * passwordError, 64 new view model, 128 full invalidation. The all-ones start value is
     * replaced by 128 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    private final TextInputLayout mboundView1;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{5}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_password, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }

    public PasswordFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private PasswordFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 6 is the number of observable slots, matching ids 0 to 5 used with
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, view, 6, (Button) bindings[7], (ImageView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[4], (LayoutTitleBinding) bindings[5], (TextInputEditText) bindings[2]);
        this.ivEye.setTag(null);
        this.ivClear.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.etPassword.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Each onChange helper acts only on fieldId 0, the whole-object change, and records it as its
     * own dirty bit; returning true tells the framework a rebind is needed.
     */
    private boolean onChangeLayoutTitle(LayoutTitleBinding applyHeaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelColor(ObservableField<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelErrorEnabled(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelErrorText(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelIcon(ObservableField<Drawable> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PasswordViewModel passwordViewModel = this.viewModel;
        boolean passwordVisible;
        Drawable eyeIcon;
        int clearVisibility;
        TitleBarViewModel titleBarViewModel;
        String errorMessage;
        boolean passwordError;
        // 247 is every bit except 8, so a title binding change alone reads nothing from the view
        // model and only reaches executeBindingsOn at the end. Each inner mask is one field's own
        // bit plus 64 and 128, so a new view model or full invalidation re-reads every field.
        if ((247 & dirtyFlags) != 0) {
            if ((193 & dirtyFlags) != 0) {
                ObservableField<Boolean> passwordVisibleField = passwordViewModel != null ? passwordViewModel.passwordVisible : null;
                // Moves slot 0's listener onto the current view model's field, so after a swap
                // changes on the old object stop arriving; a null view model leaves the slot
                // registered on null. safeUnbox then turns any missing value into false.
                updateRegistration(0, passwordVisibleField);
                passwordVisible = ViewDataBinding.safeUnbox(passwordVisibleField != null ? passwordVisibleField.get() : null);
            } else {
                passwordVisible = false;
            }
            if ((194 & dirtyFlags) != 0) {
                ObservableField<Drawable> eyeIconField = passwordViewModel != null ? passwordViewModel.eyeIcon : null;
                updateRegistration(1, eyeIconField);
                eyeIcon = eyeIconField != null ? eyeIconField.get() : null;
            } else {
                eyeIcon = null;
            }
            if ((196 & dirtyFlags) != 0) {
                ObservableField<Integer> clearVisibilityField = passwordViewModel != null ? passwordViewModel.clearVisibility : null;
                updateRegistration(2, clearVisibilityField);
                clearVisibility = ViewDataBinding.safeUnbox(clearVisibilityField != null ? clearVisibilityField.get() : null);
            } else {
                clearVisibility = 0;
            }
            // The header is a plain property, not observable, so it is re-read only when the view
            // model is replaced or everything is invalidated.
            titleBarViewModel = (dirtyFlags & 192) != 0 && passwordViewModel != null ? passwordViewModel.header : null;
            if ((dirtyFlags & 208) != 0) {
                ObservableField<String> errorMessageField = passwordViewModel != null ? passwordViewModel.errorMessage : null;
                updateRegistration(4, errorMessageField);
                errorMessage = errorMessageField != null ? errorMessageField.get() : null;
            } else {
                errorMessage = null;
            }
            if ((224 & dirtyFlags) != 0) {
                ObservableField<Boolean> passwordErrorField = passwordViewModel != null ? passwordViewModel.passwordError : null;
                updateRegistration(5, passwordErrorField);
                passwordError = ViewDataBinding.safeUnbox(passwordErrorField != null ? passwordErrorField.get() : null);
            } else {
                passwordError = false;
            }
        } else {
            // Reached only when bit 8 is the sole dirty bit or none is set; these defaults are
            // never applied, because every mask used below is zero for such a dirty word.
            passwordError = false;
            passwordVisible = false;
            eyeIcon = null;
            errorMessage = null;
            clearVisibility = 0;
            titleBarViewModel = null;
        }
        if ((dirtyFlags & 196) != 0) {
            this.ivEye.setVisibility(clearVisibility);
        }
        if ((dirtyFlags & 194) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivClear, eyeIcon);
        }
        if ((dirtyFlags & 192) != 0) {
            this.layoutTitle.setViewModel(titleBarViewModel);
        }
        // Example: if only passwordError changes, dirty is 32; 32 & 224 updates errorEnabled,
        // while 32 & 208 is 0, so the error text is left as it was.
        if ((dirtyFlags & 224) != 0) {
            this.mboundView1.setErrorEnabled(passwordError);
        }
        if ((dirtyFlags & 208) != 0) {
            this.mboundView1.setError(errorMessage);
        }
        if ((dirtyFlags & 193) != 0) {
            EditTextBinding.setPasswordVisible(this.etPassword, passwordVisible);
        }
        // Runs the title binding's own pending work after the header has been pushed into it
        // above.
        executeBindingsOn(this.layoutTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included title binding is dirty.
        if (this.layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        this.layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // Routes a change from listener slot i to the helper that owns that slot's bit; slot 3 is
        // the title binding, the others are view model fields.
        switch (i) {
            case 0:
                return onChangeViewModelPasswordVisible((ObservableField) obj, fieldId);
            case 1:
                return onChangeViewModelIcon((ObservableField) obj, fieldId);
            case 2:
                return onChangeViewModelColor((ObservableField) obj, fieldId);
            case 3:
                return onChangeLayoutTitle((LayoutTitleBinding) obj, fieldId);
            case 4:
                return onChangeViewModelErrorText((ObservableField) obj, fieldId);
            case 5:
                return onChangeViewModelErrorEnabled((ObservableField) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 17 is accepted; any other id returns false, telling the caller this
        // binding has no such variable.
        if (17 != i) {
            return false;
        }
        setViewModel((PasswordViewModel) obj);
        return true;
    }

    /**
     * Sets bit 64 so the next pass re-reads every field and re-registers the listeners on the new
     * view model's fields; notifyPropertyChanged tells observers of this binding that variable 17
     * changed.
     */
    public void setViewModel(PasswordViewModel passwordViewModel) {
        this.viewModel = passwordViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
