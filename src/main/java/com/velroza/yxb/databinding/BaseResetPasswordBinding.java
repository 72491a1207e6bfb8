/*
 * Declares the abstract base of the reset-password screen's data binding. It holds final
 * references to the back and next buttons, the clear and password-visibility icons, the phone and
 * code inputs with their layouts, and the included title bar binding, plus a
 * VerifyIdentityViewModel slot for a subclass to set.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velroza.yxb.biz.login.page.VerifyIdentityViewModel;

/**
 * Abstract holder for the reset-password screen's views and its VerifyIdentityViewModel. A subclass fills
 * these fields from the inflated layout and applies the bindings.
 */
public abstract class BaseResetPasswordBinding extends ViewDataBinding {

    public final Button backButton;
    public final Button nextButton;
    public final ImageView ivClear;
    public final ImageView ivVisiblePwd;
    public final LayoutTitleBinding titleBinding;
    public final ImageView clearPhoneIcon;
    public final TextInputEditText codeEdit;
    public final TextInputLayout codeLayout;
    public final TextInputEditText phoneEdit;
    public final TextInputLayout phoneLayout;
    protected VerifyIdentityViewModel viewModel;

    /**
     * Argument order must match the subclass's super call. Several arguments share a type (Button,
     * ImageView, TextInputEditText, TextInputLayout), so a swap compiles without error.
     */
    protected BaseResetPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button backButton, Button nextButton, ImageView ivClear, ImageView ivVisiblePwd, LayoutTitleBinding titleBinding, ImageView clearPhoneIcon, TextInputEditText codeEdit, TextInputLayout codeLayout, TextInputEditText phoneEdit, TextInputLayout phoneLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.ivClear = ivClear;
        this.ivVisiblePwd = ivVisiblePwd;
        this.titleBinding = titleBinding;
        // Placed after titleBinding is stored because it passes that field, which makes the
        // included title binding a child of this one.
        setContainedBinding(this.titleBinding);
        this.clearPhoneIcon = clearPhoneIcon;
        this.codeEdit = codeEdit;
        this.codeLayout = codeLayout;
        this.phoneEdit = phoneEdit;
        this.phoneLayout = phoneLayout;
    }

}
