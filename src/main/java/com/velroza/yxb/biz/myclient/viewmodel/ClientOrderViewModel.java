/*
 * Shows a client's order figures as two four-row summaries, one of amounts and one of order
 * counts, plus two totals held in observable fields. initData seeds every row with zeros, creates
 * the adapters and the API object, then reads the client from the host activity's intent and
 * starts loadOrderStatus. That request sorts the status tabs, hands them to the fragment and the
 * view pager, and then calls loadOrderSum. loadOrderSum is also called when the status request
 * fails. loadOrderSum rewrites the shared row lists in place and notifies both adapters.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.SpannableString;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.bean.http.OrderItemInfo;
import com.velroza.yxb.bean.http.OrderStatusInfo;
import com.velroza.yxb.bean.http.OrderSumInfo;
import com.velroza.yxb.biz.myclient.activity.ClientDetailActivity;
import com.velroza.yxb.biz.myclient.adapter.OrderStatusPagerAdapter;
import com.velroza.yxb.biz.myclient.adapter.OrderSummaryAdapter;
import com.velroza.yxb.biz.myclient.api2.MyClientApi;
import com.velroza.yxb.biz.myclient.ui.PurchaseOrderFragment;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;
import com.velroza.yxb.databinding.AbstractTabGridBinding;
import com.velroza.yxb.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <b>功能描述：</b>订单ViewModel<br>
 */
public class ClientOrderViewModel extends BaseViewModel {
    /**
     * Created in initData, and both load methods use it, so neither may run before initData.
     */
    private MyClientApi clientModel;
    /**
     * Bound total text; it holds a zero placeholder until loadOrderSum gets a non-null result.
     */
    public android.databinding.ObservableField<String> orderSum = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<String> orderCount = new android.databinding.ObservableField<>();
    /**
     * Row lists handed to the adapters, four rows each in the fixed order Preceding_month,
     * current_month, seven_day, yeater_day; loadOrderSum refills these same list objects rather
     * than replacing them.
     */
    private List<OrderItemInfo> amountItems;
    private List<OrderItemInfo> countItems;
    /**
     * Created only after the status list loads, so it stays null if that request fails.
     */
    public OrderStatusPagerAdapter statusAdapter;
    public OrderSummaryAdapter countAdapter;
    public OrderSummaryAdapter amountAdapter;

    public ClientOrderViewModel(Fragment fragment) {
        super(fragment);
    }

    /**
     * Precondition: the host activity's intent carries an EnterpriseLikePo under the extra "info",
     * whose eid and operatorUserId key both requests. With no activity or no intent, nothing is
     * requested and the zero rows remain.
     */
    public void initData(AbstractTabGridBinding binding) {
        clientModel = new MyClientApi();
        amountItems = new ArrayList<>();
        countItems = new ArrayList<>();
        // Placeholder rows so the grids show zeros before any response; amount rows append "0" to
        // the money string, count rows use a bare "0".
        amountItems.add(new OrderItemInfo(context.getResources().getString(R.string.Preceding_month), context.getResources().getString(R.string.money) + "0"));
        amountItems.add(new OrderItemInfo(context.getResources().getString(R.string.current_month), context.getResources().getString(R.string.money) + "0"));
        amountItems.add(new OrderItemInfo(context.getResources().getString(R.string.seven_day), context.getResources().getString(R.string.money) + "0"));
        amountItems.add(new OrderItemInfo(context.getResources().getString(R.string.yeater_day), context.getResources().getString(R.string.money) + "0"));
        countItems.add(new OrderItemInfo(context.getResources().getString(R.string.Preceding_month), String.valueOf(0)));
        countItems.add(new OrderItemInfo(context.getResources().getString(R.string.current_month), String.valueOf(0)));
        countItems.add(new OrderItemInfo(context.getResources().getString(R.string.seven_day), String.valueOf(0)));
        countItems.add(new OrderItemInfo(context.getResources().getString(R.string.yeater_day), String.valueOf(0)));
        amountAdapter = new OrderSummaryAdapter(context, amountItems);
        countAdapter = new OrderSummaryAdapter(context, countItems);
        orderSum.set(context.getResources().getString(R.string.order_sum) + "\u00a5 0");
        orderCount.set(context.getResources().getString(R.string.order_count) + "0");
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                final EnterpriseLikePo company = (EnterpriseLikePo) intent.getSerializableExtra("info");
                loadOrderStatus(company.getEid(), company.getOperatorUserId(), binding);
            }
        }
    }

    /**
     * Fetches the status list for eId and then chains into loadOrderSum; userId is only carried
     * through for that second call.
     */
    private void loadOrderStatus(final int eId, final int userId, final AbstractTabGridBinding binding) {
        clientModel.getOrderStatusList(eId, new BaseObserver<List<OrderStatusInfo>>(this) {
            @Override
            public void onSuccess(List<OrderStatusInfo> list) {
                // Sorts in place, ascending by getIndex, before the fragment or the pager sees the
                // list: indexes 3, 1, 2 become 1, 2, 3. Collections.sort is stable, so statuses
                // with equal indexes keep the server's order.
                Collections.sort(list, new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compareByIndex((OrderStatusInfo) lhs, (OrderStatusInfo) rhs);
                    }

                    public int compareByIndex(OrderStatusInfo o1, OrderStatusInfo o2) {
                        if (o1.getIndex() > o2.getIndex()) {
                            return 1;
                        } else if (o1.getIndex() == o2.getIndex()) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }
                });
                ((PurchaseOrderFragment) fragment).showOrderTabs(list);
                statusAdapter = new OrderStatusPagerAdapter(((ClientDetailActivity)context).getSupportFragmentManager(), eId, list);
                binding.viewPager.setAdapter(statusAdapter);
                loadOrderSum(eId, userId);
            }

            @Override
            public void showError(int errCode, String message) {
                // Base error handling runs first; the summary is then still requested, so the
                // totals do not depend on the status tabs loading.
                super.showError(errCode, message);
                loadOrderSum(eId, userId);
            }
        });
    }

    /**
     * A non-null response replaces all eight rows and both totals, then notifies the adapters. A
     * null response leaves the current values. There is no showError override here, so a failed
     * summary also leaves them unchanged.
     */
    private void loadOrderSum(int eId, int userId) {
        clientModel.getOrderSummary(eId, userId, new BaseObserver<OrderSumInfo>(this){
            @Override
            public void onSuccess(OrderSumInfo orderSumInfo) {
                if (orderSumInfo != null) {
                    // Rebuilt in the same row order as initData, so each label stays on the row
                    // position the adapters already show.
                    amountItems.clear();
                    countItems.clear();
                    amountItems.add(new OrderItemInfo(context.getResources().getString(R.string.Preceding_month), formatAmount(orderSumInfo.getPrecedingMonthTraderAmount())));
                    amountItems.add(new OrderItemInfo(context.getResources().getString(R.string.current_month), formatAmount(orderSumInfo.getCurMonthTraderAmount())));
                    amountItems.add(new OrderItemInfo(context.getResources().getString(R.string.seven_day), formatAmount(orderSumInfo.getSevenDayTraderAmount())));
                    amountItems.add(new OrderItemInfo(context.getResources().getString(R.string.yeater_day), formatAmount(orderSumInfo.getYestodayTraderAmount())));
                    countItems.add(new OrderItemInfo(context.getResources().getString(R.string.Preceding_month), String.valueOf(orderSumInfo.getPrecedingMonthTraderOrderNumber())));
                    countItems.add(new OrderItemInfo(context.getResources().getString(R.string.current_month), String.valueOf(orderSumInfo.getCurMonthTraderOrderNumber())));
                    countItems.add(new OrderItemInfo(context.getResources().getString(R.string.seven_day), String.valueOf(orderSumInfo.getSevenDayTraderOrderNumber())));
                    countItems.add(new OrderItemInfo(context.getResources().getString(R.string.yeater_day), String.valueOf(orderSumInfo.getYestodayTraderOrderNumber())));
                    // The total appends the raw getAllTraderAmount value, while the rows pass
                    // through formatAmount.
                    orderSum.set(context.getResources().getString(R.string.order_sum) + context.getResources().getString(R.string.money) + orderSumInfo.getAllTraderAmount());
                    orderCount.set(context.getResources().getString(R.string.order_count) + orderSumInfo.getAllTraderOrderNumber());
                    amountAdapter.notifyDataSetChanged();
                    countAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Every amount row goes through AppUtils.buildPriceSpan with the same fixed arguments 15, 20,
     * 15.
     */
    private SpannableString formatAmount(double amount) {
        SpannableString money = AppUtils.buildPriceSpan(amount, 15, 20, 15);
        return money;
    }
}
