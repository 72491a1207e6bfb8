/*
 * Shows the masked phone number on the verification-method screen and forwards taps on the SMS and
 * password buttons to AuthMethodViewModel.onClick. It nests the shared title bar binding:
 * invalidateAll and hasPendingBindings also reach into it, and executeBindings hands it the view
 * model's titleBar before running its bindings. Only maskedPhone is observed, in slot 0; titleBar
 * is a plain field, so it is read again only when the view model is set or the whole binding is
 * invalidated.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.cash.viewmodel.AuthMethodViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

/**
 * Binds cash_activity_authentication (choose SMS or password verification) from
 * AuthMethodViewModel. Bit 0x1 is maskedPhone, 0x2 the view model and 0x4 a full invalidate.
 */
public class AuthMethodBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The title include sits at index 4 of the bindings array and is inflated as its own
        // LayoutTitleBinding.
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {4}, new int[] {R.layout.layout_title});
    }
    private long mDirtyFlags = -1;

    public final TextView phoneText;
    public final TextView smsButton;
    public final TextView passwordButton;
    public final LayoutTitleBinding titleLayout;
    private final LinearLayout rootLayout;
    protected AuthMethodViewModel viewModel;
    /**
     * Reads viewModel at click time, so taps before setViewModel, or after it is set to null, do
     * nothing.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AuthMethodViewModel model = viewModel;
            if (model != null) {
                model.onClick(view);
            }
        }
    };

    public AuthMethodBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AuthMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneText = (TextView) bindings[1];
        this.phoneText.setTag(null);
        this.smsButton = (TextView) bindings[2];
        this.smsButton.setTag(null);
        this.passwordButton = (TextView) bindings[3];
        this.passwordButton.setTag(null);
        this.titleLayout = (LayoutTitleBinding) bindings[4];
        setContainedBinding(this.titleLayout);
        this.smsButton.setOnClickListener(clickListener);
        this.passwordButton.setOnClickListener(clickListener);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include has its own dirty bits, so it must be invalidated too for a full refresh.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the title include still has work.
        return this.titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 17 :
                setViewModel((AuthMethodViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(AuthMethodViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is maskedPhone; only a whole-object change (fieldId 0) counts.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthMethodViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so the phone text is reapplied on any change; a missing view
        // model or field clears it.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> maskedPhone = viewModel != null ? viewModel.maskedPhone : null;
            updateRegistration(0, maskedPhone);
            TextViewBindingAdapter.setText(this.phoneText, maskedPhone != null ? maskedPhone.get() : null);
        }
        // 0x6 leaves out the maskedPhone bit, so a phone change alone does not hand the title a
        // new view model.
        if ((dirtyFlags & 0x6L) != 0) {
            TitleBarViewModel titleBar = viewModel != null ? viewModel.titleBar : null;
            this.titleLayout.setViewModel(titleBar);
        }
        // Runs after setViewModel above, so the include binds with the title model it was just
        // given.
        executeBindingsOn(this.titleLayout);
    }
}
