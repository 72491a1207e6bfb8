/*
 * Abstract base that pairs an included title bar with a frame container, holding the public view
 * references and a SearchEnterpriseViewModel field; TitleRelativeBinding supplies the views and
 * the binding logic.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class TitleFrameBinding2 extends ViewDataBinding {
  // include
  public final com.velroza.yxb.databinding.LayoutTitleBinding layoutTitle;
  // views
  public final android.widget.FrameLayout titleContainer;
  // variables
  protected com.velroza.yxb.biz.tibao.enterprise.SearchEnterpriseViewModel viewModel;

  protected TitleFrameBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, 
      android.widget.FrameLayout titleContainer, com.velroza.yxb.databinding.LayoutTitleBinding layoutTitle) {
      super(bindingComponent, root, localFieldCount);
      this.titleContainer = titleContainer;
      this.layoutTitle = layoutTitle;
      // Links the included title binding so its rebind requests go through this binding.
      setContainedBinding(this.layoutTitle);
  }
}
