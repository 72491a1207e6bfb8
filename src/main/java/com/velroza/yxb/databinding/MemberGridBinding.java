/*
 * Abstract binding base for a screen with an included search title, a grid, a recycler list, a
 * title text and a confirm button. It keeps those view references plus two bindable variables, and
 * only the search view model has an abstract setter here.
 */
package com.velroza.yxb.databinding;

import com.velroza.yxb.biz.membermanage.viewmodel.BusinessListViewModel;

public abstract class MemberGridBinding extends android.databinding.ViewDataBinding {

    protected com.velroza.yxb.ui.core.SearchViewModel viewModel;
    protected BusinessListViewModel memberManageViewModel;
  public final android.widget.Button confirmButton;
  public final android.widget.GridView memberGrid;
  public final android.support.v7.widget.RecyclerView recyclerView;
  public final android.widget.TextView titleText;
  public final com.velroza.yxb.databinding.SearchTitleBinding searchTitle;

  protected MemberGridBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Button confirmButton, android.widget.GridView memberGrid, android.support.v7.widget.RecyclerView recyclerView, android.widget.TextView titleText, com.velroza.yxb.databinding.SearchTitleBinding searchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.memberGrid = memberGrid;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.searchTitle = searchTitle;
    // Links the included search-title binding to this one, so that its rebinds run as part of this
    // binding's pass.
    setContainedBinding(this.searchTitle);
  }

    /**
     * Each concrete subclass must accept the search view model, which it passes on to the included
     * search title.
     */
    public abstract void setViewModel(com.velroza.yxb.ui.core.SearchViewModel viewModel);
}
