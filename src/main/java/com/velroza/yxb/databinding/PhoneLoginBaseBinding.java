/*
 * Declares the views of the phone entry screen that other code reaches directly, plus the
 * RegisterViewModel slot that a subclass fills in its setViewModel. The constructor runs once with
 * views the subclass has already found, and the final fields keep those references for the
 * binding's life.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velroza.yxb.biz.login.page.RegisterViewModel;

public abstract class PhoneLoginBaseBinding
  extends ViewDataBinding
{
  protected RegisterViewModel viewModel;
  public final Button sendButton;
  public final Button nextButton;
  public final ImageView phoneImage;
  public final ImageView backImage;
  public final ImageView codeImage;
  public final ImageView userImage;
  public final TextInputEditText phoneInput;
  public final TextInputLayout phoneLayout;
  public final ImageView avatarImage;
  public final TextInputEditText passwordInput;
  public final TextInputLayout passwordLayout;
  
  /**
   * Stores each view in a field whose name differs from its parameter name, for example ivBack
   * becomes backImage and phoneRelative becomes phoneLayout; localFieldCount goes to
   * ViewDataBinding as the number of observable slots.
   */
  protected PhoneLoginBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button sendButton, Button nextButton, ImageView phoneImage, ImageView ivBack, ImageView ivCode, ImageView userImg, TextInputEditText phoneInputEdit, TextInputLayout phoneRelative, ImageView userImg2, TextInputEditText passwordInputEdit, TextInputLayout registerPasswordRelative)
  {
    super(bindingComponent, root, localFieldCount);
    this.sendButton = sendButton;
    this.nextButton = nextButton;
    this.phoneImage = phoneImage;
    this.backImage = ivBack;
    this.codeImage = ivCode;
    this.userImage = userImg;
    this.phoneInput = phoneInputEdit;
    this.phoneLayout = phoneRelative;
    this.avatarImage = userImg2;
    this.passwordInput = passwordInputEdit;
    this.passwordLayout = registerPasswordRelative;
  }
}
