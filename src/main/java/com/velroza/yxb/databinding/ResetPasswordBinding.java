/*
 * Connects the reset-password layout to a PasswordViewModel and to an included title bar binding.
 * Observable fields of the model set an icon's visibility, another icon's drawable, whether the
 * password input shows its text, and the password layout's error. Each local field owns one bit of
 * mDirtyFlags; onFieldChange sets the bits and executeBindings takes and resets them under the
 * lock. A new view model or invalidateAll forces a full re-read. Every pass ends by running the
 * title binding's own bindings, and invalidateAll and hasPendingBindings include the title as
 * well.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.binding.EditTextBinding;
import com.velroza.yxb.biz.login.page.PasswordViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class ResetPasswordBinding extends ResetPasswordBaseBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final LinearLayout rootView;
  
  /**
   * Bits 0x01 to 0x20 follow onFieldChange's local ids 0 to 5, with 0x10 for the title binding;
   * 0x40 marks a new view model and 0x80 a full invalidation.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    // Sizes the include table for the 8 view slots; view 0 holds the title include at slot 5,
    // inflated from layout_title.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] { "layout_title" }, new int[] { 5 }, new int[] { R.layout.layout_title });
    sViewsWithIds.put(R.id.iv_pass_ic, 6);
    // Slots 6 and 7 are found by id; slots 0 to 4 come from binding tags and slot 5 holds the
    // included binding.
    sViewsWithIds.put(R.id.btn_submit, 7);
  }
  
  public ResetPasswordBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 5 holds a LayoutTitleBinding, not a view, because mapBindings builds bindings for
    // included layouts.
    super(bindingComponent, root, 6, (Button)bindings[7], (ImageView)bindings[3], (ImageView)bindings[4], (ImageView)bindings[6], (LayoutTitleBinding)bindings[5], (TextInputEditText)bindings[2], (TextInputLayout)bindings[1]);
    this.leftIcon.setTag(null);
    this.iconView.setTag(null);
    this.rootView = ((LinearLayout)bindings[0]);
    this.rootView.setTag(null);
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
      this.mDirtyFlags = 128L;
    }
    // Invalidates the title binding as well, so both redraw in full on the next pass.
    this.titleLayout.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // Reports pending work in the title binding as well, even when this binding's own flags are
    // clear.
    if (this.titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = true;
    // Only variable id 17 is accepted; any other id changes nothing and returns false.
    if (17 == variableId) {
      setViewModel((PasswordViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
  
  public void setViewModel(PasswordViewModel ViewModel)
  {
    this.viewModel = ViewModel;
    synchronized (this)
    {
      // 0x40 is in every field mask, so the next pass re-reads all fields and the title model from
      // the new view model.
      this.mDirtyFlags |= 0x40;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Cases 0 to 3 and 5 match the updateRegistration ids in executeBindings; case 4 sets bit 0x10
    // for the title binding.
    switch (localFieldId)
    {
    case 0: 
      return onChangeViewModelSubmitEnabled((ObservableField)object, fieldId);
    case 1: 
      return onChangeViewModelErrorEnabled((ObservableField)object, fieldId);
    case 2: 
      return onChangeViewModelIcon((ObservableField)object, fieldId);
    case 3: 
      return onChangeViewModelIconVisibility((ObservableField)object, fieldId);
    case 4: 
      return onChangeTitleLayout((LayoutTitleBinding)object, fieldId);
    case 5: 
      return onChangeViewModelPasswordError((ObservableField)object, fieldId);
    default: 
      return false;
    }
  }
  
  private boolean onChangeViewModelSubmitEnabled(ObservableField<Boolean> ViewModelSubmitEnabled, int fieldId)
  {
    // Property id 0 means the whole value changed; other ids return false.
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelErrorEnabled(ObservableField<Boolean> ViewModelErrorEnabled, int fieldId)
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
  
  private boolean onChangeViewModelIcon(ObservableField<Drawable> ViewModelIcon, int fieldId)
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
  
  private boolean onChangeViewModelIconVisibility(ObservableField<Integer> ViewModelIconVisibility, int fieldId)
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
  
  private boolean onChangeTitleLayout(LayoutTitleBinding TitleLayout, int fieldId)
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
  
  private boolean onChangeViewModelPasswordError(ObservableField<String> ViewModelPasswordError, int fieldId)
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
      dirtyFlags = this.mDirtyFlags;
      // Taking and clearing the flags together under the lock keeps changes made during this pass
      // for the next one.
      this.mDirtyFlags = 0L;
    }
    ObservableField<Boolean> ViewModelSubmitEnabled = null;
    Drawable viewModelIconGet2 = null;
    ObservableField<Boolean> ViewModelErrorEnabled = null;
    String viewModelErrorEnabledGet = null;
    TitleBarViewModel viewModelErrorEnabledGet2 = null;
    ObservableField<Drawable> ViewModelIcon = null;
    ObservableField<Integer> ViewModelIconVisibility = null;
    int viewModelIconVisibilityGet = 0;
    ObservableField<String> ViewModelPasswordError = null;
    boolean viewModelSubmitEnabledGet = false;
    boolean viewModelErrorEnabledGet3 = false;
    PasswordViewModel viewModel = this.viewModel;
    // 0xEF leaves out 0x10, so a title-only bit skips all reads; the title is still refreshed by
    // executeBindingsOn at the end.
    if ((dirtyFlags & 0xEF) != 0L)
    {
      // Example: after field 0 changes, dirtyFlags is 0x01, so 0x01 & 0xC1 selects this read and
      // later only the password input's visibility is updated.
      if ((dirtyFlags & 0xC1) != 0L)
      {
        if (viewModel != null) {
          ViewModelSubmitEnabled = viewModel.passwordVisible;
        }
        updateRegistration(0, ViewModelSubmitEnabled);
        viewModelSubmitEnabledGet = ViewDataBinding.safeUnbox(ViewModelSubmitEnabled != null ? ViewModelSubmitEnabled.get() : null);
      }
      if ((dirtyFlags & 0xC2) != 0L)
      {
        if (viewModel != null) {
          ViewModelErrorEnabled = viewModel.errorVisible;
        }
        updateRegistration(1, ViewModelErrorEnabled);
        viewModelErrorEnabledGet3 = ViewDataBinding.safeUnbox(ViewModelErrorEnabled != null ? ViewModelErrorEnabled.get() : null);
      }
      if ((dirtyFlags & 0xC4) != 0L)
      {
        if (viewModel != null) {
          ViewModelIcon = viewModel.eyeIcon;
        }
        updateRegistration(2, ViewModelIcon);
        viewModelIconGet2 = ViewModelIcon != null ? ViewModelIcon.get() : null;
      }
      if ((dirtyFlags & 0xC8) != 0L)
      {
        if (viewModel != null) {
          ViewModelIconVisibility = viewModel.clearVisible;
        }
        updateRegistration(3, ViewModelIconVisibility);
        // A null Integer unboxes to 0, which is View.VISIBLE.
        viewModelIconVisibilityGet = ViewDataBinding.safeUnbox(ViewModelIconVisibility != null ? ViewModelIconVisibility.get() : null);
      }
      // The title model is a plain field, not an observable, so it is refreshed only on a new view
      // model or a full invalidation.
      if ((dirtyFlags & 0xC0) != 0L) {
        if (viewModel != null) {
          viewModelErrorEnabledGet2 = viewModel.inputHelper;
        }
      }
      if ((dirtyFlags & 0xE0) != 0L)
      {
        if (viewModel != null) {
          ViewModelPasswordError = viewModel.errorText;
        }
        updateRegistration(5, ViewModelPasswordError);
        viewModelErrorEnabledGet = ViewModelPasswordError != null ? ViewModelPasswordError.get() : null;
      }
    }
    if ((dirtyFlags & 0xC8) != 0L) {
      this.leftIcon.setVisibility(viewModelIconVisibilityGet);
    }
    if ((dirtyFlags & 0xC4) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelIconGet2);
    }
    if ((dirtyFlags & 0xC0) != 0L) {
      // Passes the title model on, which is null when this binding has no view model.
      this.titleLayout.setViewModel(viewModelErrorEnabledGet2);
    }
    if ((dirtyFlags & 0xC1) != 0L) {
      EditTextBinding.setPasswordVisible(this.passwordInput, viewModelSubmitEnabledGet);
    }
    if ((dirtyFlags & 0xE0) != 0L) {
      this.passwordLayout.setError(viewModelErrorEnabledGet);
    }
    if ((dirtyFlags & 0xC2) != 0L) {
      this.passwordLayout.setErrorEnabled(viewModelErrorEnabledGet3);
    }
    // Runs the title binding's pending updates after this binding's own, so both screens' parts
    // show the same state after one pass.
    executeBindingsOn(this.titleLayout);
  }
}
