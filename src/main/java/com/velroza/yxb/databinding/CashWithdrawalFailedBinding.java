/*
 * Binds the withdrawal result screen to a WithdrawalResultViewModel through Android data binding.
 * The constructor maps the inflated tree into a 15-entry array, passes the views to
 * CashItemBindingBase by position and schedules a first pass. During executeBindings the model's
 * nine observable fields are registered in slots 1 to 9 and read only when their own bit, the
 * new-model bit 0x400 or the invalidate bit 0x800 is set. onFieldChange turns a change in slot n
 * into bit 1 << n, and the title binding, in slot 0, is run at the end of every pass.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.cash.viewmodel.WithdrawalResultViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.PriceView;

/**
 * iconView, leftContainer, priceView, titleText, subtitleText, label2, label4 to label6,
 * titleBinding and viewModel are inherited from CashItemBindingBase; this class only fills and
 * binds them.
 */
public class CashWithdrawalFailedBinding extends CashItemBindingBase {

    /**
     * The root at index 0 contains layout_title, and its binding is stored at index 10; 15 is the
     * length of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"layout_title"},
                new int[]{10},
                new int[]{R.layout.layout_title});
        // Views that only need a field get indices 11 to 14, after the bound views (0 to 9) and
        // the include (10).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_withdrawal_failed, 11);
        sViewsWithIds.put(R.id.tv_cash_withdrawal_failed, 12);
        sViewsWithIds.put(R.id.tv_cash_withdrawal_deatil, 13);
        sViewsWithIds.put(R.id.tv_cash_withdrawal_bank, 14);
    }

    /**
     * Root view at index 0, kept only so its tag can be cleared.
     */
    private final LinearLayout mboundView0;
    /**
     * Bits 0x1 to 0x200 follow slots 0 to 9, 0x400 marks a new view model and 0x800 a full
     * invalidation; the constructor's invalidateAll replaces the all-bits start value with 0x800.
     */
    private long mDirtyFlags = -1L;

    public CashWithdrawalFailedBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 15 entries from the tagged bound views, the included title binding
        // and the id-listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CashWithdrawalFailedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 matches slots 0 to 9 in onFieldChange; the views at 11 to 14 are passed on but
        // never bound here.
        super(bindingComponent, root, 10
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[11]
                , (LayoutTitleBinding) bindings[10]
                , (PriceView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // Clears the binding tags inflation left on the bound views at indices 0 to 9.
        this.iconView.setTag(null);
        this.leftContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.label2.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is in every view-model mask, so the next pass rebinds everything; assigning
            // drops other pending bits, which 0x800 covers apart from 0x1, and no mask uses 0x1.
            this.mDirtyFlags = 0x800L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has dirty bits or the title binding does; the lock is released
        // before the child is queried.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted, routed to setViewModel; CashBindCardDetailBinding uses
        // the same id for its BindBankViewModel, so each binding casts to its own type.
        if (17 == variableId) {
            setViewModel((WithdrawalResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Writes the base-class field and sets 0x400, so the next pass rereads and re-registers all
     * nine observables against the new model, detaching the old model's fields.
     */
    public void setViewModel(WithdrawalResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title binding and slots 1 to 9 are the model's observables; each handler
        // sets bit 1 << slot, so slot 9 sets 0x200.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBinding((LayoutTitleBinding) object, fieldId);
            case 1:
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelAmountText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelIconResId((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelSuccessVisibility((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelTaxText((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelBankCardNo((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelBankName((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelFinalAmountText((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelSuccessMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1 lies outside 0xffe and every view mask, so a title-only change skips all
     * model reads and only reruns the title binding.
     */
    private boolean onChangeTitleBinding(LayoutTitleBinding titleBinding, int fieldId) {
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
     * Slot 1, bit 0x2: statusText.
     */
    private boolean onChangeViewModelMessage(ObservableField<String> viewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: amountText.
     */
    private boolean onChangeViewModelAmountText(ObservableField<String> viewModelAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: statusIcon.
     */
    private boolean onChangeViewModelIconResId(ObservableField<Integer> viewModelIconResId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: successVisibility.
     */
    private boolean onChangeViewModelSuccessVisibility(ObservableField<Integer> viewModelSuccessVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: taxText.
     */
    private boolean onChangeViewModelTaxText(ObservableField<String> viewModelTaxText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: cardLast4Text.
     */
    private boolean onChangeViewModelBankCardNo(ObservableField<String> viewModelBankCardNo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: bankNameText.
     */
    private boolean onChangeViewModelBankName(ObservableField<String> viewModelBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: finalAmountText.
     */
    private boolean onChangeViewModelFinalAmountText(ObservableField<String> viewModelFinalAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: noticeText.
     */
    private boolean onChangeViewModelSuccessMessage(ObservableField<String> viewModelSuccessMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelMessageGetValue = null;
        TitleBarViewModel viewModelTitle = null;
        String viewModelAmountTextGetValue = null;
        Integer viewModelIconResIdGetValue = null;
        int viewModelIconResIdInt0Parcel = 0;
        Integer viewModelSuccessVisibilityGetValue = null;
        int viewModelSuccessVisibilityInt1Parcel = 0;
        String viewModelFinalAmountTextGetValue = null;
        String viewModelTaxTextGetValue = null;
        String viewModelBankCardNoGetValue = null;
        ObservableField<String> viewModelSuccessMessage = null;
        String viewModelBankNameGetValue = null;
        ObservableField<String> viewModelMessage = null;
        ObservableField<Integer> viewModelIconResId = null;
        ObservableField<Integer> viewModelSuccessVisibility = null;
        ObservableField<String> viewModelTaxText = null;
        String viewModelSuccessMessageGetValue = null;
        ObservableField<String> viewModelFinalAmountText = null;
        ObservableField<String> viewModelBankCardNo = null;
        ObservableField<String> viewModelAmountText = null;
        ObservableField<String> viewModelBankName = null;
        // Clearing the flags under the lock keeps any change that arrives during the pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WithdrawalResultViewModel viewModel = this.viewModel;
        // 0xffe covers every bit except 0x1. Example: if only taxText changes, dirtyFlags is 0x20,
        // only the 0xc20 block reads the model, and only label5's text is set.
        if ((dirtyFlags & (0xffeL)) != 0) {

            if ((dirtyFlags & 0xc02L) != 0) {


                    if (viewModel != null) {
                        viewModelMessage = viewModel.statusText;
                    }
                    // Registration runs even with no model; a null observable empties slot 1, so
                    // the old model's statusText stops triggering rebinds.
                    updateRegistration(1, viewModelMessage);


                    if (viewModelMessage != null) {
                        viewModelMessageGetValue = viewModelMessage.get();
                    }
            }
            // titleBar is read as a plain field and never registered, so it refreshes only on
            // 0x400 or 0x800.
            if ((dirtyFlags & 0xc00L) != 0) {


                    if (viewModel != null) {
                        viewModelTitle = viewModel.titleBar;
                    }


            }
            if ((dirtyFlags & 0xc04L) != 0) {


                    if (viewModel != null) {
                        viewModelAmountText = viewModel.amountText;
                    }
                    updateRegistration(2, viewModelAmountText);


                    if (viewModelAmountText != null) {
                        viewModelAmountTextGetValue = viewModelAmountText.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {


                    if (viewModel != null) {
                        viewModelIconResId = viewModel.statusIcon;
                    }
                    updateRegistration(3, viewModelIconResId);


                    if (viewModelIconResId != null) {
                        viewModelIconResIdGetValue = viewModelIconResId.get();
                    }


                // A null statusIcon becomes 0, and setBackgroundResource(0) removes iconView's
                // background.
                viewModelIconResIdInt0Parcel = ViewDataBinding.safeUnbox(viewModelIconResIdGetValue);
            }
            if ((dirtyFlags & 0xc10L) != 0) {


                    if (viewModel != null) {
                        viewModelSuccessVisibility = viewModel.successVisibility;
                    }
                    updateRegistration(4, viewModelSuccessVisibility);


                    if (viewModelSuccessVisibility != null) {
                        viewModelSuccessVisibilityGetValue = viewModelSuccessVisibility.get();
                    }


                // A null successVisibility becomes 0, which is View.VISIBLE for leftContainer.
                viewModelSuccessVisibilityInt1Parcel = ViewDataBinding.safeUnbox(viewModelSuccessVisibilityGetValue);
            }
            if ((dirtyFlags & 0xc20L) != 0) {


                    if (viewModel != null) {
                        viewModelTaxText = viewModel.taxText;
                    }
                    updateRegistration(5, viewModelTaxText);


                    if (viewModelTaxText != null) {
                        viewModelTaxTextGetValue = viewModelTaxText.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {


                    if (viewModel != null) {
                        viewModelBankCardNo = viewModel.cardLast4Text;
                    }
                    updateRegistration(6, viewModelBankCardNo);


                    if (viewModelBankCardNo != null) {
                        viewModelBankCardNoGetValue = viewModelBankCardNo.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {


                    if (viewModel != null) {
                        viewModelBankName = viewModel.bankNameText;
                    }
                    updateRegistration(7, viewModelBankName);


                    if (viewModelBankName != null) {
                        viewModelBankNameGetValue = viewModelBankName.get();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {


                    if (viewModel != null) {
                        viewModelFinalAmountText = viewModel.finalAmountText;
                    }
                    updateRegistration(8, viewModelFinalAmountText);


                    if (viewModelFinalAmountText != null) {
                        viewModelFinalAmountTextGetValue = viewModelFinalAmountText.get();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {


                    if (viewModel != null) {
                        viewModelSuccessMessage = viewModel.noticeText;
                    }
                    updateRegistration(9, viewModelSuccessMessage);


                    if (viewModelSuccessMessage != null) {
                        viewModelSuccessMessageGetValue = viewModelSuccessMessage.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.iconView.setBackgroundResource(viewModelIconResIdInt0Parcel);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.leftContainer.setVisibility(viewModelSuccessVisibilityInt1Parcel);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.titleBinding.setViewModel(viewModelTitle);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The final amount string, which may be null, is passed unchanged to
            // PriceView.setPrice.
            this.priceView.setPrice(viewModelFinalAmountTextGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // titleText shows bankNameText and subtitleText shows cardLast4Text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelBankNameGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelBankCardNoGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // label2 shows statusText, label4 noticeText, label5 taxText and label6 amountText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label2, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.label4, viewModelSuccessMessageGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.label5, viewModelTaxTextGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.label6, viewModelAmountTextGetValue);
        }
        // Runs the title binding's pending pass last, applying the title model set above and any
        // change that marked the title binding.
        executeBindingsOn(this.titleBinding);
    }
}
