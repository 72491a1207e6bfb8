/*
 * Connects a bank-card form to a BindBankViewModel through Android data binding. Construction maps
 * the inflated view tree into a 20-entry array, hands the views to the base class by position and
 * schedules a first pass. Observable fields of the view model are registered during
 * executeBindings; when one changes, onFieldChange sets that slot's bit in mDirtyFlags, and the
 * next pass rereads only the fields whose bits are set. A new view model sets bit 0x200 and
 * invalidateAll sets 0x400, and both bits are in every view-model mask, so either one rereads and
 * rebinds everything. One ClickHandler forwards clicks from the submit button and both tappable
 * rows to the view model.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.cash.viewmodel.BindBankViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.LineEditText;

public class CashBindCardDetailBinding extends CashBindCardBinding {

    /**
     * The root at index 0 contains layout_title, and its binding is stored at index 9; 20 is the
     * total length of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(20);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"layout_title"},
                new int[]{9},
                new int[]{R.layout.layout_title});
        // Views that only need a field, with no bound expression, get indices 10 to 19, after the
        // bound views (0 to 8) and the include (9).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_person_card, 10);
        sViewsWithIds.put(R.id.et_person_id, 11);
        sViewsWithIds.put(R.id.iv_person_card1, 12);
        sViewsWithIds.put(R.id.et_bank_number, 13);
        sViewsWithIds.put(R.id.iv_person_card2, 14);
        sViewsWithIds.put(R.id.iv_bank_arrow, 15);
        sViewsWithIds.put(R.id.iv_cash_bind_card_bank_location, 16);
        sViewsWithIds.put(R.id.tv_city_arrow, 17);
        sViewsWithIds.put(R.id.iv_person_card3, 18);
        sViewsWithIds.put(R.id.et_bank_location_name, 19);
    }

    /**
     * Created on the first pass that has a view model and reused after that; bind only retargets
     * it.
     */
    private ClickHandler mAndroidViewClickListener;
    /**
     * Root view at index 0, kept only so its tag can be cleared.
     */
    private final RelativeLayout mboundView0;
    /**
     * TextView at index 7; it shows the model's errorText and takes errorVisibility as its
     * visibility.
     */
    private final TextView mboundView1;
    /**
     * Bit 1 << n marks observable slot n (0x1 to 0x100), 0x200 marks a new view model and 0x400 a
     * full invalidation; the constructor's invalidateAll replaces the all-bits start value with
     * 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 20-entry array with the tagged bound views, the included
     * title binding and the id-listed views, which the private constructor then unpacks.
     */
    public CashBindCardDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private CashBindCardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base fields are filled by argument position, not by view id, so several image fields
        // hold other views: for example personCardImage receives index 15 (iv_bank_arrow) and
        // bankArrowImage receives index 14 (iv_person_card2).
        super(bindingComponent, root, 9
                , (Button) bindings[8]
                , (LineEditText) bindings[19]
                , (LineEditText) bindings[13]
                , (LineEditText) bindings[11]
                , (ImageView) bindings[15]
                , (ImageView) bindings[16]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[14]
                , (ImageView) bindings[18]
                , (LayoutTitleBinding) bindings[9]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[17]
                , (TextView) bindings[6]
        );
        // Clears the binding tags that inflation put on the bound views; the id-only views at 10
        // to 19 are left alone.
        this.submitButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[7];
        this.mboundView1.setTag(null);
        this.bankLocationLayout.setTag(null);
        this.bankLayout.setTag(null);
        this.bankNameText.setTag(null);
        this.cityText.setTag(null);
        this.cityNameText.setTag(null);
        this.bankLocationText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass; without it the views stay unbound until a variable is set or
        // an observable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops other pending bits, which is harmless because
            // 0x400 is in every view-model mask; the title binding is invalidated separately
            // because its own pass binds its views.
            this.mDirtyFlags = 0x400L;
        }
        this.includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported when this binding has dirty bits or the included title binding
        // does; the lock is released before the child is queried.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted and cast to BindBankViewModel; any other id returns
        // false, and a value of another type fails at the cast.
        if (17 == variableId) {
            setCashData((BindBankViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new model and sets 0x200, so the next pass rereads every observable and
     * re-registers slots 0 to 8 against the new model; re-registering a slot detaches the previous
     * model's field, so old fields no longer trigger rebinds.
     */
    public void setCashData(BindBankViewModel viewModel) {
        this.cashData = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * The library calls this when an observable registered with updateRegistration changes;
     * localFieldId is the slot given at registration, and returning true makes the library request
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCashDataAddressText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeIncludeTitle((LayoutTitleBinding) object, fieldId);
            case 2:
                return onChangeCashDataAddressHintVisibility((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeCashDataBankNameErrorColor((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeCashDataErrorVisibility((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeCashDataAddressErrorColor((ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeCashDataBankName((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeCashDataBankNameHintVisibility((ObservableField<Integer>) object, fieldId);
            case 8:
                return onChangeCashDataErrorMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1: the model's addressText; a nonzero fieldId is ignored and requests no
     * rebind.
     */
    private boolean onChangeCashDataAddressText(ObservableField<String> viewModelAddressText, int fieldId) {
        // field id 0 signals that every property changed
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2; this bit lies outside 0x7fd and every view mask, so a title-only change
     * skips all model reads and only reruns the title binding at the end of the pass.
     */
    private boolean onChangeIncludeTitle(LayoutTitleBinding titleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: addressHintVisibility.
     */
    private boolean onChangeCashDataAddressHintVisibility(ObservableField<Integer> viewModelAddressHintVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: bankNameColor.
     */
    private boolean onChangeCashDataBankNameErrorColor(ObservableField<Integer> viewModelBankNameErrorColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: errorVisibility.
     */
    private boolean onChangeCashDataErrorVisibility(ObservableField<Integer> viewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: addressColor.
     */
    private boolean onChangeCashDataAddressErrorColor(ObservableField<Integer> viewModelAddressErrorColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: bankNameText.
     */
    private boolean onChangeCashDataBankName(ObservableField<String> viewModelBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: bankNameHintVisibility.
     */
    private boolean onChangeCashDataBankNameHintVisibility(ObservableField<Integer> viewModelBankNameHintVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: errorText.
     */
    private boolean onChangeCashDataErrorMessage(ObservableField<String> viewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a change that arrives while views
        // are being updated sets a fresh bit and is bound on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer viewModelAddressHintVisibilityGetValue = null;
        int viewModelAddressHintVisibilityInt0Parcel = 0;
        ClickHandler androidViewClickListenerCashDataAndroidViewViewOnClickListenerValue = null;
        String viewModelAddressTextGetValue = null;
        Integer viewModelBankNameHintVisibilityGetValue = null;
        int viewModelBankNameHintVisibilityInt1Parcel = 0;
        BindBankViewModel cashData = this.cashData;
        String viewModelBankNameGetValue = null;
        ObservableField<Integer> viewModelErrorVisibility = null;
        ObservableField<Integer> viewModelBankNameErrorColor = null;
        ObservableField<Integer> viewModelAddressHintVisibility = null;
        String viewModelErrorMessageGetValue = null;
        ObservableField<String> viewModelAddressText = null;
        ObservableField<Integer> viewModelBankNameHintVisibility = null;
        ObservableField<String> viewModelBankName = null;
        ObservableField<Integer> viewModelAddressErrorColor = null;
        TitleBarViewModel viewModelTitle = null;
        Integer viewModelErrorVisibilityGetValue = null;
        int viewModelErrorVisibilityInt3Parcel = 0;
        ObservableField<String> viewModelErrorMessage = null;
        Integer viewModelBankNameErrorColorGetValue = null;
        int viewModelBankNameErrorColorInt4Parcel = 0;
        Integer viewModelAddressErrorColorGetValue = null;
        int viewModelAddressErrorColorInt5Parcel = 0;
        // 0x7fd covers every bit except 0x2. Example: if only errorVisibility changes, dirtyFlags
        // is 0x10, only the 0x610 block reads the model, and the only view update is
        // mboundView1.setVisibility.
        if ((dirtyFlags & (0x7fdL)) != 0) {

            // Each block tests one observable's bit together with 0x600, so it also runs for a new
            // model or a full invalidation.
            if ((dirtyFlags & 0x601L) != 0) {


                    if (cashData != null) {
                        viewModelAddressText = cashData.addressText;
                    }
                    // Registration runs even when cashData is null; a null observable empties slot
                    // 0, so an earlier model's field stops triggering rebinds.
                    updateRegistration(0, viewModelAddressText);


                    if (viewModelAddressText != null) {
                        viewModelAddressTextGetValue = viewModelAddressText.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {


                    if (cashData != null) {
                        viewModelAddressHintVisibility = cashData.addressHintVisibility;
                    }
                    updateRegistration(2, viewModelAddressHintVisibility);


                    if (viewModelAddressHintVisibility != null) {
                        viewModelAddressHintVisibilityGetValue = viewModelAddressHintVisibility.get();
                    }


                // safeUnbox turns a null Integer into 0, so with no model or a null value the
                // visibility passed on is 0, which is View.VISIBLE.
                viewModelAddressHintVisibilityInt0Parcel = ViewDataBinding.safeUnbox(viewModelAddressHintVisibilityGetValue);
            }
            if ((dirtyFlags & 0x608L) != 0) {


                    if (cashData != null) {
                        viewModelBankNameErrorColor = cashData.bankNameColor;
                    }
                    updateRegistration(3, viewModelBankNameErrorColor);


                    if (viewModelBankNameErrorColor != null) {
                        viewModelBankNameErrorColorGetValue = viewModelBankNameErrorColor.get();
                    }


                // A null color likewise becomes 0, which is fully transparent as an ARGB value.
                viewModelBankNameErrorColorInt4Parcel = ViewDataBinding.safeUnbox(viewModelBankNameErrorColorGetValue);
            }
            if ((dirtyFlags & 0x610L) != 0) {


                    if (cashData != null) {
                        viewModelErrorVisibility = cashData.errorVisibility;
                    }
                    updateRegistration(4, viewModelErrorVisibility);


                    if (viewModelErrorVisibility != null) {
                        viewModelErrorVisibilityGetValue = viewModelErrorVisibility.get();
                    }


                viewModelErrorVisibilityInt3Parcel = ViewDataBinding.safeUnbox(viewModelErrorVisibilityGetValue);
            }
            // The click handler and the title depend only on which model is set, so they refresh
            // only on 0x200 or 0x400; titleBar is read as a plain field and never registered, so
            // assigning a new titleBar later takes effect only after setCashData or invalidateAll.
            if ((dirtyFlags & 0x600L) != 0) {


                    if (cashData != null) {
                        androidViewClickListenerCashDataAndroidViewViewOnClickListenerValue = mAndroidViewClickListener;
                        if (androidViewClickListenerCashDataAndroidViewViewOnClickListenerValue == null) {
                            androidViewClickListenerCashDataAndroidViewViewOnClickListenerValue = new ClickHandler();
                            mAndroidViewClickListener = androidViewClickListenerCashDataAndroidViewViewOnClickListenerValue;
                        }
                        // bind returns this same handler pointed at cashData; with no model the
                        // local stays null, and the three views receive a null listener, which
                        // removes any earlier one.
                        androidViewClickListenerCashDataAndroidViewViewOnClickListenerValue = androidViewClickListenerCashDataAndroidViewViewOnClickListenerValue.bind(cashData);
                    }


                    if (cashData != null) {
                        viewModelTitle = cashData.titleBar;
                    }


            }
            if ((dirtyFlags & 0x620L) != 0) {


                    if (cashData != null) {
                        viewModelAddressErrorColor = cashData.addressColor;
                    }
                    updateRegistration(5, viewModelAddressErrorColor);


                    if (viewModelAddressErrorColor != null) {
                        viewModelAddressErrorColorGetValue = viewModelAddressErrorColor.get();
                    }


                viewModelAddressErrorColorInt5Parcel = ViewDataBinding.safeUnbox(viewModelAddressErrorColorGetValue);
            }
            if ((dirtyFlags & 0x640L) != 0) {


                    if (cashData != null) {
                        viewModelBankName = cashData.bankNameText;
                    }
                    updateRegistration(6, viewModelBankName);


                    if (viewModelBankName != null) {
                        viewModelBankNameGetValue = viewModelBankName.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {


                    if (cashData != null) {
                        viewModelBankNameHintVisibility = cashData.bankNameHintVisibility;
                    }
                    updateRegistration(7, viewModelBankNameHintVisibility);


                    if (viewModelBankNameHintVisibility != null) {
                        viewModelBankNameHintVisibilityGetValue = viewModelBankNameHintVisibility.get();
                    }


                viewModelBankNameHintVisibilityInt1Parcel = ViewDataBinding.safeUnbox(viewModelBankNameHintVisibilityGetValue);
            }
            if ((dirtyFlags & 0x700L) != 0) {


                    if (cashData != null) {
                        viewModelErrorMessage = cashData.errorText;
                    }
                    updateRegistration(8, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        viewModelErrorMessageGetValue = viewModelErrorMessage.get();
                    }
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The submit button and both rows share one listener; BindBankViewModel.onClick
            // receives the clicked view, which is the only thing that tells the three sources
            // apart.
            this.submitButton.setOnClickListener(androidViewClickListenerCashDataAndroidViewViewOnClickListenerValue);
            this.includeTitle.setViewModel(viewModelTitle);
            this.bankLocationLayout.setOnClickListener(androidViewClickListenerCashDataAndroidViewViewOnClickListenerValue);
            this.bankLayout.setOnClickListener(androidViewClickListenerCashDataAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // errorText goes to the TextView at index 7, and errorVisibility sets that view's
            // visibility below.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.mboundView1.setVisibility(viewModelErrorVisibilityInt3Parcel);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, viewModelBankNameGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // bankNameColor colors bankNameText.
            this.bankNameText.setTextColor(viewModelBankNameErrorColorInt4Parcel);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // cityText's visibility follows bankNameHintVisibility, not an address field.
            this.cityText.setVisibility(viewModelBankNameHintVisibilityInt1Parcel);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // cityNameText shows addressText and takes its color from addressColor below.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityNameText, viewModelAddressTextGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.cityNameText.setTextColor(viewModelAddressErrorColorInt5Parcel);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // bankLocationText's visibility follows addressHintVisibility.
            this.bankLocationText.setVisibility(viewModelAddressHintVisibilityInt0Parcel);
        }
        // Runs the title binding's pending pass at the end of every pass; this applies the title
        // model set above and any change that marked the title binding itself.
        executeBindingsOn(this.includeTitle);
    }
    /**
     * Static, so it holds no reference to the binding; one instance is cached in
     * mAndroidViewClickListener and retargeted by bind whenever the model changes.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        private BindBankViewModel data;
        public ClickHandler bind(BindBankViewModel value) {
            this.data = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener and so clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with its view, to the model bound most recently.
            data.onClick(view);
        }
    }
}
