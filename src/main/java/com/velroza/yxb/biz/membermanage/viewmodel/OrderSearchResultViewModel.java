/*
 * Shows the order found for one order number. On construction it builds the list adapter, reads
 * orderNo from the hosting intent and asks MemberService for that order. A found order is appended
 * to the adapter and the list is shown, while a null result or error code 1 switches to the empty
 * view. Tapping a row routes to the order detail screen with that order's id.
 */
package com.velroza.yxb.biz.membermanage.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.bean.http.OrderInfos;
import com.velroza.yxb.biz.membermanage.api.MemberService;
import com.velroza.yxb.biz.myclient.adapter.OrderListAdapter;

import java.util.List;

public class OrderSearchResultViewModel extends BaseViewModel implements BaseQuickAdapter
        .OnItemClickListener {
    /**
     * emptyVisible and contentVisible are kept opposite by the success path and showEmpty. They
     * start with the list shown and the empty view hidden.
     */
    public final ObservableInt emptyVisible = new ObservableInt(View.GONE);
    public final ObservableInt contentVisible = new ObservableInt(View.VISIBLE);
    public final TitleBarViewModel titleBar;
    public OrderListAdapter adapter;

    public OrderSearchResultViewModel(Context context) {
        super(context);
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(this.context.getResources().getString(R.string.order_search_result));
        initAdapter();
    }

    private void initAdapter() {
        adapter = new OrderListAdapter();
        adapter.setOnItemClickListener(this);
        // Loading starts here, after the adapter exists, so a result always has an adapter to
        // append to.
        loadOrder();
    }

    /**
     * 加载搜索订单
     */
    @SuppressWarnings("unchecked")
    public void loadOrder() {
        Intent intent = getIntent();
        // With no intent nothing is requested, and the default state, list shown, stays in place.
        if (intent == null) {
            return;
        }
        String orderNo = intent.getStringExtra("orderNo");
        MemberService memberService = new MemberService();
        memberService.getOrderInfo(orderNo, new BaseObserver<OrderInfos.Info>(this) {
            @Override
            public void onSuccess(OrderInfos.Info value) {
                if (value != null) {
                    // addData appends, so each call to loadOrder adds one more row rather than
                    // replacing the list.
                    adapter.addData(value);
                    emptyVisible.set(View.GONE);
                    contentVisible.set(View.VISIBLE);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
                // Only code 1 switches to the empty view. Other codes get the base handling alone
                // and keep the current visibility.
                if (code == 1) {
                    showEmpty();
                }
            }
        });
    }

    private void showEmpty() {
        emptyVisible.set(View.VISIBLE);
        contentVisible.set(View.GONE);
    }

    /**
     * 列表项点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<OrderInfos.Info> orderList = this.adapter.getData();
        // position indexes this view model's adapter data, not the adapter argument. The size
        // check skips the lookup when the list is empty.
        if (orderList != null && orderList.size() > 0) {
            OrderInfos.Info info = orderList.get(position);
            if (info != null) {
                ARouter.getInstance().build("/myclient/OrderDetailActivity")
                        .withInt("orderId", info.getOid()).navigation();
            }

        }
    }
}
