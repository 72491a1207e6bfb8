/*
 * Abstract binding base for a province selection screen with an included search title, a
 * select-all checkbox, a list, an empty-state text and a confirm button. It holds two bindable
 * variables, a search view model with an abstract setter and a detail presenter, which a concrete
 * subclass assigns and reads when it binds.
 */
package com.velroza.yxb.databinding;

public abstract class ProvinceSelectBinding extends android.databinding.ViewDataBinding {

    protected com.velroza.yxb.ui.core.SearchViewModel viewModel;
    protected com.velroza.yxb.biz.provinceselect.viewmodel.ProvinceDetailPresenter provinceSelectViewModel;
  public final android.widget.Button confirmButton;
  public final android.widget.CheckBox selectAllCheck;
  public final com.velroza.yxb.databinding.SearchTitleBinding searchTitle;
  public final android.widget.ListView provinceList;
  public final android.widget.TextView emptyText;

  protected ProvinceSelectBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Button confirmButton, android.widget.CheckBox selectAllCheck, com.velroza.yxb.databinding.SearchTitleBinding searchTitle, android.widget.ListView provinceList, android.widget.TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.selectAllCheck = selectAllCheck;
    this.searchTitle = searchTitle;
    // Marks the search-title binding as contained by this one, so its rebinds go through this
    // binding.
    setContainedBinding(this.searchTitle);
    this.provinceList = provinceList;
    this.emptyText = emptyText;
  }

    /**
     * The subclass forwards this view model to the included search title.
     */
    public abstract void setViewModel(com.velroza.yxb.ui.core.SearchViewModel viewModel);
}
