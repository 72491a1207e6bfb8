/*
 * Connects the phone entry layout to a RegisterViewModel. The model's observable flags, texts and
 * errors drive the send and next buttons, an icon's visibility and the error state of two
 * text-input layouts. It also hands a text watcher from the model to the password input. Each of
 * eight observed fields owns one bit of mDirtyFlags. onFieldChange sets these bits, and
 * executeBindings takes and resets them under the lock and refreshes only the views whose bits are
 * set. A new view model or invalidateAll sets a bit that every mask includes, which re-reads all
 * fields and moves the listeners to the new model.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.binding.EditTextBinding;
import com.velroza.yxb.biz.login.page.RegisterViewModel;

public class PhoneLoginBinding extends PhoneLoginBaseBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Gives slots 7 to 11 to views found by id; slots 0 to 6 come from the layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final LinearLayout rootView;
  
  /**
   * Bits 0x01 to 0x80 mark the eight observed fields by onFieldChange's local id, 0x100 marks a
   * new view model and 0x200 a full invalidation.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.iv_back, 7);
    sViewsWithIds.put(R.id.user_img, 8);
    sViewsWithIds.put(R.id.image_phone, 9);
    sViewsWithIds.put(R.id.phone_input_edit, 10);
    sViewsWithIds.put(R.id.iv_code, 11);
  }
  
  public PhoneLoginBinding(DataBindingComponent bindingComponent, View root)
  {
    // 12 is the length of the view array, covering indexes 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  
  private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 8 passed here matches the eight local ids, 0 to 7, registered in executeBindings.
    super(bindingComponent, root, 8, (Button)bindings[5], (Button)bindings[6], (ImageView)bindings[9], (ImageView)bindings[7], (ImageView)bindings[11], (ImageView)bindings[2], (TextInputEditText)bindings[10], (TextInputLayout)bindings[1], (ImageView)bindings[8], (TextInputEditText)bindings[4], (TextInputLayout)bindings[3]);
    this.sendButton.setTag(null);
    this.nextButton.setTag(null);
    this.rootView = ((LinearLayout)bindings[0]);
    this.rootView.setTag(null);
    this.userImage.setTag(null);
    this.phoneLayout.setTag(null);
    // Clears the binding tags that mapBindings used to locate these views.
    this.passwordInput.setTag(null);
    this.passwordLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x200 alone is enough, since every mask in executeBindings includes it.
      this.mDirtyFlags = 512L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit means a change still waits for executeBindings.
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
    // Only variable id 11 is accepted; any other id changes nothing and returns false.
    if (11 == variableId) {
      setViewModel((RegisterViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
  
  public void setViewModel(RegisterViewModel ViewModel)
  {
    this.viewModel = ViewModel;
    synchronized (this)
    {
      // 0x100 is in every mask, so the next pass re-reads every field of the new model, including
      // the watcher that is not observable.
      this.mDirtyFlags |= 0x100;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // localFieldId is the updateRegistration index, so case n sets bit 1 << n; cases 0 and 3 are
    // ObservableBoolean and the rest are ObservableField.
    switch (localFieldId)
    {
    case 0: 
      return onChangeViewModelLoading((ObservableBoolean)object, fieldId);
    case 1: 
      return onChangeViewModelPhoneValid((ObservableField)object, fieldId);
    case 2: 
      return onChangeViewModelPhoneText((ObservableField)object, fieldId);
    case 3: 
      return onChangeViewModelButtonEnabled((ObservableBoolean)object, fieldId);
    case 4: 
      return onChangeViewModelCodeVisibility((ObservableField)object, fieldId);
    case 5: 
      return onChangeViewModelCodeError((ObservableField)object, fieldId);
    case 6: 
      return onChangeViewModelPhoneError((ObservableField)object, fieldId);
    case 7: 
      return onChangeViewModelPhoneErrorEnabled((ObservableField)object, fieldId);
    default: 
      return false;
    }
  }
  
  private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId)
  {
    // Property id 0 means the whole value changed; other ids return false and schedule no rebind.
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelPhoneValid(ObservableField<Boolean> ViewModelPhoneValid, int fieldId)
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
  
  private boolean onChangeViewModelPhoneText(ObservableField<String> ViewModelPhoneText, int fieldId)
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
  
  private boolean onChangeViewModelButtonEnabled(ObservableBoolean ViewModelButtonEnabled, int fieldId)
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
  
  private boolean onChangeViewModelCodeVisibility(ObservableField<Integer> ViewModelCodeVisibility, int fieldId)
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
  
  private boolean onChangeViewModelCodeError(ObservableField<String> ViewModelCodeError, int fieldId)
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
  
  private boolean onChangeViewModelPhoneError(ObservableField<String> ViewModelPhoneError, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x40;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelPhoneErrorEnabled(ObservableField<Boolean> ViewModelPhoneErrorEnabled, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80;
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
      // Taking and clearing the flags in one locked step lets changes made during this pass mark
      // the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String viewModelPhoneErrorGet = null;
    ObservableBoolean ViewModelLoading = null;
    int viewModelPhoneVisibleVisibilityViewModelCodeVisible = 0;
    ObservableField<Boolean> ViewModelPhoneValid = null;
    boolean viewModelPhoneValidGet = false;
    String viewModelCodeErrorGet = null;
    ObservableField<String> ViewModelPhoneText = null;
    String viewModelPhoneTextGet = null;
    ObservableField<String> ViewModelCodeError = null;
    ObservableField<String> ViewModelPhoneError = null;
    boolean viewModelLoadingGet = false;
    ObservableField<Boolean> ViewModelPhoneErrorEnabled = null;
    boolean viewModelPhoneErrorEnabledGet2 = false;
    ObservableBoolean ViewModelButtonEnabled = null;
    TextWatcher viewModelPhoneWatcher = null;
    ObservableField<Integer> ViewModelCodeVisibility = null;
    RegisterViewModel viewModel = this.viewModel;
    
    boolean viewModelPhoneVisibleGet = false;
    // 0x3FF covers all ten bits, so nothing is read when no bit is set.
    if ((dirtyFlags & 0x3FF) != 0L)
    {
      if ((dirtyFlags & 0x301) != 0L)
      {
        if (viewModel != null) {
          ViewModelLoading = viewModel.sendCodeEnabled;
        }
        updateRegistration(0, ViewModelLoading);
        // ObservableBoolean.get returns a primitive, so only a missing model needs the false
        // fallback here, and safeUnbox is not used.
        viewModelLoadingGet = ViewModelLoading != null ? ViewModelLoading.get() : false;
      }
      if ((dirtyFlags & 0x302) != 0L)
      {
        if (viewModel != null) {
          ViewModelPhoneValid = viewModel.codeErrorVisible;
        }
        updateRegistration(1, ViewModelPhoneValid);
        viewModelPhoneValidGet = ViewDataBinding.safeUnbox(ViewModelPhoneValid != null ? ViewModelPhoneValid.get() : null);
      }
      // The watcher is a plain field, not an observable, so it is refreshed only when the model is
      // replaced or everything is invalidated, that is when 0x100 or 0x200 is set.
      if ((dirtyFlags & 0x300) != 0L) {
        if (viewModel != null) {
          viewModelPhoneWatcher = viewModel.phoneWatcher;
        }
      }
      // Example: a change to field 2 leaves dirtyFlags at 0x04; 0x04 & 0x304 is nonzero so only
      // this read runs, and later only the send button's text is written.
      if ((dirtyFlags & 0x304) != 0L)
      {
        if (viewModel != null) {
          ViewModelPhoneText = viewModel.sendCodeText;
        }
        updateRegistration(2, ViewModelPhoneText);
        viewModelPhoneTextGet = ViewModelPhoneText != null ? ViewModelPhoneText.get() : null;
      }
      if ((dirtyFlags & 0x308) != 0L)
      {
        if (viewModel != null) {
          ViewModelButtonEnabled = viewModel.clearPhoneVisible;
        }
        updateRegistration(3, ViewModelButtonEnabled);
        viewModelPhoneVisibleGet = ViewModelButtonEnabled != null ? ViewModelButtonEnabled.get() : false;
      }
      if ((dirtyFlags & 0x310) != 0L)
      {
        if (viewModel != null) {
          ViewModelCodeVisibility = viewModel.clearCodeVisible;
        }
        updateRegistration(4, ViewModelCodeVisibility);
        // A null Integer unboxes to 0, which is View.VISIBLE.
        viewModelPhoneVisibleVisibilityViewModelCodeVisible = ViewDataBinding.safeUnbox(ViewModelCodeVisibility != null ? ViewModelCodeVisibility.get() : null);
      }
      if ((dirtyFlags & 0x320) != 0L)
      {
        if (viewModel != null) {
          ViewModelPhoneError = viewModel.phoneError;
        }
        updateRegistration(5, ViewModelPhoneError);
        viewModelPhoneErrorGet = ViewModelPhoneError != null ? ViewModelPhoneError.get() : null;
      }
      if ((dirtyFlags & 0x340) != 0L)
      {
        if (viewModel != null) {
          ViewModelCodeError = viewModel.codeError;
        }
        updateRegistration(6, ViewModelCodeError);
        viewModelCodeErrorGet = ViewModelCodeError != null ? ViewModelCodeError.get() : null;
      }
      if ((dirtyFlags & 0x380) != 0L)
      {
        if (viewModel != null) {
          ViewModelPhoneErrorEnabled = viewModel.phoneErrorVisible;
        }
        updateRegistration(7, ViewModelPhoneErrorEnabled);
        viewModelPhoneErrorEnabledGet2 = ViewDataBinding.safeUnbox(ViewModelPhoneErrorEnabled != null ? ViewModelPhoneErrorEnabled.get() : null);
      }
    }
    if ((dirtyFlags & 0x304) != 0L) {
      // The text is written through TextViewBindingAdapter.setText rather than directly on the
      // button.
      TextViewBindingAdapter.setText(this.sendButton, viewModelPhoneTextGet);
    }
    if ((dirtyFlags & 0x301) != 0L) {
      this.sendButton.setEnabled(viewModelLoadingGet);
    }
    if ((dirtyFlags & 0x308) != 0L) {
      this.nextButton.setEnabled(viewModelPhoneVisibleGet);
    }
    if ((dirtyFlags & 0x310) != 0L) {
      this.userImage.setVisibility(viewModelPhoneVisibleVisibilityViewModelCodeVisible);
    }
    if ((dirtyFlags & 0x320) != 0L) {
      this.phoneLayout.setError(viewModelPhoneErrorGet);
    }
    if ((dirtyFlags & 0x380) != 0L) {
      this.phoneLayout.setErrorEnabled(viewModelPhoneErrorEnabledGet2);
    }
    if ((dirtyFlags & 0x300) != 0L) {
      // This runs whenever the model is replaced or everything is invalidated, passing a null
      // watcher when there is no model.
      EditTextBinding.addTextWatcher(this.passwordInput, viewModelPhoneWatcher);
    }
    if ((dirtyFlags & 0x340) != 0L) {
      this.passwordLayout.setError(viewModelCodeErrorGet);
    }
    if ((dirtyFlags & 0x302) != 0L) {
      this.passwordLayout.setErrorEnabled(viewModelPhoneValidGet);
    }
  }
}
