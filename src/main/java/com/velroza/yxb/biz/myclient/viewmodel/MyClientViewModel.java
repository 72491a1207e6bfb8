/*
 * Drives a fragment that shows one operator's client summary header above a paged client list.
 * onViewCreated reads the operator id from the fragment arguments, blanks the header and requests
 * page 1 with an empty keyword. The first page fills both header and list; later pages only
 * append. reload and loadMore both go through loadClients, and the page counter decides which path
 * runs. The two header tiles open the transacted and not-transacted client screens.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.ClientInfo;
import com.velroza.yxb.biz.myclient.adapter.MyClientListAdapter;
import com.velroza.yxb.biz.myclient.api2.MyClientApi;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.widget.EmptyDataLayout;

import java.util.Collections;
import java.util.List;

public class MyClientViewModel extends BaseViewModel
        implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Set only to false in this class, when page 1 or an error comes back; nothing here sets it
     * true.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final MyClientListAdapter adapter;

    public final ObservableField<Spanned> totalOperationAmount = new ObservableField<>();
    public final ObservableField<String> traderUserCount = new ObservableField<>();
    public final ObservableField<String> untraderUserCount = new ObservableField<>();
    public final ObservableField<Spanned> traderAmount = new ObservableField<>();
    public final ObservableField<String> orderCount = new ObservableField<>();

    /**
     * Operator id from the fragment arguments, or 0 when there are none. It is used for requests,
     * the tile screens and the detail screen.
     */
    private int userId;
    private int page = 1;

    public MyClientViewModel(Fragment fragment) {
        super(fragment);
        adapter = new MyClientListAdapter();
        adapter.setOnItemClickListener(this);

        // The adapter shows this view whenever it holds no rows, which applyFirstPage forces by
        // replacing the data with an empty list.
        EmptyDataLayout emptyView = new EmptyDataLayout(context);
        emptyView.setImageResource(R.drawable.icon_ant_data_empty);
        emptyView.setText1Text(R.string.empty_data_no_client);
        adapter.setEmptyView(emptyView);
    }

    /**
     * Only resets the counter, so the next loadClients call fetches page 1.
     */
    public void resetPage() {
        page = 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            userId = arguments.getInt("userId", 0);
        }
        // Blank values give the header its formatted layout before any data arrives; the empty
        // amount is shown as 0.
        showSummary("", "", "", "", "");
        loadClients(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String title = "";
        String tip = "";
        // 0 opens the list of clients with transactions, 1 the list of those without
        int tag = 0;
        // Any other view id falls through with an empty title and tip and tag 0, and still opens
        // the transacted screen.
        switch (id) {
            case R.id.rl_transaction: // 月交易用户数
                title = context.getString(R.string.title_transaction_amount);
                tip = context.getString(R.string.empty_data_myclient_tip1);
                tag = 0;
                break;
            case R.id.rl_not_transaction: // 本月未交易用户
                title = context.getString(R.string.title_not_transaction_amount);
                tip = context.getString(R.string.empty_data_myclient_tip2);
                tag = 1;
                break;
        }
        // The tag extra picks the request path in MonthTransactionAmountViewModel.
        ARouter.getInstance().build("/myclient/MonthTransactionAmountActivity")
                .withString("title", title)
                .withString("emptyDataTip", tip)
                .withInt("tag", tag)
                .withInt("userId", userId)
                .navigation();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClientInfo.Info info = (ClientInfo.Info) this.adapter.getItem(position);
        EnterpriseLikePo likePo = AppUtils.toEnterpriseLikePo(info);
        likePo.setOperatorUserId(userId); // 业务员 ID
        ARouter.getInstance().build("/myclient/ClientDetailActivity")
                .withSerializable("info", likePo).navigation();
    }

    public void loadClients(boolean cancelable) {
        MyClientApi api = new MyClientApi();
        // An empty keyword asks for all of the operator's clients, 10 per page.
        api.searchClients(userId, "", page, 10,
                new BaseObserver<ClientInfo>(this, cancelable) {
                    @Override
                    public void onSuccess(ClientInfo response) {
                        // Only page 1 clears the loading flag. Later pages report their state
                        // through the adapter's load-more calls.
                        if (page == 1) {
                            applyFirstPage(response);
                            finishLoading();
                        } else {
                            applyNextPage(response);
                        }
                    }

                    @Override
                    public void showError(int errorCode, String message) {
                        super.showError(errorCode, message);
                        finishLoading();
                    }
                });
    }

    private void showSummary(String operationAmount, String traderUserCount,
                             String untraderUserCount, String traderAmount, String orderCount) {
        totalOperationAmount.set(Html.fromHtml(context.getString(R.string.lb_total_operation_amount, operationAmount)));
        this.traderUserCount.set(traderUserCount);
        this.untraderUserCount.set(untraderUserCount);
        // Empty text becomes 0. Any other value must parse as a double, or parseDouble throws
        // NumberFormatException.
        double amount = TextUtils.isEmpty(traderAmount) ? 0 : Double.parseDouble(traderAmount);
        this.traderAmount.set(AppUtils.buildPriceSpan(amount, 15, 20, 15));
        this.orderCount.set(orderCount);
    }

    private void applyFirstPage(ClientInfo response) {
        // A null response leaves the header and the list as they were.
        if (response == null) {
            return;
        }
        // 1. summary
        showSummary(response.getCustomersCount(), response.getTraderUserNumber(),
                response.getUnTraderUserNumber(), response.getTraderAmount(),
                response.getTraderOrderNumber());

        // 2. list
        List<ClientInfo.Info> list = response.getBizEnterpriseList();
        if (list == null || list.isEmpty()) {
            // An empty result clears the list so the empty view shows, and page stays at 1.
            adapter.replaceData(Collections.<ClientInfo.Info>emptyList());
        } else {
            adapter.replaceData(list);
            // Example: 10 rows on page 1 move page to 2, so the next loadMore asks for page 2.
            adapter.disableLoadMoreIfNotFullPage();
            page++;
        }
    }

    private void applyNextPage(ClientInfo response) {
        // For later pages, fewer than 10 rows ends load-more, while a full 10 keeps it open and
        // advances page.
        List<ClientInfo.Info> list = response.getBizEnterpriseList();
        if (list == null || list.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            if (list.size() < 10) {
                adapter.addData(list);
                adapter.loadMoreEnd();
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
                page++;
            }
        }
    }

    /**
     * Restarts from page 1 without cancel, so the response replaces both the header and the list.
     */
    public void reload() {
        page = 1;
        loadClients(false);
    }

    /**
     * Requests whatever page is next. Before any non-empty first page, that is page 1 again.
     */
    public void loadMore() {
        loadClients(false);
    }

    private void finishLoading() {
        loading.set(false);
        // set notifies only when the value changes, so notifyChange makes bound views update even
        // when loading was already false.
        loading.notifyChange();
    }
}
