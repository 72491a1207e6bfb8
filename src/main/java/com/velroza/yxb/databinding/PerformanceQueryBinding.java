/*
 * Abstract binding base for a performance query screen. It holds a result list, several header
 * texts with up and down sort icons, a header row and an empty-state text. It also holds the
 * bindable area picker variable, which a concrete subclass sets and reads during its binding pass.
 */
package com.velroza.yxb.databinding;

import com.velroza.yxb.biz.performancequery.area.AreaPicker;

public abstract class PerformanceQueryBinding extends android.databinding.ViewDataBinding {

    protected AreaPicker performanceViewModel;
  public final android.widget.ListView resultList;
  public final android.widget.TextView totalText;
  public final android.widget.TextView averageText;
  public final android.widget.TextView countText;
  public final android.widget.ImageView sortUpIcon;
  public final android.widget.ImageView sortDownIcon;
  public final android.widget.TextView rankText;
  public final android.widget.RelativeLayout headerLayout;
  public final android.widget.TextView emptyText;

  /**
   * Stores each view exactly as the subclass looked it up. Unlike the title-bar layouts, no
   * included binding is registered here.
   */
  protected PerformanceQueryBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.ListView resultList, android.widget.TextView totalText, android.widget.TextView averageText, android.widget.TextView countText, android.widget.ImageView sortUpIcon, android.widget.ImageView sortDownIcon, android.widget.TextView rankText, android.widget.RelativeLayout headerLayout, android.widget.TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultList = resultList;
    this.totalText = totalText;
    this.averageText = averageText;
    this.countText = countText;
    this.sortUpIcon = sortUpIcon;
    this.sortDownIcon = sortDownIcon;
    this.rankText = rankText;
    this.headerLayout = headerLayout;
    this.emptyText = emptyText;
  }
}
