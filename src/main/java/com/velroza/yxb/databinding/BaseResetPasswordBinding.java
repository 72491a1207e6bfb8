package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velroza.yxb.biz.login.page.LoginViewModel2;

/**
 * Abstract holder for the reset-password screen's views and its LoginViewModel2. A subclass fills
 * these fields from the inflated layout and applies the bindings.
 */
public abstract class BaseResetPasswordBinding extends ViewDataBinding {

    public final Button btnLeft;
    public final Button btnRight;
    public final ImageView ivClear;
    public final ImageView ivVisiblePwd;
    public final LayoutTitleBinding titleBinding;
    public final ImageView tvPhoneClear;
    public final TextInputEditText passwordEdit;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText phoneEdit;
    public final TextInputLayout phoneLayout;
    protected LoginViewModel2 viewModel;

    protected BaseResetPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnLeft, Button btnRight, ImageView ivClear, ImageView ivVisiblePwd, LayoutTitleBinding titleBinding, ImageView tvPhoneClear, TextInputEditText passwordEdit, TextInputLayout passwordLayout, TextInputEditText phoneEdit, TextInputLayout phoneLayout
    ) {
        // localFieldCount sizes the observable registration table that the subclass uses.
        super(bindingComponent, root, localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.ivClear = ivClear;
        this.ivVisiblePwd = ivVisiblePwd;
        this.titleBinding = titleBinding;
        // Makes the included title binding a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.titleBinding);
        this.tvPhoneClear = tvPhoneClear;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
        this.phoneEdit = phoneEdit;
        this.phoneLayout = phoneLayout;
    }

}
