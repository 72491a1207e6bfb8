/*
 * Binds a PersonalInfoViewModel into the personal info screen: jobText fills textView, fullName
 * fills nickEdit, nameErrorVisible and fullNameError drive the error shown on nickLayout,
 * clearButtonVisibility sets the avatar arrow's visibility, and toolbar goes to the title. The
 * dirty bits are 0x1 jobText, 0x2 nameErrorVisible, 0x4 fullName, 0x8 clearButtonVisibility, 0x10
 * the title binding and 0x20 fullNameError. 0x40 marks a new view model and 0x80 a full
 * invalidate. Callbacks and setters only set bits and request a rebind; executeBindings takes the
 * bits and updates just the matching views.
 */
package com.velroza.yxb.databinding;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.BR;
import com.velroza.yxb.biz.personalcenter.password.PersonalInfoViewModel;

public class PersonalInfoLayoutBindingImpl extends PersonalInfoLayoutBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root, 1 textView, 2 nickLayout, 3 nickEdit, 4 the avatar
        // arrow, 5 the included title, and 6 to 8 the picture row, user image and finish button
        // found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[] {"layout_title"},
            new int[] {5},
            new int[] {com.velroza.yxb.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velroza.yxb.R.id.personal_pic_linear, 6);
        sViewsWithIds.put(com.velroza.yxb.R.id.image_user, 7);
        sViewsWithIds.put(com.velroza.yxb.R.id.finish_btn, 8);
    }

    // one bit per observed field and one for the view model; the top bit forces a full rebind
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final TextInputLayout nickLayout;

    public PersonalInfoLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PersonalInfoLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // There are six local fields, ids 0 to 5, each matching one case in onFieldChange.
        super(bindingComponent, root, 6
            , (Button) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (LayoutTitleBinding) bindings[5]
            , (TextInputEditText) bindings[3]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            );
        this.ivAvatarArrow.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // nickLayout is kept privately because only executeBindings writes to it, through its
        // error-enabled flag and error text.
        this.nickLayout = (TextInputLayout) bindings[2];
        this.nickLayout.setTag(null);
        this.nickEdit.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 satisfies every mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xc0 and
                // 0xe0), so the next pass rewrites all six targets.
                dirtyFlags = 0x80L;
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
            setViewModel((PersonalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PersonalInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every mask as well, so a replaced model moves all five field listeners
            // onto its fields and re-reads toolbar.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered under that id in executeBindings; id 3 holds an
        // Integer field and ids 1 holds a Boolean field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelErrorEnabled((android.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelNickText((android.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelVisibility((android.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeLayoutTitle((LayoutTitleBinding) object, fieldId);
            case 5 :
                return onChangeViewModelError((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        // Only BR._all marks a change; every handler below follows the same rule with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorEnabled(android.databinding.ObservableField<Boolean> ViewModelErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickText(android.databinding.ObservableField<String> ViewModelNickText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(android.databinding.ObservableField<Integer> ViewModelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(LayoutTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(android.databinding.ObservableField<String> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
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
        PersonalInfoViewModel viewModel = this.viewModel;

                android.databinding.ObservableField<String> viewModelName = null;
                java.lang.String viewModelNameGet = null;
                android.databinding.ObservableField<Boolean> viewModelErrorEnabled = null;
                boolean viewModelErrorEnabledJavaLangBooleanFalse = false;
                android.databinding.ObservableField<String> viewModelNickText = null;
                java.lang.String viewModelNickTextGet = null;
                android.databinding.ObservableField<Integer> viewModelVisibility = null;
                int viewModelVisibilityGet = 0;
                com.velroza.yxb.ui.core.TitleBarViewModel viewModelToolbar = null;
                android.databinding.ObservableField<String> viewModelError = null;
                java.lang.String viewModelErrorGet = null;

        // 0xc1 = 0x1 | 0x40 | 0x80: textView is refreshed only for a jobText change, a new model
        // or a full invalidate.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.jobText
                    viewModelName = viewModel.jobText;
                }
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.jobText.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameErrorVisible
                    viewModelErrorEnabled = viewModel.nameErrorVisible;
                }
                // safeUnbox below maps a null Boolean to false, so the error indicator is turned
                // off when the model or value is missing.
                updateRegistration(1, viewModelErrorEnabled);
                // read viewModel.nameErrorVisible.get()
                viewModelErrorEnabledJavaLangBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(viewModelErrorEnabled != null ? viewModelErrorEnabled.get() : null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fullName
                    viewModelNickText = viewModel.fullName;
                }
                updateRegistration(2, viewModelNickText);


                if (viewModelNickText != null) {
                    // read viewModel.fullName.get()
                    viewModelNickTextGet = viewModelNickText.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clearButtonVisibility
                    viewModelVisibility = viewModel.clearButtonVisibility;
                }
                // A null field or value unboxes to 0, which is View.VISIBLE, so the arrow shows
                // when nothing is bound.
                updateRegistration(3, viewModelVisibility);
                // read viewModel.clearButtonVisibility.get()
                viewModelVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.get() : null);
        }
        // 0xc0 holds only the two whole-model bits, because toolbar has no listener.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbar
                    viewModelToolbar = viewModel.toolbar;
                }
        }
        // For example, if only fullNameError fires, dirtyFlags is 0x20; 0x20 & 0xe0 is non-zero
        // while every other mask gives 0, so the pass only calls nickLayout.setError.
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fullNameError
                    viewModelError = viewModel.fullNameError;
                }
                updateRegistration(5, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.fullNameError.get()
                    viewModelErrorGet = viewModelError.get();
                }
        }

        if ((dirtyFlags & 0xc8L) != 0) {

            this.ivAvatarArrow.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.layoutTitle.setViewModel(viewModelToolbar);
        }
        // The error-enabled flag and the error text come from separate fields with separate bits,
        // so either can change without the other being rewritten; when both are dirty, the flag is
        // applied first.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.nickLayout.setErrorEnabled(viewModelErrorEnabledJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.nickLayout.setError(viewModelErrorGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickEdit, viewModelNickTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelNameGet);
        }
        // The nested title binding's pending work runs after its view model has been set above.
        executeBindingsOn(layoutTitle);
    }
}
