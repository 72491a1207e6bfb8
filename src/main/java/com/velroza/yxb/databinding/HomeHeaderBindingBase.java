/*
 * Abstract holder for a header page binding. It keeps final references to an app bar, a
 * RefreshLayout, a RecyclerView, a title text and a divider view, all set once in the constructor.
 * It also has two protected view-model fields that subclasses fill, and subclasses must implement
 * setHomeData to accept a SearchViewModel.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velroza.yxb.biz.membermanage.viewmodel.MemberListViewModel2;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.widget.RefreshLayout;

public abstract class HomeHeaderBindingBase extends ViewDataBinding {
    public final android.support.design.widget.AppBarLayout appBar;
    public final RefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final View divider;
    /**
     * Protected so a subclass can read it when binding. This class itself never assigns homeData
     * or memberData.
     */
    protected SearchViewModel homeData;
    protected MemberListViewModel2 memberData;

    /**
     * 构造函数
     *
     * @param bindingComponent bindingComponent
     * @param root             根视图
     * @param localFieldCount  布局局部数目
     * @param appBar           appBar
     * @param refreshLayout    刷新布局
     * @param recyclerView     列表
     * @param titleText        标题
     * @param divider          分割线
     */
    protected HomeHeaderBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
                                    RefreshLayout refreshLayout, RecyclerView recyclerView, TextView titleText, View divider) {
        // localFieldCount sizes the parent's table of observable-field listeners, one slot per
        // observed field.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.divider = divider;
    }

    /**
     * Each concrete subclass decides how a new SearchViewModel is stored and whether it triggers a
     * rebind.
     */
    public abstract void setHomeData(SearchViewModel homeData);

}
