/*
 * Keeps a member-entry form in step with a MemberAddViewModel. The address text, the two clear
 * icons, an error message and its visibility follow observable fields of the view model, and its
 * titleBar is handed to an included title layout. setFormData and the field-change callbacks only
 * record bits in mDirtyFlags. executeBindings later takes those bits, re-reads only the affected
 * fields, re-registers them under local ids 0 to 4 and updates the views. The included title
 * binding is invalidated, checked and executed along with this one.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.membermanage.viewmodel.MemberAddViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class MemberFormBinding extends MemberFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 15 slots: 0 is the root, 1 to 4 are tagged bound views, 5 is the layout_title
        // include and 6 to 14 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] { "layout_title" }, new int[] { 5 },
                new int[] {R.layout.layout_title});
        // Views with no expressions are located by id. For example, R.id.btn_next fills slot 14,
        // which the constructor passes on as btnNext.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_name, 6);
        sViewsWithIds.put(R.id.name_layout, 7);
        sViewsWithIds.put(R.id.name_edit, 8);
        sViewsWithIds.put(R.id.image_view_mobile, 9);
        sViewsWithIds.put(R.id.mobile_layout, 10);
        sViewsWithIds.put(R.id.moblie_edit, 11);
        sViewsWithIds.put(R.id.address_relative, 12);
        sViewsWithIds.put(R.id.image_view_addr, 13);
        sViewsWithIds.put(R.id.btn_next, 14);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView4;
    private final LayoutTitleBinding mboundView5;
    /**
     * Bits are 0x1 addressText, 0x2 mobileClearVisible, 0x4 errorVisible, 0x8 nameClearVisible,
     * 0x10 errorText, 0x20 formData replaced and 0x40 everything.
     */
    private long mDirtyFlags = -1L;

    public MemberFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MemberFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 observable slots, one per field registered in executeBindings.
        super(bindingComponent, root, 5
                , (RelativeLayout) bindings[12]
                , (Button) bindings[14]
                , (EditText) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[13]
                , (ImageView) bindings[9]
                , (ImageView) bindings[6]
                , (TextInputLayout) bindings[10]
                , (TextInputEditText) bindings[11]
                , (TextInputEditText) bindings[8]
                , (TextInputLayout) bindings[7]
                );
        // Clears the lookup tags of the tagged views now that they are held in fields.
        this.addressEdit.setTag(null);
        this.imageMobileClear.setTag(null);
        this.imageNameClear.setTag(null);
        this.mboundView5 = (LayoutTitleBinding) bindings[5];
        // Makes the included title binding follow this binding's lifecycle.
        setContainedBinding(this.mboundView5);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment. 0x40 is in every mask below, so this bit alone forces a full
                // refresh.
                mDirtyFlags = 64;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted, cast to MemberAddViewModel; any other id returns false.
        if (17 == variableId) {
            setFormData((MemberAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormData(MemberAddViewModel FormData) {
        this.formData = FormData;
        synchronized(this) {
            // 0x20 is part of every field mask, so new form data re-reads every field and moves
            // all registrations to the new object.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a slot used in updateRegistration: 0 addressText, 1
        // mobileClearVisible, 2 errorVisible, 3 nameClearVisible and 4 errorText.
        switch (localFieldId) {
            case 0 :
                return onAddressChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onImageFirstChanged((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onStatusVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onImageSecondChanged((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onStatusChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onAddressChanged(ObservableField<String> FormDataAddressText, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the bit. Returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageFirstChanged(ObservableField<Integer> FormDataMobileClearVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusVisibilityChanged(ObservableField<Integer> FormDataErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageSecondChanged(ObservableField<Integer> FormDataNameClearVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(ObservableField<String> FormDataErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive mid-pass set new bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String formDataAddressText = null;
        int formDataMobileClearVisible = 0;
        MemberAddViewModel FormData = this.formData;
        ObservableField<String> formDataErrorText = null;
        ObservableField<String> formDataAddressText1 = null;
        int formDataErrorVisible = 0;
        int formDataNameClearVisible = 0;
        String formDataErrorText1 = null;
        ObservableField<Integer> formDataMobileClearVisible1 = null;
        TitleBarViewModel formDataTitleBar = null;
        ObservableField<Integer> formDataErrorVisible1 = null;
        ObservableField<Integer> formDataNameClearVisible1 = null;

        // 0x7f is the union of every bit in use, so this gate skips the reads only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (FormData != null) {
                    // read FormData.addressText
                    formDataAddressText1 = FormData.addressText;
                }
                // Slot 0 routes later address changes to onAddressChanged. With no form data the
                // value passed is null, and the earlier registration is dropped.
                updateRegistration(0, formDataAddressText1);


                if (formDataAddressText1 != null) {
                    // read FormData.addressText.get()
                    formDataAddressText = formDataAddressText1.get();
                }
            }

            if ((dirtyFlags & 0x62L) != 0) {

                if (FormData != null) {
                    // read FormData.mobileClearVisible
                    formDataMobileClearVisible1 = FormData.mobileClearVisible;
                }
                // After registering slot 1, the value is unboxed with safeUnbox, which turns a
                // null field or value into 0, which setVisibility treats as View.VISIBLE. For
                // example, with no form data the mobile clear icon is shown.
                updateRegistration(1, formDataMobileClearVisible1);


                // read FormData.mobileClearVisible.get()
                formDataMobileClearVisible = ViewDataBinding.safeUnbox(formDataMobileClearVisible1 != null ? formDataMobileClearVisible1.get() : null);
            }

            // titleBar is a plain field and is not observed, so the title view model changes only
            // when formData is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0 && FormData != null) {
                    // read FormData.titleBar
                    formDataTitleBar = FormData.titleBar;
            }

            if ((dirtyFlags & 0x64L) != 0) {

                if (FormData != null) {
                    // read FormData.errorVisible
                    formDataErrorVisible1 = FormData.errorVisible;
                }
                // Slot 2 routes errorVisible changes to onStatusVisibilityChanged; a null unboxes
                // to 0 as above.
                updateRegistration(2, formDataErrorVisible1);


                // read FormData.errorVisible.get()
                formDataErrorVisible = ViewDataBinding.safeUnbox(formDataErrorVisible1 != null ? formDataErrorVisible1.get() : null);
            }

            if ((dirtyFlags & 0x68L) != 0) {

                if (FormData != null) {
                    // read FormData.nameClearVisible
                    formDataNameClearVisible1 = FormData.nameClearVisible;
                }
                // Slot 3 routes nameClearVisible changes to onImageSecondChanged.
                updateRegistration(3, formDataNameClearVisible1);


                // read FormData.nameClearVisible.get()
                formDataNameClearVisible = ViewDataBinding.safeUnbox(formDataNameClearVisible1 != null ? formDataNameClearVisible1.get() : null);
            }

            if ((dirtyFlags & 0x70L) != 0) {

                if (FormData != null) {
                    // read FormData.errorText
                    formDataErrorText = FormData.errorText;
                }
                // Slot 4 routes errorText changes to onStatusChanged and bit 0x10.
                updateRegistration(4, formDataErrorText);


                if (formDataErrorText != null) {
                    // read FormData.errorText.get()
                    formDataErrorText1 = formDataErrorText.get();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The text adapter leaves addressEdit alone when the value is unchanged, so an equal
            // value does not reset the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, formDataAddressText);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.imageMobileClear.setVisibility(formDataMobileClearVisible);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.imageNameClear.setVisibility(formDataNameClearVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Passes the title view model to the include; it is null when formData is null.
            this.mboundView5.setViewModel(formDataTitleBar);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // mboundView4 shows the error. Its text follows errorText on bit 0x10 and its
            // visibility follows errorVisible on bit 0x4, so either can change without touching
            // the other.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, formDataErrorText1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView4.setVisibility(formDataErrorVisible);
        }
        // Runs the included title's pending bindings in this same pass.
        executeBindingsOn(mboundView5);
    }
}
