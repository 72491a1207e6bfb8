/*
 * Shows one operator's clients in pages of 10: those with transactions this month, or those
 * without. An int extra from the launching intent picks which list. onCreate reads the title,
 * empty tip, mode and operator id from that intent and requests the first page. Each response sets
 * an HTML total line, then either replaces the list (page 1) or appends to it. Both request paths
 * share one page counter. Tapping a row opens the client detail screen with the operator id
 * attached.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.TraderEnterInfo;
import com.velroza.yxb.biz.myclient.adapter.MonthTransactionAmountAdapter;
import com.velroza.yxb.biz.myclient.api2.MyClientApi;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.util.AppUtils;

import java.util.List;

public class MonthTransactionAmountViewModel extends BaseViewModel
        implements BaseQuickAdapter.OnItemClickListener {
    /**
     * One API instance serves every page request for the life of this view model.
     */
    private final MyClientApi clientModel;

    public final TitleBarViewModel titleBar;
    public final MonthTransactionAmountAdapter adapter;
    public final ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public final ObservableField<String> emptyDataTip = new ObservableField<>();
    public final ObservableInt listVisibility = new ObservableInt(View.GONE);
    public final ObservableField<Spanned> totalText = new ObservableField<>();

    /**
     * Next page to request. Both request paths read it, and only refreshList and appendList
     * advance it.
     */
    private int page = 1;
    // 0 loads the clients with transactions, any other value those without
    private int tag;
    /**
     * Operator id from the intent, or 0 when the extra is absent. It is sent with every request
     * and set on each item opened from the list.
     */
    private int userId;

    public MonthTransactionAmountViewModel(Context context) {
        super(context);
        titleBar = new TitleBarViewModel(context);
        adapter = new MonthTransactionAmountAdapter();
        adapter.setOnItemClickListener(this);
        clientModel = new MyClientApi();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no intent, nothing is loaded and the title and empty tip stay unset.
        if (intent == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        String emptyTip = intent.getStringExtra("emptyDataTip");
        tag = intent.getIntExtra("tag", 0);
        userId = intent.getIntExtra("userId", 0);
        titleBar.title.set(title);
        emptyDataTip.set(emptyTip);
        if (tag == 0) {
            loadTransactionAmount(true);
        } else {
            loadNotTransactionAmount(true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from this view model's own adapter, the same one the click listener was
        // registered on in the constructor.
        TraderEnterInfo.Info info = (TraderEnterInfo.Info) this.adapter.getItem(position);
        EnterpriseLikePo likePo = AppUtils.toEnterpriseLikePo(info);
        likePo.setOperatorUserId(userId); // 业务员 ID
        ARouter.getInstance().build("/myclient/ClientDetailActivity")
                .withSerializable("info", likePo).navigation();
    }

    private void loadTransactionAmount(boolean cancelable) {
        // cancelable is true for the first load from onCreate and false when called from refresh.
        // The page size of 10 matches the full-page check in appendList.
        clientModel.getTraderEnterprises(userId, page, 10, new BaseObserver<TraderEnterInfo>(this, cancelable) {
            @Override
            public void onSuccess(TraderEnterInfo response) {
                // The string resource is formatted with the enterprise count and then parsed as
                // HTML, so any markup in it becomes styled text.
                totalText.set(Html.fromHtml(context.getString(R.string.lb_transaction_total, response.getEnterpriseNum())));
                List<TraderEnterInfo.Info> list = response.getData();
                // Page 1 replaces the list and puts the load-more footer back to loading. Any
                // later page is appended.
                if (page == 1) {
                    refreshList(list);
                    adapter.notifyLoadMoreToLoading();
                } else {
                    appendList(list);
                }
            }

            @Override
            public void showError(int errorCode, String message) {
                super.showError(errorCode, message);
                // After the base error handling, the load-more footer is reset to its loading
                // state.
                adapter.notifyLoadMoreToLoading();
            }
        });
    }

    private void loadNotTransactionAmount(boolean cancelable) {
        // Same flow as loadTransactionAmount, but it calls the stats endpoint and uses the
        // not-transacted total string.
        clientModel.getTraderEnterpriseStats(userId, page, 10, new BaseObserver<TraderEnterInfo>(this, cancelable) {
            @Override
            public void onSuccess(TraderEnterInfo response) {
                totalText.set(Html.fromHtml(context.getString(R.string.lb_not_transaction_total, response.getEnterpriseNum())));
                List<TraderEnterInfo.Info> list = response.getData();
                if (page == 1) {
                    refreshList(list);
                    adapter.notifyLoadMoreToLoading();
                } else {
                    appendList(list);
                }
            }

            @Override
            public void showError(int errorCode, String message) {
                super.showError(errorCode, message);
                adapter.notifyLoadMoreToLoading();
            }
        });
    }

    private void refreshList(List<TraderEnterInfo.Info> list) {
        // An empty or missing first page shows the empty view and leaves page at 1, so the next
        // request asks for page 1 again.
        if (list == null || list.isEmpty()) {
            emptyVisibility.set(View.VISIBLE);
            listVisibility.set(View.GONE);
            return;
        }
        emptyVisibility.set(View.GONE);
        listVisibility.set(View.VISIBLE);
        adapter.replaceData(list);
        // Load-more is switched off when the first page does not fill the visible list.
        adapter.disableLoadMoreIfNotFullPage();
        // After a non-empty first page, page moves from 1 to 2.
        page++;
    }

    private void appendList(List<TraderEnterInfo.Info> list) {
        if (list == null || list.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            // A short page ends load-more. Example with 23 clients: page 2 returns 10 rows and
            // page moves to 3, then page 3 returns 3 rows and load-more ends without advancing.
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
     * Uses the current page counter without resetting it. Before any non-empty first page it
     * fetches page 1; after that it fetches the next page, and the result is appended.
     */
    public void refresh() {
        if (tag == 0) {
            loadTransactionAmount(false);
        } else {
            loadNotTransactionAmount(false);
        }
    }
}
