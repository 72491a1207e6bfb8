/*
 * Abstract base for the wallet screen binding. It holds the included title binding, the header,
 * empty-state, list and refresh views and four tab text views, plus the IncomeWalletPresenter that
 * WalletBinding binds into them. The constructor stores the views it is given and links the title
 * binding to this one.
 */
package com.velroza.yxb.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroza.yxb.biz.home.presenter.IncomeWalletPresenter;
import com.velroza.yxb.widget.pulltoreflesh.RefreshLayout;

public abstract class WalletBaseBinding extends android.databinding.ViewDataBinding {
    // views
    public final ProductBaseBinding titleLayout;
    public final RelativeLayout headerLayout;
    public final RelativeLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final RefreshLayout refreshLayout;
    public final TextView tabAll;
    public final TextView tabPending;
    public final TextView tabDone;
    public final TextView tabOther;
    // variables
    protected IncomeWalletPresenter viewModel;


    protected WalletBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ProductBaseBinding titleLayout, RelativeLayout headerLayout, RelativeLayout emptyLayout
        , RecyclerView recyclerView, RefreshLayout refreshLayout, TextView tabAll
        , TextView tabPending, TextView tabDone, TextView tabOther
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        // Marks titleLayout as contained in this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.titleLayout);
        this.headerLayout = headerLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabAll = tabAll;
        this.tabPending = tabPending;
        this.tabDone = tabDone;
        this.tabOther = tabOther;
    }

}
