/*
 * Keeps the card-binding form in step with an EnterpriseInfoViewModel: seven
 * ObservableField<String> values are shown in text views, and one shared click handler is attached
 * to the submit button and two rows. Change notices reach onFieldChange, which sets one bit per
 * observable in dirtyFlags, while setViewModel and invalidateAll set higher bits. executeBindings
 * later takes and clears the bits and refreshes only the views whose mask matches. The included
 * title binding gets the model's titleBar and is executed after this binding's own views. After
 * its initializer, dirtyFlags is changed only inside synchronized(this) blocks.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.enterprise.EnterpriseInfoViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.LineEditText;

public class CashBindCardBinding2 extends CashBindCardBaseBinding {

    /**
     * 22 is the slot count mapBindings fills: 0 to 10 for bound views, 11 for the included title,
     * 12 to 21 for views found by id.
     */
    private static final IncludedLayouts sIncludes
            = new IncludedLayouts(22);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root view in slot 0 includes layout_title, whose binding is placed in slot 11.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{11}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_person_card2, 12);
        sViewsWithIds.put(R.id.iv_bank_arrow, 13);
        sViewsWithIds.put(R.id.iv_enterprise_number, 14);
        sViewsWithIds.put(R.id.iv_enterprise_name, 15);
        sViewsWithIds.put(R.id.iv_cash_bind_card_bank_location, 16);
        sViewsWithIds.put(R.id.iv_enterprise_adress_detail, 17);
        sViewsWithIds.put(R.id.iv_contact, 18);
        sViewsWithIds.put(R.id.tv_contact, 19);
        sViewsWithIds.put(R.id.iv_contact_phone, 20);
        sViewsWithIds.put(R.id.tv_contact_phone, 21);
    }

    private final RelativeLayout rootLayout;
    private final TextView headerText;
    private final TextView footerText;
    /**
     * Created lazily in executeBindings and then reused for every later model, so the attached
     * listener object stays the same.
     */
    private ClickHandler clickHandler;
    // bit 0: title layout, bits 1-7: observable fields, bit 8: view model, bit 9: invalidate all
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the view tree once and fills the 22-slot array from the include table and
     * the id table, then hands the array to the private constructor.
     */
    public CashBindCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CashBindCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields: id 0 is the title binding and ids 1 to 7 are the observables
        // registered in executeBindings. Each cast relies on its slot holding the declared type; a
        // mismatch throws ClassCastException here.
        super(bindingComponent, root, 8
                , (Button) bindings[10]
                , (LineEditText) bindings[4]
                , (EditText) bindings[8]
                , (LineEditText) bindings[3]
                , (EditText) bindings[9]
                , (LineEditText) bindings[7]
                , (ImageView) bindings[13]
                , (ImageView) bindings[16]
                , (ImageView) bindings[18]
                , (ImageView) bindings[20]
                , (ImageView) bindings[17]
                , (ImageView) bindings[15]
                , (ImageView) bindings[14]
                , (ImageView) bindings[12]
                , (LayoutTitleBinding) bindings[11]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
        );
        this.submitButton.setTag(null);
        this.bankCardEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.contactEdit.setTag(null);
        this.addressEdit.setTag(null);
        this.numberEdit.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText = (TextView) bindings[2];
        this.headerText.setTag(null);
        this.footerText = (TextView) bindings[6];
        this.footerText.setTag(null);
        this.bankRowLayout.setTag(null);
        this.enterpriseRowLayout.setTag(null);
        setRootTag(root);
        // Starts with everything pending: invalidateAll replaces the initial -1 with 0x200, and
        // bit 9 is part of every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((EnterpriseInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 8 (0x100), which every mask in executeBindings contains. A new model therefore
     * re-reads all seven fields, rebinds the title bar and reattaches the click handler. A null
     * model is allowed; the next pass then pushes null text and null listeners.
     */
    public void setViewModel(EnterpriseInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((LayoutTitleBinding) object, fieldId);
            case 1:
                return onChangeNameField((ObservableField) object, fieldId);
            case 2:
                return onChangeAccountField((ObservableField) object, fieldId);
            case 3:
                return onChangeBankField((ObservableField) object, fieldId);
            case 4:
                return onChangeBranchField((ObservableField) object, fieldId);
            case 5:
                return onChangeCityField((ObservableField) object, fieldId);
            case 6:
                return onChangeAddressField((ObservableField) object, fieldId);
            case 7:
                return onChangePhoneField((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler below follows this pattern: only field id 0 sets the slot's bit, slot n
     * setting 1 << n (for example, slot 3 sets 0x8). Returning true makes ViewDataBinding request
     * a rebind; other ids return false and schedule nothing.
     */
    private boolean onChangeTitleLayout(LayoutTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameField(ObservableField<String> NameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountField(ObservableField<String> AccountField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBankField(ObservableField<String> BankField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBranchField(ObservableField<String> BranchField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCityField(ObservableField<String> CityField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressField(ObservableField<String> AddressField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneField(ObservableField<String> PhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EnterpriseInfoViewModel viewModel = this.viewModel;
        String viewModelMobileText = null;
        String viewModelContactorText = null;
        String viewModelAddressText = null;
        TitleBarViewModel viewModelTitleBar = null;
        ClickHandler viewModelClickHandler = null;
        String viewModelStoreNameText = null;
        String viewModelTypeText = null;
        String viewModelLicenseNoText = null;
        String viewModelAreaText = null;

        // 0x3fe covers bits 1 to 9, so any field, model or invalidate bit enters; a title-only
        // change (bit 0) skips every read.
        if ((dirtyFlags & 0x3feL) != 0) {
            // Worked case: mobileText changes and onFieldChange sets 0x2. 0x302 & 0x2 is non-zero,
            // so only this block and the addressEdit setter run, while the 0x300 block and the
            // other field blocks are skipped.
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> mobileText = null;
                if (viewModel != null) {
                    // read viewModel.mobileText
                    mobileText = viewModel.mobileText;
                }
                // Moves slot 1's listener onto the current observable, dropping the one on a
                // replaced model's field; a null value leaves the slot unregistered.
                updateRegistration(1, mobileText);

                if (mobileText != null) {
                    // read viewModel.mobileText.get()
                    viewModelMobileText = mobileText.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> contactorText = null;
                if (viewModel != null) {
                    // read viewModel.contactorText
                    contactorText = viewModel.contactorText;
                }
                updateRegistration(2, contactorText);

                if (contactorText != null) {
                    // read viewModel.contactorText.get()
                    viewModelContactorText = contactorText.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> addressText = null;
                if (viewModel != null) {
                    // read viewModel.addressText
                    addressText = viewModel.addressText;
                }
                updateRegistration(3, addressText);

                if (addressText != null) {
                    // read viewModel.addressText.get()
                    viewModelAddressText = addressText.get();
                }
            }
            // Needs bit 8 or 9 and a non-null model. Without the model, the title bar and handler
            // stay null, and the setters below clear the listeners and the title model.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // read viewModel.titleBar
                viewModelTitleBar = viewModel.titleBar;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                }
                // Returns the handler itself here because the model is non-null; setViewModel
                // would return null for a null model.
                viewModelClickHandler = clickHandler.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> storeNameText = null;
                if (viewModel != null) {
                    // read viewModel.storeNameText
                    storeNameText = viewModel.storeNameText;
                }
                updateRegistration(4, storeNameText);

                if (storeNameText != null) {
                    // read viewModel.storeNameText.get()
                    viewModelStoreNameText = storeNameText.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<String> typeText = null;
                if (viewModel != null) {
                    // read viewModel.typeText
                    typeText = viewModel.typeText;
                }
                updateRegistration(5, typeText);

                if (typeText != null) {
                    // read viewModel.typeText.get()
                    viewModelTypeText = typeText.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<String> licenseNoText = null;
                if (viewModel != null) {
                    // read viewModel.licenseNoText
                    licenseNoText = viewModel.licenseNoText;
                }
                updateRegistration(6, licenseNoText);

                if (licenseNoText != null) {
                    // read viewModel.licenseNoText.get()
                    viewModelLicenseNoText = licenseNoText.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<String> areaText = null;
                if (viewModel != null) {
                    // read viewModel.areaText
                    areaText = viewModel.areaText;
                }
                updateRegistration(7, areaText);

                if (areaText != null) {
                    // read viewModel.areaText.get()
                    viewModelAreaText = areaText.get();
                }
            }
        }
        // One handler serves the submit button and both rows, passing the clicked view to the
        // model's onViewClick.
        if ((dirtyFlags & 0x300L) != 0) {
            this.submitButton.setOnClickListener(viewModelClickHandler);
            this.titleLayout.setViewModel(viewModelTitleBar);
            this.bankRowLayout.setOnClickListener(viewModelClickHandler);
            this.enterpriseRowLayout.setOnClickListener(viewModelClickHandler);
        }
        // Each text view follows its own bit: storeNameText goes to bankCardEdit, contactorText to
        // phoneEdit, licenseNoText to contactEdit, mobileText to addressEdit, addressText to
        // numberEdit, typeText to headerText and areaText to footerText.
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.bankCardEdit, viewModelStoreNameText);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelContactorText);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.contactEdit, viewModelLicenseNoText);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.addressEdit, viewModelMobileText);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.numberEdit, viewModelAddressText);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, viewModelTypeText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, viewModelAreaText);
        }
        // Runs the title binding's pending work last, after its model was set above, within the
        // same pass.
        executeBindingsOn(titleLayout);
    }

    public static class ClickHandler implements View.OnClickListener {
        private EnterpriseInfoViewModel viewModel;

        public ClickHandler setViewModel(EnterpriseInfoViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Expects a non-null model; executeBindings attaches this handler only after
            // setViewModel was given one.
            this.viewModel.onViewClick(view);
        }
    }
}
