/*
 * Declares the views and the model variable of a goods-list screen for DrugListBinding to fill in
 * and bind: a ListView, an AdjustLayout, a RefreshLayout and an EmptyDataLayout, kept as public
 * final fields that callers can reach directly.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ListView;

import com.velroza.yxb.biz.specialproduct.model.GoodsListViewModel;
import com.velroza.yxb.widget.AdjustLayout;
import com.velroza.yxb.widget.EmptyDataLayout;
import com.velroza.yxb.widget.pulltoreflesh.RefreshLayout;

public abstract class DrugListBaseBinding extends ViewDataBinding {

    // views
    public final ListView drugList;
    public final AdjustLayout adjustLayout;
    public final RefreshLayout layoutRefresh;
    public final EmptyDataLayout emptyLayout;
    // variables
    protected GoodsListViewModel mModel;

    /**
     * Takes views the subclass has already located, plus localFieldCount, the number of observable
     * slots the base ViewDataBinding tracks for change listeners; no data is bound here.
     */
    protected DrugListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ListView drugList
        , AdjustLayout adjustLayout
        , RefreshLayout layoutRefresh
        , EmptyDataLayout emptyLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.drugList = drugList;
        this.adjustLayout = adjustLayout;
        this.layoutRefresh = layoutRefresh;
        this.emptyLayout = emptyLayout;
    }
}
