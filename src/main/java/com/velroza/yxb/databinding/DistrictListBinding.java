/*
 * Abstract binding base for a layout with an included title bar, a list, a header row and header
 * text. It holds those view references and a presenter variable that a concrete subclass assigns
 * and reads when it binds.
 */
package com.velroza.yxb.databinding;

public abstract class DistrictListBinding extends android.databinding.ViewDataBinding {

    protected com.velroza.yxb.biz.provinceselect.viewmodel.ProvinceSelectPresenter provinceListModel;
  public final com.velroza.yxb.databinding.LayoutTitleBinding titleLayout;
  public final android.widget.ListView provinceList;
  public final android.widget.RelativeLayout headerLayout;
  public final android.widget.TextView headerText;

  protected DistrictListBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    , com.velroza.yxb.databinding.LayoutTitleBinding titleLayout, android.widget.ListView provinceList, android.widget.RelativeLayout headerLayout, android.widget.TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    // Marks the included title binding as contained by this one, so that the title binding's
    // rebind requests go through this binding.
    setContainedBinding(this.titleLayout);
    this.provinceList = provinceList;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
  }
}
