/*
 * Abstract base holding references to an empty image, three text views and an included title bar,
 * plus a SubmitSuccessViewModel field that a concrete subclass binds.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class TitleTextBinding extends ViewDataBinding {
  // include
  public final com.velroza.yxb.databinding.LayoutTitleBinding layoutTitle;
  // views
  public final android.widget.ImageView emptyImage;
  public final android.widget.TextView titlePrimaryText;
  public final android.widget.TextView titleSecondaryText;
  public final android.widget.TextView titleTertiaryText;
  // variables
  protected com.velroza.yxb.biz.tibao.enterprise.SubmitSuccessViewModel viewModel;

  /**
   * localFieldCount is the number of observable slots the subclass registers, handed straight to
   * ViewDataBinding.
   */
  protected TitleTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      android.widget.ImageView emptyImage,
      com.velroza.yxb.databinding.LayoutTitleBinding layoutTitle,
      android.widget.TextView titlePrimaryText, android.widget.TextView titleSecondaryText,
      android.widget.TextView titleTertiaryText) {
      super(bindingComponent, root, localFieldCount);
      this.emptyImage = emptyImage;
      this.layoutTitle = layoutTitle;
      // Links the included title binding so its rebind requests are routed through this binding.
      setContainedBinding(this.layoutTitle);
      this.titlePrimaryText = titlePrimaryText;
      this.titleSecondaryText = titleSecondaryText;
      this.titleTertiaryText = titleTertiaryText;
  }
}
