/*
 * Lists the signed-in operator's clients that match a keyword, in pages of 10, with a search bar
 * that reopens the search screen. onCreate takes the keyword from the launching intent, shows it
 * in the search bar, builds the adapter and requests the first page. Responses follow the same
 * first-page and append paths as the month list, driven by the shared page counter. Tapping a row
 * opens the client detail screen.
 */
package com.velroza.yxb.biz.myclient.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.bean.http.ClientInfo;
import com.velroza.yxb.biz.myclient.adapter.MyClientListAdapter;
import com.velroza.yxb.biz.myclient.api2.MyClientApi;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.util.AppUtils;

import java.util.List;

public class MyClientListViewModel extends BaseViewModel
        implements BaseQuickAdapter.OnItemClickListener, SearchViewModel.SearchClickListener {
    /**
     * The keyword from the intent is reused for every page request and handed back to the search
     * screen when the bar is tapped.
     */
    private String keyword;

    public final SearchViewModel searchBar;
    public MyClientListAdapter adapter;
    public final ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    /**
     * The list starts visible, unlike the empty view, and the two switch only after an empty first
     * page.
     */
    public final ObservableInt listVisibility = new ObservableInt(View.VISIBLE);

    private int page = 1;

    public MyClientListViewModel(Context context) {
        super(context);
        searchBar = new SearchViewModel(context);
        searchBar.setSearchListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Returning here also leaves adapter null, because it is created only further down.
        if (intent == null) {
            return;
        }
        keyword = intent.getStringExtra("keyword");
        searchBar.setKeyword(keyword);
        adapter = new MyClientListAdapter();
        adapter.setOnItemClickListener(this);
        loadClients(true);
    }

    @Override
    public void onSearchClick(View view) {
        // Opens the search screen prefilled with the current keyword, so a new search happens
        // there rather than in place.
        ARouter.getInstance().build("/myclient/MyClientSearchActivity")
                .withString("keyword", keyword).navigation();
    }

    private void loadClients(boolean cancelable) {
        // The operator id is read from stored user info on every call, so each request uses
        // whoever is signed in at that moment.
        int operatorId = new UserInfoPreference(context).getUserInfo().getUserId();
        MyClientApi api = new MyClientApi();
        api.searchClients(operatorId, keyword, page, 10,
                new BaseObserver<ClientInfo>(this, cancelable) {
                    @Override
                    public void onSuccess(ClientInfo response) {
                        List<ClientInfo.Info> list = response.getBizEnterpriseList();
                        // Page 1 replaces the list and resets the load-more footer. Any later page
                        // goes through appendList.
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClientInfo.Info info = (ClientInfo.Info) this.adapter.getItem(position);
        EnterpriseLikePo likePo = AppUtils.toEnterpriseLikePo(info);
        ARouter.getInstance().build("/myclient/ClientDetailActivity")
                .withSerializable("info", likePo).navigation();
    }

    private void refreshList(List<ClientInfo.Info> list) {
        // An empty or missing first page shows the empty view and keeps page at 1.
        if (list == null || list.isEmpty()) {
            emptyVisibility.set(View.VISIBLE);
            listVisibility.set(View.GONE);
            return;
        }
        emptyVisibility.set(View.GONE);
        listVisibility.set(View.VISIBLE);
        adapter.replaceData(list);
        // After a non-empty first page, page becomes 2, so the next load asks for the second page.
        page++;
    }

    private void appendList(List<ClientInfo.Info> list) {
        if (list == null || list.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            // Fewer than 10 rows marks the end of the data. A full page of 10 keeps load-more open
            // and advances page by one.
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
     * Requests without cancel, using the current page and keyword. page is not reset, so after a
     * non-empty first page this fetches and appends the next one.
     */
    public void refresh() {
        loadClients(false);
    }
}
