/*
 * Declares the abstract binding base for a home layout. It holds public final references to four
 * container layouts, a header layout, a price view, a task list view and four tab text views, plus
 * two protected presenter slots. A subclass such as HomeTaskBinding passes the views in through
 * the constructor and implements both setters. Each setter stores its presenter and schedules a
 * rebind that copies the presenter's values onto these views.
 */
package com.velroza.yxb.databinding;

import android.view.View;

import com.velroza.yxb.biz.home.presenter.HomeTaskPresenter;
import com.velroza.yxb.biz.home.presenter.IncomeWalletPresenter;

public abstract class HomeBaseBinding extends android.databinding.ViewDataBinding {
    /**
     * Written only by setTaskItem; a bind pass reads its countText, income, adapter and
     * layoutManager.
     */
    protected HomeTaskPresenter taskItem;
    /**
     * Written only by setIncomeItem; a bind pass reads its loader and tabState from it.
     */
    protected IncomeWalletPresenter incomeItem;
    /**
     * These views are public final so callers can reach them directly; the subclass picks each
     * from its mapped bindings array, for example tabFirst is bindings[7] in HomeTaskBinding.
     */
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout balanceLayout;
    public final android.widget.LinearLayout taskLayout;
    public final android.widget.LinearLayout taskListLayout;
    public final com.velroza.yxb.widget.PriceView priceView;
    public final com.velroza.yxb.widget.MyRecycleView taskListView;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.TextView tabFirst;
    public final android.widget.TextView tabSecond;
    public final android.widget.TextView tabThird;
    public final android.widget.TextView tabFourth;

    /**
     * localFieldCount is the number of observable fields the subclass tracks (6 in
     * HomeTaskBinding); it goes straight to ViewDataBinding, which sizes its per-field listener
     * slots from it.
     */
    protected HomeBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout balanceLayout
        , android.widget.LinearLayout taskLayout
        , android.widget.LinearLayout taskListLayout
        , com.velroza.yxb.widget.PriceView priceView
        , com.velroza.yxb.widget.MyRecycleView taskListView
        , android.widget.LinearLayout headerLayout
        , android.widget.TextView tabFirst
        , android.widget.TextView tabSecond
        , android.widget.TextView tabThird
        , android.widget.TextView tabFourth
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.balanceLayout = balanceLayout;
        this.taskLayout = taskLayout;
        this.taskListLayout = taskListLayout;
        this.priceView = priceView;
        this.taskListView = taskListView;
        this.headerLayout = headerLayout;
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.tabFourth = tabFourth;
    }
    /**
     * The implementations store the presenter, set a dirty bit and request a rebind rather than
     * updating views at once.
     */
    public abstract void setTaskItem(HomeTaskPresenter taskItem);
    public abstract void setIncomeItem(IncomeWalletPresenter incomeItem);
}
