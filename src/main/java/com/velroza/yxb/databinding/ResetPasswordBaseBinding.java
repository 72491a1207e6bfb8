/*
 * Declares the reset-password screen's views and its included title bar binding, plus the
 * PasswordViewModel slot that a subclass fills in its setViewModel. The title binding is
 * registered as a child here, so the parent binding drives its rebinds.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velroza.yxb.biz.login.page.PasswordViewModel;

public abstract class ResetPasswordBaseBinding
  extends ViewDataBinding
{
  protected PasswordViewModel viewModel;
  public final Button submitButton;
  public final ImageView leftIcon;
  public final ImageView iconView;
  public final ImageView passIcon;
  public final LayoutTitleBinding titleLayout;
  public final TextInputEditText passwordInput;
  public final TextInputLayout passwordLayout;
  
  /**
   * localFieldCount goes to ViewDataBinding as the number of observable slots; the other arguments
   * are stored under field names that differ from the parameter names.
   */
  protected ResetPasswordBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnSubmit, ImageView leftIcon, ImageView ivIcon, ImageView ivPassIc, LayoutTitleBinding layoutTitle, TextInputEditText passwordEdit, TextInputLayout passwordLayout)
  {
    super(bindingComponent, root, localFieldCount);
    this.submitButton = btnSubmit;
    this.leftIcon = leftIcon;
    this.iconView = ivIcon;
    this.passIcon = ivPassIc;
    this.titleLayout = layoutTitle;
    // setContainedBinding makes this binding the container of the title binding, so the title's
    // rebind requests go through this binding.
    setContainedBinding(this.titleLayout);
    this.passwordInput = passwordEdit;
    this.passwordLayout = passwordLayout;
  }
}
