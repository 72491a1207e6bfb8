/*
 * Hosts one order list. OrderListViewModel fills the RecyclerView of an AbstractRecyclerBinding
 * and adds load-more paging to it. The fragment only sets the layout manager and connects the view
 * model to the binding in onCreateView.
 */
package com.velroza.yxb.biz.myclient.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.myclient.viewmodel.OrderListViewModel;
import com.velroza.yxb.databinding.AbstractRecyclerBinding;

public class OrderListFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.myclient_fragment_order_list;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return createViewModel();
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    public OrderListViewModel createViewModel() {
        return new OrderListViewModel(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything below runs after super.onCreateView and casts the binding to
        // AbstractRecyclerBinding and the view model to OrderListViewModel. The view model gets
        // the list first, then the layout manager is set, then load-more is bound.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((OrderListViewModel) getViewModel()).initList((AbstractRecyclerBinding)getBinding());
        ((AbstractRecyclerBinding)getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((OrderListViewModel) getViewModel()).bindLoadMore((AbstractRecyclerBinding) getBinding());
        return view;
    }

}
