/*
 * Fixes every view reference at construction, so a subclass must supply all views, the title
 * include and its observable slot count up front; only the view model is left to setViewModel.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velroza.yxb.biz.cash.viewmodel.VerifyCodeViewModel;

/**
 * Holds the views of the phone verify-code screen (cash_activity_authphone). The subclass writes
 * them from VerifyCodeViewModel.
 */
public abstract class BindingBase extends ViewDataBinding {
    public final Button submitButton;
    public final Button resendButton;
    public final EditText etVerifyCode;
    public final View line;
    public final LayoutTitleBinding titleBar;
    public final TextView phoneText;
    protected VerifyCodeViewModel viewModel;

    /**
     * localFieldCount sizes the observable slots the subclass registers with updateRegistration
     * and goes straight to ViewDataBinding; each view argument is stored as given.
     */
    protected BindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button submitButton
        , Button resendButton
        , EditText etVerifyCode
        , View line
        , LayoutTitleBinding titleBar
        , TextView phoneText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.resendButton = resendButton;
        this.etVerifyCode = etVerifyCode;
        this.line = line;
        this.titleBar = titleBar;
        // The title include rebinds through this binding.
        setContainedBinding(this.titleBar);
        this.phoneText = phoneText;
    }

    public abstract void setViewModel(VerifyCodeViewModel viewModel);
}
