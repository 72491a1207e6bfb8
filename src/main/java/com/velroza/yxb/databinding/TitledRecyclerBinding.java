/*
 * Abstract binding base for a layout made of an included title bar and a recycler list. It holds
 * those two views and the order search result model, which OrderListBindingImpl assigns in
 * setMemberOrderModel and reads during its binding pass.
 */
package com.velroza.yxb.databinding;

import com.velroza.yxb.biz.membermanage.viewmodel.OrderSearchResultViewModel;

public abstract class TitledRecyclerBinding extends android.databinding.ViewDataBinding {

    protected OrderSearchResultViewModel memberOrderModel;
  public final com.velroza.yxb.databinding.LayoutTitleBinding titleLayout;
  public final android.support.v7.widget.RecyclerView orderList;

  protected TitledRecyclerBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    , com.velroza.yxb.databinding.LayoutTitleBinding titleLayout, android.support.v7.widget.RecyclerView orderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    // Registers the included title binding as contained by this one, so its rebinds run through
    // this binding.
    setContainedBinding(this.titleLayout);
    this.orderList = orderList;
  }
}
