/*
 * Holds the list view and pull-to-refresh layout of the info list screen, plus a presenter slot
 * for the concrete binding to fill. Both view references are final and set once in the
 * constructor.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ListView;

import com.velroza.yxb.biz.product.presenter.EarningsProductPresenter;
import com.velroza.yxb.widget.pulltoreflesh.RefreshLayout;

public abstract class InfoListBaseBinding extends ViewDataBinding {
    public final ListView infoList;

    public final RefreshLayout refreshLayout;
    protected EarningsProductPresenter viewModel;

    protected InfoListBaseBinding(DataBindingComponent bindingComponent, View view, int i, ListView infoList, RefreshLayout refreshLayout) {
        super(bindingComponent, view, i);
        this.infoList = infoList;
        this.refreshLayout = refreshLayout;
    }
}
