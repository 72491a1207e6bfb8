/*
 * Shows order search results in a titled list, routed at /membermanage/OrderSearchResultActivity.
 * OrderSearchResultViewModel supplies the data. onCreate only gives the orderList recycler a
 * vertical LinearLayoutManager, since a RecyclerView lays out no items without one.
 */
package com.velroza.yxb.biz.membermanage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.biz.membermanage.viewmodel.OrderSearchResultViewModel;
import com.velroza.yxb.databinding.TitledRecyclerBinding;

@Route(path = "/membermanage/OrderSearchResultActivity")
public class OrderSearchResultActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search_result;
    }

    @Override
    public OrderSearchResultViewModel onCreateViewModel() {
        return new OrderSearchResultViewModel(this);
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitledRecyclerBinding) getBinding()).orderList.setLayoutManager(new LinearLayoutManager(this));
    }
}
