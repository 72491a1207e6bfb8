/*
 * Binds a withdrawal confirmation layout to a ConfirmWithdrawalViewModel, showing five observable
 * text fields and wiring one button. Each field is registered as a local field 1 to 5, and a
 * change to one sets its own bit in pendingFlags, so executeBindings reads and writes only that
 * field. A new view model or invalidateAll refreshes all five plus the title bar and the click
 * listener. Fields map to views as follows: bankNameText to detailText2, finalAmountText to
 * priceView, cardLast4Text to titleText, amountText to bankText and taxText to detailText.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.cash.viewmodel.ConfirmWithdrawalViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.PriceView;

public class WithdrawalDetailBinding extends PriceDetailBindingBase {

    /**
     * Ten slots: root 0, views tagged 1 to 6, the included title at 7, and the two views found by
     * id at 8 and 9.
     */
    private static final IncludedLayouts bindingInfo = new IncludedLayouts(10);
    private static final SparseIntArray viewIds;

    static {
        bindingInfo.setIncludes(0, new String[]{"layout_title"}, new int[]{7}, new int[]{R.layout.layout_title});
        // The two id-mapped views end up as amountText (slot 8) and subtitleText (slot 9); neither
        // is bound here.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_cash_withdrawal_deatil, 8);
        viewIds.put(R.id.tv_cash_withdrawal_bank, 9);
    }

    /**
     * Bits: 1 title change, 2 taxText, 4 cardLast4Text, 8 finalAmountText, 16 amountText, 32
     * bankNameText, 64 new view model, 128 full invalidation. 192 is 64 + 128, and each field mask
     * adds its own bit to that, so 194 = 2 + 192.
     */
    private long pendingFlags;
    private ClickHandler clickHandler;
    private final LinearLayout rootLayout;
    /**
     * The slot 4 view, not among the base class's fields, which shows bankNameText.
     */
    private final TextView detailText2;


    public WithdrawalDetailBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 10, bindingInfo, viewIds));
    }

    private WithdrawalDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The local field count 6 covers the title binding at 0 and the five observables
        // registered at 1 to 5. Slots are passed in the order the base constructor expects, so
        // titleText is slot 5 and bankText is slot 1.
        super(component, view, 6
                , (Button) bindings[6]
                , (LayoutTitleBinding) bindings[7]
                , (PriceView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.pendingFlags = -1L;
        // Clears the tags mapBindings used to find each bound view; the id-mapped views are left
        // as they are.
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText2 = (TextView) bindings[4];
        this.detailText2.setTag(null);
        this.priceView.setTag(null);
        this.titleText.setTag(null);
        this.bankText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-refresh bit 128 remains, and every mask in
            // executeBindings includes it.
            pendingFlags = 128L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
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
        if (17 == variableId) {
            setViewModel((ConfirmWithdrawalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ConfirmWithdrawalViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in every field mask, so the next pass re-reads all five fields and
            // re-registers them on the new model.
            pendingFlags |= 64;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 1 taxText, 2
        // cardLast4Text, 3 finalAmountText, 4 amountText, 5 bankNameText, with 0 the title
        // binding. A true return records the change, and the library then schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBinding((LayoutTitleBinding) object, fieldId);
            case 1:
                return onChangeTaxText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeCardLast4Text((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeFinalAmountText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeAmountText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeBankNameText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBinding(LayoutTitleBinding TitleBinding, int fieldId) {
        // Only field id 0 sets the bit; any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTaxText(ObservableField<String> TaxText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardLast4Text(ObservableField<String> CardLast4Text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFinalAmountText(ObservableField<String> FinalAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmountText(ObservableField<String> AmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBankNameText(ObservableField<String> BankNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by another thread while binding are
            // kept for the next pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        ObservableField<String> viewModelBankNameText = null;
        TitleBarViewModel viewModelTitleBar = null;
        java.lang.String viewModelFinalAmountTextGet = null;
        ConfirmWithdrawalViewModel viewModel = this.viewModel;
        java.lang.String viewModelCardLast4TextGet = null;
        java.lang.String viewModelTaxTextGet = null;
        java.lang.String viewModelAmountTextGet = null;
        java.lang.String viewModelBankNameTextGet = null;
        ClickHandler viewModelClickHandler = null;

        // 254 is every bit except 1, so a change reported only by the title binding skips all
        // reads here and just reaches executeBindingsOn below.
        if ((dirtyFlags & 254) != 0) {

            // With a null view model the title model and listener stay null, and both are cleared
            // on the views below.
            if ((dirtyFlags & 192) != 0 && viewModel != null) {
                // read viewModel.titleBar
                viewModelTitleBar = viewModel.titleBar;
                // read (View v) -> viewModel.onClick(v)
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                }
                // viewModel is non-null here, so wrap returns the handler itself.
                viewModelClickHandler = clickHandler.wrap(viewModel);
            }

            // Example: when only taxText changes, flags are 2; 2 & 194 = 2 runs this block, while
            // 2 & 192, 196, 200, 208 and 224 are all 0, so nothing else is read or written.
            if ((dirtyFlags & 194) != 0) {
                ObservableField<String> viewModelTaxText = null;
                if (viewModel != null) {
                    // read viewModel.taxText
                    viewModelTaxText = viewModel.taxText;
                }
                // Re-points local field 1 at the current view model's taxText, so later changes to
                // it set bit 2.
                updateRegistration(1, viewModelTaxText);

                if (viewModelTaxText != null) {
                    // read viewModel.taxText.get()
                    viewModelTaxTextGet = viewModelTaxText.get();
                }
            }
            if ((dirtyFlags & 196) != 0) {
                ObservableField<String> viewModelCardLast4Text = null;
                if (viewModel != null) {
                    // read viewModel.cardLast4Text
                    viewModelCardLast4Text = viewModel.cardLast4Text;
                }
                updateRegistration(2, viewModelCardLast4Text);

                if (viewModelCardLast4Text != null) {
                    // read viewModel.cardLast4Text.get()
                    viewModelCardLast4TextGet = viewModelCardLast4Text.get();
                }
            }
            if ((dirtyFlags & 200) != 0) {
                ObservableField<String> viewModelFinalAmountText = null;
                if (viewModel != null) {
                    // read viewModel.finalAmountText
                    viewModelFinalAmountText = viewModel.finalAmountText;
                }
                updateRegistration(3, viewModelFinalAmountText);

                if (viewModelFinalAmountText != null) {
                    // read viewModel.finalAmountText.get()
                    viewModelFinalAmountTextGet = viewModelFinalAmountText.get();
                }
            }
            if ((dirtyFlags & 208) != 0) {
                ObservableField<String> viewModelAmountText = null;
                if (viewModel != null) {
                    // read viewModel.amountText
                    viewModelAmountText = viewModel.amountText;
                }
                updateRegistration(4, viewModelAmountText);

                if (viewModelAmountText != null) {
                    // read viewModel.amountText.get()
                    viewModelAmountTextGet = viewModelAmountText.get();
                }
            }
            if ((dirtyFlags & 224) != 0) {
                if (viewModel != null) {
                    // read viewModel.bankNameText
                    viewModelBankNameText = viewModel.bankNameText;
                }
                updateRegistration(5, viewModelBankNameText);

                if (viewModelBankNameText != null) {
                    // read viewModel.bankNameText.get()
                    viewModelBankNameTextGet = viewModelBankNameText.get();
                }
            }
        }
        // Runs only on bit 64 or 128, so field changes leave the listener and the title model
        // untouched.
        if ((dirtyFlags & 192) != 0) {
            this.button.setOnClickListener(viewModelClickHandler);
            this.titleBinding.setViewModel(viewModelTitleBar);
        }
        if ((dirtyFlags & 224) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText2, viewModelBankNameTextGet);
        }
        if ((dirtyFlags & 200) != 0) {
            // The final amount goes to PriceView.setPrice as text, or as null when the field or
            // the view model is missing.
            this.priceView.setPrice(viewModelFinalAmountTextGet);
        }
        if ((dirtyFlags & 196) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCardLast4TextGet);
        }
        if ((dirtyFlags & 208) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankText, viewModelAmountTextGet);
        }
        if ((dirtyFlags & 194) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelTaxTextGet);
        }
        executeBindingsOn(titleBinding);
    }

    /**
     * Forwards a click to the wrapped view model's onClick(View); wrap returns null for a null
     * model so a caller can clear the listener instead.
     */
    public static class ClickHandler implements View.OnClickListener{
        private ConfirmWithdrawalViewModel value;
        public ClickHandler wrap(ConfirmWithdrawalViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            this.value.onClick(arg0);

        }
    }
}
