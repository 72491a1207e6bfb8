/*
 * Declares the abstract base of the register screen's data binding. It holds final references to
 * the screen's checkbox, buttons, icons, text inputs, their input layouts and the included title
 * bar binding, plus a mutable UserInfoViewModel slot. The only constructor passes the binding
 * component, root view and local field count to ViewDataBinding. It then stores each view handed
 * in by a subclass and attaches the title bar binding as a contained child binding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroza.yxb.biz.login.page.UserInfoViewModel;

/**
 * Abstract holder for the register screen's views and its UserInfoViewModel. A subclass fills
 * these fields from the inflated layout and applies the bindings.
 */
public abstract class BaseRegisterBinding extends ViewDataBinding {

    public final CheckBox btnAgreeProtocol;
    public final TextView btnAgreementDialog;
    public final Button btnApply;
    public final ImageView ivClearPhone;
    public final ImageView ivHeader;
    public final ImageView ivLocation;
    public final ImageView ivPassword;
    public final ImageView ivPhone;
    public final ImageView ivPwdVisibl;
    public final ImageView ivUser;
    public final ImageView ivUsercharClear;
    public final TextInputEditText nameEdit;
    public final TextInputEditText passwordEdit;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText phoneEdit;
    public final TextInputLayout phoneLayout;
    public final LayoutTitleBinding titleBinding;
    public final TextView tvCity;
    public final TextInputLayout nameLayout;
    /**
     * Not final, unlike the views: the subclass assigns it whenever a view model is set, so it
     * stays null until then.
     */
    protected UserInfoViewModel viewModel;

    /**
     * The subclass must pass its arguments in exactly this order. Eight of them are ImageView, so
     * swapping two of those still compiles and silently binds the wrong icon. localFieldCount is
     * the number of observable slots the subclass registers listeners in.
     */
    protected BaseRegisterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox btnAgreeProtocol, TextView btnAgreementDialog, Button btnApply, ImageView ivClearPhone, ImageView ivHeader, ImageView ivLocation, ImageView ivPassword, ImageView ivPhone, ImageView ivPwdVisibl, ImageView ivUser, ImageView ivUsercharClear, TextInputEditText nameEdit, TextInputEditText passwordEdit, TextInputLayout passwordLayout, TextInputEditText phoneEdit, TextInputLayout phoneLayout, LayoutTitleBinding titleBinding, TextView tvCity, TextInputLayout nameLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAgreeProtocol = btnAgreeProtocol;
        this.btnAgreementDialog = btnAgreementDialog;
        this.btnApply = btnApply;
        this.ivClearPhone = ivClearPhone;
        this.ivHeader = ivHeader;
        this.ivLocation = ivLocation;
        this.ivPassword = ivPassword;
        this.ivPhone = ivPhone;
        this.ivPwdVisibl = ivPwdVisibl;
        this.ivUser = ivUser;
        this.ivUsercharClear = ivUsercharClear;
        this.nameEdit = nameEdit;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
        this.phoneEdit = phoneEdit;
        this.phoneLayout = phoneLayout;
        this.titleBinding = titleBinding;
        // Runs right after titleBinding is assigned, because it passes the stored field. This
        // makes the included title binding a child of this one.
        setContainedBinding(this.titleBinding);
        this.tvCity = tvCity;
        this.nameLayout = nameLayout;
    }

}
