/*
 * Abstract base that holds the public view references and the view model field for the search
 * result layout; a concrete subclass such as SearchEnterpriseBinding maps the views and performs
 * the binding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SearchResultBinding extends ViewDataBinding {
  // include
  public final com.velroza.yxb.databinding.LayoutTitleBinding layoutTitle;
  // views
  public final android.widget.TextView descriptionText;
  public final android.widget.ImageView emptyImage;
  public final android.support.v7.widget.RecyclerView resultList;
  public final android.widget.TextView summaryText;
  public final android.widget.TextView totalCountText;
  // variables
  protected com.velroza.yxb.biz.tibao.enterprise.SearchResultViewModel viewModel;

  /**
   * localFieldCount is the number of observable slots the subclass registers, handed straight to
   * ViewDataBinding.
   */
  protected SearchResultBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, android.widget.ImageView emptyImage,
      com.velroza.yxb.databinding.LayoutTitleBinding layoutTitle,
      android.support.v7.widget.RecyclerView resultList, android.widget.TextView descriptionText,
      android.widget.TextView summaryText, android.widget.TextView totalCountText) {
      super(bindingComponent, root, localFieldCount);
      this.emptyImage = emptyImage;
      this.layoutTitle = layoutTitle;
      // Links the included title binding to this one so its rebind requests are routed through
      // this binding.
      setContainedBinding(this.layoutTitle);
      this.resultList = resultList;
      this.descriptionText = descriptionText;
      this.summaryText = summaryText;
      this.totalCountText = totalCountText;
  }
}
