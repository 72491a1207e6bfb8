/*
 * Binds a verify code screen with an included title bar, two buttons, a phone text and a code
 * input to a VerifyCodeViewModel. Three observable fields of the view model are registered as
 * local fields 1 to 3, so a change to one sets its own bit in pendingFlags and only the matching
 * view is updated on the next pass. executeBindings snapshots the flags, reads and re-registers
 * the affected observables, and writes them to the resend button's enabled state and text and to
 * the phone text. One ClickHandler forwards clicks of both buttons to the view model.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.cash.viewmodel.VerifyCodeViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class VerifyCodeBinding extends BindingBase {

    /**
     * Seven slots: root 0, views tagged 1 to 3, the included title at 4, and the two views found
     * by id at 5 and 6.
     */
    private static final IncludedLayouts bindingInfo = new IncludedLayouts(7);
    private static final SparseIntArray viewIds;

    static {
        bindingInfo.setIncludes(0, new String[]{"layout_title"}, new int[]{4}, new int[]{R.layout.layout_title});
        // The code input and the line view are not bound here, so mapBindings finds them through
        // these ids rather than through tags.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.et_verify_code, 5);
        viewIds.put(R.id.line, 6);
    }

    /**
     * Bits: 1 title change, 2 resendEnabled, 4 resendText, 8 phoneText, 16 new view model, 32 full
     * invalidation. Each mask in executeBindings is a field's bit ORed with 16 and 32, for example
     * 50 = 2 + 16 + 32.
     */
    private long pendingFlags;
    /**
     * Created on first need and reused; each pass rewraps it around the current view model.
     */
    private ClickHandler clickHandler;
    private final RelativeLayout rootLayout;


    public VerifyCodeBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, bindingInfo, viewIds));
    }

    private VerifyCodeBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 4
                , (Button) bindings[3]
                , (Button) bindings[2]
                , (EditText) bindings[5]
                , (View) bindings[6]
                , (LayoutTitleBinding) bindings[4]
                , (TextView) bindings[1]
        );
        this.pendingFlags = -1L;
        this.submitButton.setTag(null);
        this.resendButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 32L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((VerifyCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(VerifyCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 16;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 1 resendEnabled,
        // 2 resendText, 3 phoneText, with 0 the title binding. A true return records the change,
        // and the library then schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBinding((LayoutTitleBinding) object, fieldId);
            case 1:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeDetailText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeValueText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBinding(LayoutTitleBinding TitleBinding, int fieldId) {
        // Only field id 0 sets the bit; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 2, which executeBindings registers as resendText.
     */
    private boolean onChangeDetailText(ObservableField<String> DetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 3, registered as phoneText.
     */
    private boolean onChangeValueText(ObservableField<String> ValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while binding are kept for the next
            // pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        TitleBarViewModel viewModelTitleBar = null;
        VerifyCodeViewModel viewModel = this.viewModel;
        boolean viewModelResendEnabledGet = false;
        java.lang.String viewModelPhoneTextGet = null;
        ClickHandler viewModelClickHandler = null;
        java.lang.String viewModelResendTextGet = null;

        if ((dirtyFlags & 62) != 0) {

            // Example: when only resendEnabled changes, flags are 2; 2 & 50 = 2 runs this block,
            // while 2 & 52, 2 & 56 and 2 & 48 are all 0, so the text, phone and click sections are
            // skipped.
            if ((dirtyFlags & 50) != 0) {
                ObservableBoolean viewModelResendEnabled = null;
                if (viewModel != null) {
                    // read viewModel.resendEnabled
                    viewModelResendEnabled = viewModel.resendEnabled;
                }
                // Re-registers local field 1 on the current view model's observable, so later
                // changes to it set bit 2.
                updateRegistration(1, viewModelResendEnabled);

                if (viewModelResendEnabled != null) {
                    // read viewModel.resendEnabled.get()
                    viewModelResendEnabledGet = viewModelResendEnabled.get();
                }
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableField<String> viewModelResendText = null;
                if (viewModel != null) {
                    // read viewModel.resendText
                    viewModelResendText = viewModel.resendText;
                }
                updateRegistration(2, viewModelResendText);

                if (viewModelResendText != null) {
                    // read viewModel.resendText.get()
                    viewModelResendTextGet = viewModelResendText.get();
                }
            }
            if ((dirtyFlags & 56) != 0) {
                ObservableField<String> viewModelPhoneText = null;
                if (viewModel != null) {
                    // read viewModel.phoneText
                    viewModelPhoneText = viewModel.phoneText;
                }
                updateRegistration(3, viewModelPhoneText);

                if (viewModelPhoneText != null) {
                    // read viewModel.phoneText.get()
                    viewModelPhoneTextGet = viewModelPhoneText.get();
                }
            }
            // Needs bit 16 or 32; with a null view model the title model and listener stay null,
            // and both are cleared on the views below.
            if ((dirtyFlags & 48) != 0 && viewModel != null) {
                // read viewModel.titleBar
                viewModelTitleBar = viewModel.titleBar;
                // read (View v) -> viewModel.onClick(v)
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                }
                // The same handler is set on both buttons below, and it passes the clicked view on
                // to the view model's onClick.
                viewModelClickHandler = clickHandler.wrap(viewModel);
            }
        }
        if ((dirtyFlags & 48) != 0) {
            this.submitButton.setOnClickListener(viewModelClickHandler);
            this.resendButton.setOnClickListener(viewModelClickHandler);
            this.titleBar.setViewModel(viewModelTitleBar);
        }
        if ((dirtyFlags & 50) != 0) {
            this.resendButton.setEnabled(viewModelResendEnabledGet);
        }
        if ((dirtyFlags & 52) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resendButton, viewModelResendTextGet);
        }
        if ((dirtyFlags & 56) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneTextGet);
        }
        executeBindingsOn(titleBar);
    }

    /**
     * Adapts View.OnClickListener to the view model's onClick(View). wrap stores the target and
     * returns this, or null when the target is null so a caller can clear the listener instead.
     */
    public static class ClickHandler implements View.OnClickListener{
        private VerifyCodeViewModel value;
        public ClickHandler wrap(VerifyCodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            this.value.onClick(arg0);

        }
    }
}
