/*
 * Pages through orders in a recycler view and picks one of two order kinds by the fragment's
 * "oStatus" argument: "jc" uses the jicai list and its API, and any other value uses the regular
 * order list filtered by that status. initList builds both adapters, attaches the one matching the
 * status and loads page 1; bindLoadMore then hooks both adapters to load-more. Each page appends
 * to its list, and comparing the list size with the server's total count decides whether more can
 * load. Item clicks open the matching detail screen using the same argument.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.JicaiOderListInfo;
import com.velroza.yxb.bean.http.OrderInfos;
import com.velroza.yxb.biz.myclient.adapter.JicaiOrderListAdapter;
import com.velroza.yxb.biz.myclient.adapter.OrderListAdapter;
import com.velroza.yxb.biz.myclient.api2.MyClientApi;
import com.velroza.yxb.databinding.AbstractRecyclerBinding;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderListViewModel extends BaseViewModel implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    private final Bundle arguments;
    public OrderListAdapter orderListAdapter;
    private JicaiOrderListAdapter jicaiOrderListAdapter;
    /**
     * 1-based page number; advanced before each load-more request and stepped back when that
     * request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Server total count for the regular order list, compared with the list size after every page.
     */
    private int totalOrders;
    /**
     * Holds the jicai list's total count from the server, used the same way as totalOrders.
     */
    private int currentPage;
    private final MyClientApi orderService = new MyClientApi();

    private List<OrderInfos.Info> orderList;
    private List<JicaiOderListInfo.Info> jicaiOrderList;


    public final ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    /**
     * Relies on the inherited context set by the base constructor, which runs before field
     * initialisers.
     */
    public final ObservableField<String> emptyText = new ObservableField<String>(context.getResources().getString(R.string.order_list_not_data));

    public OrderListViewModel(Fragment context) {
        super(context);
        // Arguments may be null; then initList only builds adapters, and loading and clicks do
        // nothing.
        arguments = context.getArguments();
    }

    public void initList(AbstractRecyclerBinding binding) {
        orderList = new ArrayList<>();
        jicaiOrderList = new ArrayList<>();

        orderListAdapter = new OrderListAdapter(orderList);
        jicaiOrderListAdapter = new JicaiOrderListAdapter(jicaiOrderList);

        orderListAdapter.setOnItemClickListener(this);

        jicaiOrderListAdapter.setOnItemClickListener(this);

        if (arguments != null) {
            // Expects an "oStatus" string whenever arguments exist; both adapters are created, but
            // only the one for the chosen kind is attached.
            if (arguments.getString("oStatus").equals("jc")) {
                binding.recyclerView.setAdapter(jicaiOrderListAdapter);
            } else {
                binding.recyclerView.setAdapter(orderListAdapter);
            }
        }

        // The first load passes true for the observer's show-message flag; later pages pass false.
        loadData(true);

    }

    /**
     * Must run after initList, since both adapters are created there; both get the listener even
     * though only one is attached.
     */
    public void bindLoadMore(AbstractRecyclerBinding binding) {
        orderListAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        jicaiOrderListAdapter.setOnLoadMoreListener(this, binding.recyclerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (arguments != null) {
            String status = arguments.getString("oStatus");
            // getInt yields 0 when "eid" is absent.
            int eid = arguments.getInt("eid");

            if (status.equals("jc")) {
                // position indexes the list matching the status, which is the list whose adapter
                // was attached.
                JicaiOderListInfo.Info info = jicaiOrderList.get(position);
                if (info != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/myclient/JiCaiOrderDetailsActivity").withInt("eid", eid).withInt("cpoId", info.getCpoId())
                            .navigation();
                }
            } else {
                OrderInfos.Info orderInfo = orderList.get(position);
                if (orderInfo != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/myclient/OrderDetailActivity").withInt("orderId", orderInfo.getOid()).navigation();
                }

            }
        }
    }

    private void loadData(final boolean isShowMessage) {

        if (arguments != null) {
            int eid = arguments.getInt("eid");
            String status = arguments.getString("oStatus");

            if (status.equals("jc")) {
                orderService.getJicaiOrderList(eid, pageIndex, pageSize, new BaseObserver<JicaiOderListInfo>(this,
                        isShowMessage) {
                    @Override
                    public void onSuccess(JicaiOderListInfo data) {
                        if (data != null) {
                            // With a total of 25 and a page size of 10, list sizes 10 and 20 call
                            // loadMoreComplete; the third page brings the size to 25, reaching the
                            // total, so loadMoreEnd stops further requests.
                            currentPage = data.getTotalCount();
                            // Non-empty pages are appended and never replace earlier rows; an
                            // empty page switches the flags to the empty state.
                            if (data.getList().size() > 0) {
                                loadingVisibility.set(View.VISIBLE);
                                emptyVisibility.set(View.GONE);
                                jicaiOrderList.addAll(data.getList());
                                jicaiOrderListAdapter.notifyDataSetChanged();
                            } else {
                                loadingVisibility.set(View.GONE);
                                emptyVisibility.set(View.VISIBLE);
                            }
                        }

                        // Runs even when data is null, comparing against the last stored total.
                        if (jicaiOrderList.size() < currentPage) {
                            jicaiOrderListAdapter.loadMoreComplete();
                        } else {
                            jicaiOrderListAdapter.loadMoreEnd();
                        }
                    }
                    @Override
                    public void showError(int code, String msg) {
                        super.showError(code, msg);
                        // 加载数据失败，页码-1
                        if (pageIndex != 1) {
                            pageIndex = pageIndex - 1;
                            jicaiOrderListAdapter.loadMoreFail();
                        }
                    }
                });

            } else {
                orderService.getOrders(eid, status, pageIndex, pageSize, new BaseObserver<OrderInfos>(this, isShowMessage){
                    @Override
                    public void onSuccess(OrderInfos data) {
                        if (data != null) {
                            totalOrders = data.getTotalCount();
                            if (data.getList().size() > 0) {
                                loadingVisibility.set(View.VISIBLE);
                                emptyVisibility.set(View.GONE);
                                orderList.addAll(data.getList());
                                orderListAdapter.notifyDataSetChanged();
                            } else {
                                loadingVisibility.set(View.GONE);
                                emptyVisibility.set(View.VISIBLE);
                            }
                        }


                        // Same completion rule as the jicai branch, with totalOrders as the limit.
                        if (orderList.size() < totalOrders) {
                            orderListAdapter.loadMoreComplete();
                        } else {
                            orderListAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void showError(int code, String msg) {
                        super.showError(code, msg);
                        // 加载数据失败，页码-1
                        if (pageIndex != 1) {
                            pageIndex = pageIndex - 1;
                            orderListAdapter.loadMoreFail();
                        }

                    }
                });
            }
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // 加载下一页
        pageIndex = pageIndex + 1;
        // Load-more pages pass false, unlike the first load in initList.
        loadData(false);
    }

}
