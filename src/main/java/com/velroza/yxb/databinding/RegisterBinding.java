/*
 * Keeps the register layout's views in step with a UserInfoViewModel. Construction maps the
 * inflated view tree into a 20-slot array, hands the slots to BaseRegisterBinding and marks
 * everything dirty. Setting the view model, a change in any of its fifteen tracked observables, or
 * a change in the included title binding ORs one bit into a shared dirtyFlags word under a lock.
 * executeBindings later takes and clears that word and re-reads only the observables whose bits,
 * or the two all-fields bits, are set. It re-registers listeners on them and writes the results to
 * the matching views, then runs the title binding's own bindings.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.binding.EditTextBinding;
import com.velroza.yxb.biz.login.page.UserInfoViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

/**
 * Applies UserInfoViewModel observables to the register layout. Each observable change sets one
 * dirty bit, and executeBindings updates only the views whose bits are set.
 */
public class RegisterBinding extends BaseRegisterBinding {
    /**
     * Include table for mapBindings, sized for the same 20 slots as the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Root slot 0 contains one include, layout_title, whose binding object goes to slot 12;
        // the constructor casts that slot to LayoutTitleBinding.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{12}, new int[]{R.layout.layout_title});
        // Maps view ids to slots 13 to 19 for views located by id. executeBindings writes to none
        // of these views, and the constructor clears no tags on them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_password, 13);
        sViewsWithIds.put(R.id.iv_user, 14);
        sViewsWithIds.put(R.id.name_edit, 15);
        sViewsWithIds.put(R.id.iv_location, 16);
        sViewsWithIds.put(R.id.iv_phone, 17);
        sViewsWithIds.put(R.id.phone_edit, 18);
        sViewsWithIds.put(R.id.btn_agree_protocol, 19);
    }

    /**
     * Bits 0 to 15 follow the local field ids in onFieldChange, bit n for id n, so the title
     * binding is bit 9 (0x200). Bit 16 (0x10000) marks a new view model and bit 17 (0x20000) a
     * full invalidate. The word starts with every bit set until the constructor's invalidateAll
     * overwrites it. Every read and write happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    /**
     * Inflation entry point. mapBindings fills the 20-slot array from the root, using sIncludes
     * for the title include and sViewsWithIds for the id-only views, and the private constructor
     * consumes the result.
     */
    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * 16 is the number of local field slots, ids 0 to 15, used by onFieldChange and
     * updateRegistration. Each slot index must agree with sIncludes, sViewsWithIds and the layout:
     * a wrong index either throws ClassCastException or binds another view of the same type.
     */
    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
                , (CheckBox) bindings[10]
                , (TextView) bindings[19]
                , (Button) bindings[11]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[16]
                , (ImageView) bindings[13]
                , (ImageView) bindings[17]
                , (ImageView) bindings[9]
                , (ImageView) bindings[14]
                , (ImageView) bindings[6]
                , (TextInputEditText) bindings[15]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (TextInputEditText) bindings[18]
                , (TextInputLayout) bindings[8]
                , (LayoutTitleBinding) bindings[12]
                , (TextView) bindings[7]
                , (TextInputLayout) bindings[5]
        );
        // Every view in slots 0 to 11 has its tag reset to null. Slots 1 to 11 are exactly the
        // views executeBindings writes to, while slot 12 (the title binding) and slots 13 to 19
        // keep their tags.
        this.btnAgreeProtocol.setTag(null);
        this.btnApply.setTag(null);
        this.ivClearPhone.setTag(null);
        this.ivHeader.setTag(null);
        this.ivPwdVisibl.setTag(null);
        this.ivUsercharClear.setTag(null);
        // Slot 0 is the root LinearLayout; this class keeps it, not the base class, and
        // executeBindings never writes to it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordEdit.setTag(null);
        this.passwordLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.tvCity.setTag(null);
        this.nameLayout.setTag(null);
        // Attaches this binding to the root view; the invalidateAll that follows then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x20000 instead of ORing it, which drops any pending single bits. Nothing is lost,
     * because every read and write mask in executeBindings includes 0x30000, so all of them run on
     * the next pass. The title binding keeps its own flags, so it is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20000L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the included title binding reports work. The
     * lock covers only the read of dirtyFlags, so the child call runs outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 17 is accepted, and it is routed to setViewModel, where an argument that is
     * not a UserInfoViewModel throws ClassCastException. Any other id leaves state unchanged and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((UserInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 16 forces every field block in executeBindings to re-read from the new model and
     * re-register its slot, which moves observation off the previous model's observables.
     * Listeners on this binding are then told that variable 17 changed, and a rebind is requested.
     * Null is accepted: the next pass registers null in every slot and writes false, 0 or null to
     * the views.
     */
    public void setViewModel(UserInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Dispatches on the slot id given to updateRegistration: slots 0 to 8 and 10 to 15 are view
     * model observables, and slot 9 is handled as the title binding. Each handler sets bit (1 <<
     * slot), so slot 15 (cityName) sets 0x8000. The casts hold only while executeBindings
     * registers each slot with the matching observable type. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhoneErrorEnabled((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelPwdVisible((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelNameErrorEnabled((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelClearInVisible((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelBackground((ObservableField<Drawable>) object, fieldId);
            case 5:
                return onChangeViewModelPasswordVisible((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelPasswordError((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelAgreed((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelApplyEnabled((ObservableField<Boolean>) object, fieldId);
            case 9:
                return onChangeTitleBinding((LayoutTitleBinding) object, fieldId);
            case 10:
                return onChangeViewModelApplyBackground((ObservableField<Drawable>) object, fieldId);
            case 11:
                return onChangeViewModelNameClearVisible((ObservableField<Integer>) object, fieldId);
            case 12:
                return onChangeViewModelNameError((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeViewModelPasswordErrorEnabled((ObservableField<Boolean>) object, fieldId);
            case 14:
                return onChangeViewModelPhoneError((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeViewModelCityName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the slot dirty and returns true; any other property id is ignored and
     * returns false. Every handler below follows this pattern with its own bit.
     */
    private boolean onChangeViewModelPhoneErrorEnabled(ObservableField<Boolean> viewModelPhoneErrorEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPwdVisible(ObservableField<Integer> viewModelPwdVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelNameErrorEnabled(ObservableField<Boolean> viewModelNameErrorEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelClearInVisible(ObservableField<Integer> viewModelClearInVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBackground(ObservableField<Drawable> viewModelBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPasswordVisible(ObservableBoolean viewModelPasswordVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPasswordError(ObservableField<String> viewModelPasswordError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAgreed(ObservableField<Boolean> viewModelAgreed, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelApplyEnabled(ObservableField<Boolean> viewModelApplyEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 is left out of the 0x3fdff read mask in executeBindings. A title binding change
     * alone therefore re-reads no view model field and only reaches
     * executeBindingsOn(titleBinding).
     */
    private boolean onChangeTitleBinding(LayoutTitleBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelApplyBackground(ObservableField<Drawable> viewModelApplyBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelNameClearVisible(ObservableField<Integer> viewModelNameClearVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelNameError(ObservableField<String> viewModelNameError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPasswordErrorEnabled(ObservableField<Boolean> viewModelPasswordErrorEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPhoneError(ObservableField<String> viewModelPhoneError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCityName(ObservableField<String> viewModelCityName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases: it first reads every dirty field from the view model, then writes each
     * result to its view. A read block and its write block test the same mask, so a value is
     * written only in a pass where it was read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen together under the lock. A change that arrives mid-pass
        // therefore sets a fresh bit for another pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 从视图模型(viewModel)结合它的相应领域的字段取得数据
        UserInfoViewModel viewModel = this.viewModel;
        // These defaults reach a view only when the view model or its observable is null, because
        // each write block is guarded by the same mask as the read that would overwrite them.
        ObservableField<Boolean> ViewModelPhoneErrorEnabled = null;
        Boolean ViewModelPhoneErrorEnabledGet = null;
        boolean ViewModelPhoneErrorEnabledUnboxed = false;
        ObservableField<Integer> ViewModelPwdVisible = null;
        Integer ViewModelPwdVisibleGet = null;
        int ViewModelPwdVisibleUnboxed = 0;
        ObservableField<Boolean> ViewModelNameErrorEnabled = null;
        Boolean ViewModelNameErrorEnabledGet = null;
        boolean ViewModelNameErrorEnabledUnboxed = false;
        ObservableField<Integer> ViewModelClearInVisible = null;
        Integer ViewModelClearInVisibleGet = null;
        int ViewModelClearInVisibleUnboxed = 0;
        ObservableField<Drawable> ViewModelBackground = null;
        Drawable ViewModelBackgroundGet = null;
        ObservableBoolean ViewModelPasswordVisible = null;
        boolean ViewModelPasswordVisibleGet = false;
        ObservableField<String> ViewModelPasswordError = null;
        String ViewModelPasswordErrorGet = null;
        TitleBarViewModel ViewModelTitleViewModel = null;
        ObservableField<Boolean> ViewModelAgreed = null;
        Boolean ViewModelAgreedGet = null;
        boolean ViewModelAgreedUnboxed = false;
        ObservableField<Boolean> ViewModelApplyEnabled = null;
        Boolean ViewModelApplyEnabledGet = null;
        boolean ViewModelApplyEnabledUnboxed = false;
        ObservableField<Drawable> ViewModelApplyBackground = null;
        Drawable ViewModelApplyBackgroundGet = null;
        ObservableField<Integer> ViewModelNameClearVisible = null;
        Integer ViewModelNameClearVisibleGet = null;
        int ViewModelNameClearVisibleUnboxed = 0;
        ObservableField<String> ViewModelNameError = null;
        String ViewModelNameErrorGet = null;
        ObservableField<Boolean> ViewModelPasswordErrorEnabled = null;
        Boolean ViewModelPasswordErrorEnabledGet = null;
        boolean ViewModelPasswordErrorEnabledUnboxed = false;
        ObservableField<String> ViewModelPhoneError = null;
        String ViewModelPhoneErrorGet = null;
        ObservableField<String> ViewModelCityName = null;
        String ViewModelCityNameGet = null;

        // 0x3fdff is bits 0 to 17 without bit 9. Example: a cityName change alone sets 0x8000,
        // passes this test, and then matches only the 0x38000 block below, so only tvCity is read
        // and written.
        if ((dirtyFlags & 0x3fdffL) != 0) {
            // Each block pairs its own bit with 0x30000, so a new view model or an invalidate
            // re-reads every field. Inside a block, the observable is fetched (null without a view
            // model), updateRegistration points this slot's listener at it, and get plus safeUnbox
            // turn a missing value into false or 0.
            if ((dirtyFlags & 0x30001L) != 0) {
                if (viewModel != null) {
                    ViewModelPhoneErrorEnabled = viewModel.phoneErrorVisible;
                }
                updateRegistration(0, ViewModelPhoneErrorEnabled);

                if (ViewModelPhoneErrorEnabled != null) {
                    ViewModelPhoneErrorEnabledGet = ViewModelPhoneErrorEnabled.get();
                }
                ViewModelPhoneErrorEnabledUnboxed = ViewDataBinding.safeUnbox(ViewModelPhoneErrorEnabledGet);
            }
            // passwordClearVisibility (slot 1) feeds the visibility of ivPwdVisibl.
            if ((dirtyFlags & 0x30002L) != 0) {
                if (viewModel != null) {
                    ViewModelPwdVisible = viewModel.passwordClearVisibility;
                }
                updateRegistration(1, ViewModelPwdVisible);

                if (ViewModelPwdVisible != null) {
                    ViewModelPwdVisibleGet = ViewModelPwdVisible.get();
                }
                ViewModelPwdVisibleUnboxed = ViewDataBinding.safeUnbox(ViewModelPwdVisibleGet);
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                if (viewModel != null) {
                    ViewModelNameErrorEnabled = viewModel.nameErrorVisible;
                }
                updateRegistration(2, ViewModelNameErrorEnabled);

                if (ViewModelNameErrorEnabled != null) {
                    ViewModelNameErrorEnabledGet = ViewModelNameErrorEnabled.get();
                }
                ViewModelNameErrorEnabledUnboxed = ViewDataBinding.safeUnbox(ViewModelNameErrorEnabledGet);
            }
            // phoneClearVisibility (slot 3) feeds the visibility of ivClearPhone.
            if ((dirtyFlags & 0x30008L) != 0) {
                if (viewModel != null) {
                    ViewModelClearInVisible = viewModel.phoneClearVisibility;
                }
                updateRegistration(3, ViewModelClearInVisible);

                if (ViewModelClearInVisible != null) {
                    ViewModelClearInVisibleGet = ViewModelClearInVisible.get();
                }
                ViewModelClearInVisibleUnboxed = ViewDataBinding.safeUnbox(ViewModelClearInVisibleGet);
            }
            // eyeIcon (slot 4) becomes ivHeader's image. Drawables and strings are used as read,
            // null included, with no unboxing step.
            if ((dirtyFlags & 0x30010L) != 0) {
                if (viewModel != null) {
                    ViewModelBackground = viewModel.eyeIcon;
                }
                updateRegistration(4, ViewModelBackground);

                if (ViewModelBackground != null) {
                    ViewModelBackgroundGet = ViewModelBackground.get();
                }
            }
            // ObservableBoolean's get already returns a primitive, so this block has no safeUnbox
            // step.
            if ((dirtyFlags & 0x30020L) != 0) {
                if (viewModel != null) {
                    ViewModelPasswordVisible = viewModel.passwordVisible;
                }
                updateRegistration(5, ViewModelPasswordVisible);

                if (ViewModelPasswordVisible != null) {
                    ViewModelPasswordVisibleGet = ViewModelPasswordVisible.get();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                if (viewModel != null) {
                    ViewModelPasswordError = viewModel.passwordError;
                }
                updateRegistration(6, ViewModelPasswordError);

                if (ViewModelPasswordError != null) {
                    ViewModelPasswordErrorGet = ViewModelPasswordError.get();
                }
            }
            // titleBar is a plain field, not an observable. It is read only when the view
            // model is replaced or invalidated, so reassigning it alone does not reach the title
            // bar.
            if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {
                ViewModelTitleViewModel = viewModel.titleBar;
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                if (viewModel != null) {
                    ViewModelAgreed = viewModel.agreementChecked;
                }
                updateRegistration(7, ViewModelAgreed);

                if (ViewModelAgreed != null) {
                    ViewModelAgreedGet = ViewModelAgreed.get();
                }
                ViewModelAgreedUnboxed = ViewDataBinding.safeUnbox(ViewModelAgreedGet);
            }
            // checkboxIconVisible (slot 8) is the source of btnApply's enabled flag; with no view
            // model it unboxes to false and the button is disabled.
            if ((dirtyFlags & 0x30100L) != 0) {
                if (viewModel != null) {
                    ViewModelApplyEnabled = viewModel.checkboxIconVisible;
                }
                updateRegistration(8, ViewModelApplyEnabled);

                if (ViewModelApplyEnabled != null) {
                    ViewModelApplyEnabledGet = ViewModelApplyEnabled.get();
                }
                ViewModelApplyEnabledUnboxed = ViewDataBinding.safeUnbox(ViewModelApplyEnabledGet);
            }
            // checkboxIcon (slot 10) becomes btnApply's background.
            if ((dirtyFlags & 0x30400L) != 0) {
                if (viewModel != null) {
                    ViewModelApplyBackground = viewModel.checkboxIcon;
                }
                updateRegistration(10, ViewModelApplyBackground);

                if (ViewModelApplyBackground != null) {
                    ViewModelApplyBackgroundGet = ViewModelApplyBackground.get();
                }
            }
            // nameClearVisibility (slot 11) feeds the visibility of ivUsercharClear.
            if ((dirtyFlags & 0x30800L) != 0) {
                if (viewModel != null) {
                    ViewModelNameClearVisible = viewModel.nameClearVisibility;
                }
                updateRegistration(11, ViewModelNameClearVisible);

                if (ViewModelNameClearVisible != null) {
                    ViewModelNameClearVisibleGet = ViewModelNameClearVisible.get();
                }
                ViewModelNameClearVisibleUnboxed = ViewDataBinding.safeUnbox(ViewModelNameClearVisibleGet);
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                if (viewModel != null) {
                    ViewModelNameError = viewModel.nameError;
                }
                updateRegistration(12, ViewModelNameError);

                if (ViewModelNameError != null) {
                    ViewModelNameErrorGet = ViewModelNameError.get();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                if (viewModel != null) {
                    ViewModelPasswordErrorEnabled = viewModel.passwordErrorVisible;
                }
                updateRegistration(13, ViewModelPasswordErrorEnabled);

                if (ViewModelPasswordErrorEnabled != null) {
                    ViewModelPasswordErrorEnabledGet = ViewModelPasswordErrorEnabled.get();
                }
                ViewModelPasswordErrorEnabledUnboxed = ViewDataBinding.safeUnbox(ViewModelPasswordErrorEnabledGet);
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                if (viewModel != null) {
                    ViewModelPhoneError = viewModel.phoneError;
                }
                updateRegistration(14, ViewModelPhoneError);

                if (ViewModelPhoneError != null) {
                    ViewModelPhoneErrorGet = ViewModelPhoneError.get();
                }
            }
            // cityName (slot 15) becomes tvCity's text.
            if ((dirtyFlags & 0x38000L) != 0) {
                if (viewModel != null) {
                    ViewModelCityName = viewModel.cityName;
                }
                updateRegistration(15, ViewModelCityName);

                if (ViewModelCityName != null) {
                    ViewModelCityNameGet = ViewModelCityName.get();
                }
            }
        }
        // 批量执行
        if ((dirtyFlags & 0x30080L) != 0) {
            // Write phase: a view is touched only when its mask is set, so views tied to unchanged
            // fields keep whatever state they already have.
            CompoundButtonBindingAdapter.setChecked(this.btnAgreeProtocol, ViewModelAgreedUnboxed);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            // btnApply's background and enabled state come from separate slots (10 and 8), so
            // either can update without the other.
            ViewBindingAdapter.setBackground(this.btnApply, ViewModelApplyBackgroundGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            this.btnApply.setEnabled(ViewModelApplyEnabledUnboxed);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            // The Integer is passed straight to setVisibility. With no view model safeUnbox gives
            // 0, which is View.VISIBLE, so the icon shows.
            this.ivClearPhone.setVisibility(ViewModelClearInVisibleUnboxed);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivHeader, ViewModelBackgroundGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            this.ivPwdVisibl.setVisibility(ViewModelPwdVisibleUnboxed);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            this.ivUsercharClear.setVisibility(ViewModelNameClearVisibleUnboxed);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            // EditTextBinding.setPasswordVisible receives passwordVisible's primitive value, which
            // is false when there is no view model.
            EditTextBinding.setPasswordVisible(this.passwordEdit, ViewModelPasswordVisibleGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            // The error-enabled flag and the error text come from separate observables (slots 13
            // and 6), so each can change alone; on a full refresh both run, flag first.
            this.passwordLayout.setErrorEnabled(ViewModelPasswordErrorEnabledUnboxed);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            this.passwordLayout.setError(ViewModelPasswordErrorGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            this.phoneLayout.setErrorEnabled(ViewModelPhoneErrorEnabledUnboxed);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            this.phoneLayout.setError(ViewModelPhoneErrorGet);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            // Runs only on a full refresh, handing the included title binding the titleBar read
            // above, or null when there is no view model.
            this.titleBinding.setViewModel(ViewModelTitleViewModel);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            TextViewBindingAdapter.setText(this.tvCity, ViewModelCityNameGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            this.nameLayout.setErrorEnabled(ViewModelNameErrorEnabledUnboxed);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            this.nameLayout.setError(ViewModelNameErrorGet);
        }
        // Runs on every pass, even when no bit of this binding was set, so the included title
        // binding applies its own pending changes at the end of each pass.
        executeBindingsOn(titleBinding);
    }
}
