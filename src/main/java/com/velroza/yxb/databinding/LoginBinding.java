/*
 * Connects the login layout's views to a LoginViewModel's observable fields and pushes their
 * values into the text-input layouts' error state and two icons' visibility. Each watched field
 * owns one bit of mDirtyFlags. A change sets that bit through onFieldChange and asks for a rebind.
 * executeBindings later takes the flags and resets them to zero under the lock, then refreshes
 * only the views tied to set bits. setViewModel and invalidateAll set higher bits that every mask
 * includes, so replacing the view model re-reads and re-registers all six fields on the new model.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.login.page.LoginViewModel;
import com.velroza.yxb.widget.SoftKeyBoardSatusView;

public class LoginBinding extends LoginFormBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Gives slots 5 to 16 of the mapped view array to views found by their id; slots 0 to 4 are
   * filled from the layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final RelativeLayout rootView;
  
  /**
   * Bits 0x01 to 0x20 mark the six observed fields in the order of onFieldChange's local ids, 0x40
   * marks a new view model and 0x80 marks a full invalidation. The value -1 only lasts until the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.login_soft_status_view, 5);
    sViewsWithIds.put(R.id.login_ll, 6);
    sViewsWithIds.put(R.id.user_img, 7);
    sViewsWithIds.put(R.id.username_relative, 8);
    sViewsWithIds.put(R.id.image_view_user, 9);
    sViewsWithIds.put(R.id.login_username_et, 10);
    sViewsWithIds.put(R.id.password_linear, 11);
    sViewsWithIds.put(R.id.image_view_password, 12);
    sViewsWithIds.put(R.id.login_password_et, 13);
    sViewsWithIds.put(R.id.btn_forget_password, 14);
    sViewsWithIds.put(R.id.login_bt, 15);
    sViewsWithIds.put(R.id.btn_new_register, 16);
  }
  
  public LoginBinding(DataBindingComponent bindingComponent, View root)
  {
    // 17 is the length of the view array, one slot for each index from 0 to 16 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  
  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 6 is the number of observable local fields, matching the six updateRegistration ids used
    // in executeBindings.
    super(bindingComponent, root, 6, (TextView)bindings[14], (Button)bindings[16], (ImageView)bindings[12], (ImageView)bindings[9], (Button)bindings[15], (LinearLayout)bindings[6], (TextInputEditText)bindings[10], (SoftKeyBoardSatusView)bindings[5], (TextInputEditText)bindings[13], (ImageView)bindings[4], (TextInputLayout)bindings[3], (RelativeLayout)bindings[11], (ImageView)bindings[2], (ImageView)bindings[7], (TextInputLayout)bindings[1], (RelativeLayout)bindings[8]);
    this.rootView = ((RelativeLayout)bindings[0]);
    // Clears the tags that mapBindings used to find these views, so the tags no longer hold
    // binding markers.
    this.rootView.setTag(null);
    this.logoImage.setTag(null);
    this.phoneLayout.setTag(null);
    this.closeIcon.setTag(null);
    this.passwordLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ors into the flags; 0x80 alone is enough because every mask in
      // executeBindings contains it.
      this.mDirtyFlags = 128L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any bit still set means a change has not yet been applied by executeBindings.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = true;
    // Variable id 17 is the only one accepted; any other id changes nothing and returns false.
    if (17 == variableId) {
      setViewModel((LoginViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
  
  public void setViewModel(LoginViewModel ViewModel)
  {
    this.viewModel = ViewModel;
    synchronized (this)
    {
      // Bit 0x40 is part of every field mask, so the next pass re-reads every field from the new
      // model, even a null one.
      this.mDirtyFlags |= 0x40;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // localFieldId is the index passed to updateRegistration in executeBindings, so case n sets
    // bit 1 << n.
    switch (localFieldId)
    {
    case 0: 
      return onChangeViewModelUsernameValid((ObservableField)object, fieldId);
    case 1: 
      return onChangeViewModelUsernameError((ObservableField)object, fieldId);
    case 2: 
      return onChangeViewModelPasswordError((ObservableField)object, fieldId);
    case 3: 
      return onChangeViewModelPasswordValid((ObservableField)object, fieldId);
    case 4: 
      return onChangeViewModelPasswordVisibility((ObservableField)object, fieldId);
    case 5: 
      return onChangeViewModelUsernameVisibility((ObservableField)object, fieldId);
    default: 
      return false;
    }
  }
  
  private boolean onChangeViewModelUsernameValid(ObservableField<Boolean> ViewModelUsernameValid, int fieldId)
  {
    // ObservableField.set reports property id 0 for a whole-value change; any other id returns
    // false and schedules no rebind.
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelUsernameError(ObservableField<String> ViewModelUsernameError, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelPasswordError(ObservableField<String> ViewModelPasswordError, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelPasswordValid(ObservableField<Boolean> ViewModelPasswordValid, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelPasswordVisibility(ObservableField<Integer> ViewModelPasswordVisibility, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelUsernameVisibility(ObservableField<Integer> ViewModelUsernameVisibility, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20;
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0L;
    synchronized (this)
    {
      // Copying and clearing under the lock means a change that arrives during this pass sets a
      // fresh bit for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableField<Boolean> ViewModelUsernameValid = null;
    ObservableField<String> ViewModelUsernameError = null;
    boolean viewModelUsernameValidGet = false;
    int viewModelVisibilityPhoneIconLogoAccountCode = 0;
    ObservableField<String> ViewModelPasswordError = null;
    ObservableField<Integer> ViewModelPasswordVisibility = null;
    int viewModelVisibilityCloseIconPasswordPwd = 0;
    ObservableField<Integer> ViewModelUsernameVisibility = null;
    ObservableField<Boolean> ViewModelPasswordValid = null;
    boolean viewModelPasswordValidGet = false;
    LoginViewModel viewModel = this.viewModel;
    String viewModelPasswordErrorGet = null;
    String viewModelUsernameErrorGet = null;
    // 0xFF covers all eight bits, so the reads are skipped only when nothing is dirty.
    if ((dirtyFlags & 0xFF) != 0L)
    {
      // Example: if only the username-valid field changed, dirtyFlags is 0x01; 0x01 & 0xC1 is
      // nonzero so this block runs, while 0x01 & 0xC2 is zero so the error text is not re-read.
      if ((dirtyFlags & 0xC1) != 0L)
      {
        if (viewModel != null) {
          ViewModelUsernameValid = viewModel.accountErrorVisible;
        }
        // Re-registering moves the listener for local field 0 to the current model's field; with
        // no model the registration is null and the old listener is dropped.
        updateRegistration(0, ViewModelUsernameValid);
        // safeUnbox turns a missing model or a null value into false instead of throwing.
        viewModelUsernameValidGet = ViewDataBinding.safeUnbox(ViewModelUsernameValid != null ? ViewModelUsernameValid.get() : null);
      }
      if ((dirtyFlags & 0xC2) != 0L)
      {
        if (viewModel != null) {
          ViewModelUsernameError = viewModel.accountError;
        }
        updateRegistration(1, ViewModelUsernameError);
        viewModelUsernameErrorGet = ViewModelUsernameError != null ? ViewModelUsernameError.get() : null;
      }
      if ((dirtyFlags & 0xC4) != 0L)
      {
        if (viewModel != null) {
          ViewModelPasswordError = viewModel.passwordError;
        }
        updateRegistration(2, ViewModelPasswordError);
        viewModelPasswordErrorGet = ViewModelPasswordError != null ? ViewModelPasswordError.get() : null;
      }
      if ((dirtyFlags & 0xC8) != 0L)
      {
        if (viewModel != null) {
          ViewModelPasswordValid = viewModel.passwordErrorVisible;
        }
        updateRegistration(3, ViewModelPasswordValid);
        viewModelPasswordValidGet = ViewDataBinding.safeUnbox(ViewModelPasswordValid != null ? ViewModelPasswordValid.get() : null);
      }
      if ((dirtyFlags & 0xD0) != 0L)
      {
        if (viewModel != null) {
          ViewModelPasswordVisibility = viewModel.clearPasswordVisible;
        }
        updateRegistration(4, ViewModelPasswordVisibility);
        // A null Integer unboxes to 0, which is View.VISIBLE.
        viewModelVisibilityCloseIconPasswordPwd = ViewDataBinding.safeUnbox(ViewModelPasswordVisibility != null ? ViewModelPasswordVisibility.get() : null);
      }
      if ((dirtyFlags & 0xE0) != 0L)
      {
        if (viewModel != null) {
          ViewModelUsernameVisibility = viewModel.clearAccountVisible;
        }
        updateRegistration(5, ViewModelUsernameVisibility);
        viewModelVisibilityPhoneIconLogoAccountCode = ViewDataBinding.safeUnbox(ViewModelUsernameVisibility != null ? ViewModelUsernameVisibility.get() : null);
      }
    }
    // View writes reuse the masks of the reads above, so a view is written only in a pass that
    // read its value.
    if ((dirtyFlags & 0xD0) != 0L) {
      this.logoImage.setVisibility(viewModelVisibilityCloseIconPasswordPwd);
    }
    if ((dirtyFlags & 0xC4) != 0L) {
      this.phoneLayout.setError(viewModelPasswordErrorGet);
    }
    if ((dirtyFlags & 0xC8) != 0L) {
      this.phoneLayout.setErrorEnabled(viewModelPasswordValidGet);
    }
    if ((dirtyFlags & 0xE0) != 0L) {
      this.closeIcon.setVisibility(viewModelVisibilityPhoneIconLogoAccountCode);
    }
    if ((dirtyFlags & 0xC2) != 0L) {
      this.passwordLayout.setError(viewModelUsernameErrorGet);
    }
    if ((dirtyFlags & 0xC1) != 0L) {
      this.passwordLayout.setErrorEnabled(viewModelUsernameValidGet);
    }
  }
}
