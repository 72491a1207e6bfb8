/*
 * Holds the views of the password form (confirm button, password field, three icons) and the
 * included title bar binding, plus the PasswordViewModel that the concrete binding reads. All view
 * references are final and assigned once here.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velroza.yxb.biz.personalcenter.password.PasswordViewModel;

public abstract class PasswordFormBaseBinding extends ViewDataBinding {
    public final Button btnConfirm;
    public final TextInputEditText etPassword;
    protected PasswordViewModel viewModel;
    public final ImageView ivClear;
    public final ImageView ivEye;
    public final ImageView ivPassword;
    public final LayoutTitleBinding layoutTitle;

    protected PasswordFormBaseBinding(DataBindingComponent bindingComponent, View view, int i, Button btnConfirm, ImageView ivPassword, ImageView ivEye, ImageView ivClear, LayoutTitleBinding layoutTitle, TextInputEditText etPassword) {
        super(bindingComponent, view, i);
        this.btnConfirm = btnConfirm;
        this.ivPassword = ivPassword;
        this.ivEye = ivEye;
        this.ivClear = ivClear;
        this.layoutTitle = layoutTitle;
        // Registers the included title binding as a child of this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.layoutTitle);
        this.etPassword = etPassword;
    }
}
