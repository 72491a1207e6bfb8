/*
 * Shows paged withdrawal records in a RecyclerView, with two tabs that set status to 2 (the
 * default) or 1. loadRecords asks CashService for page currentPage of the current status. A good
 * reply replaces the list on page 1 or appends to it, advances currentPage, and updates the
 * load-more and empty states. The adapter's load-more callback keeps fetching until currentPage
 * passes totalPages. Tapping an item opens /cash/CashwithDrawalActivity with that record
 * serialized under "payRecord".
 */
package com.velroza.yxb.biz.cash.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.PayRecord;
import com.velroza.yxb.bean.http.PayRecordResult;
import com.velroza.yxb.biz.cash.adapter.WithDrawalListAdapter;
import com.velroza.yxb.biz.cash.service.CashService;
import com.velroza.yxb.databinding.CashListBinding;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

import java.util.ArrayList;

/**
 * 提现列表ViewModel
 */

public class WithdrawalListViewModel extends BaseViewModel
        implements BaseQuickAdapter.RequestLoadMoreListener {

    private CashListBinding binding;

    public TitleBarViewModel titleBar;

    private TextView pendingTab;
    private TextView succeedTab;
    private ImageView pendingIcon;
    private ImageView succeedIcon;

    public LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    public WithDrawalListAdapter adapter;

    public ObservableField<Integer> emptyVisibility = new ObservableField<>(View.GONE);

    private UserInfoPreference userInfoManager;
    private CashService cashService;
    private int userId;
    private int status;

    /**
     * currentPage is the next page to request, starting at 1; totalPages comes from the last reply
     * and stays 0 until the first one arrives.
     */
    private int currentPage = 1;
    private int totalPages;

    /**
     * This is the same list the adapter was given, so it is changed in place with clear and addAll
     * and then notified, never reassigned.
     */
    private ArrayList<PayRecord> records;

    public WithdrawalListViewModel(Context context, CashListBinding binding) {
        super(context);

        this.binding = binding;
        pendingTab = binding.headerText;
        succeedTab = binding.footerText;
        pendingIcon = binding.iconImage;
        succeedIcon = binding.iconImage1;

        initialize();
    }

    public void initialize() {
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getString(R.string.string_cash_with_drawal_detail));

        cashService = new CashService();
        userInfoManager = new UserInfoPreference(context);
        userId = userInfoManager.getUserInfo().getUserId();
        records = new ArrayList<>();
        adapter = new WithDrawalListAdapter(context, records);

        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes records directly, because records is the adapter's data
                // list.
                ARouter.getInstance()
                        .build("/cash/CashwithDrawalActivity")
                        .withSerializable("payRecord", records.get(position))
                        .navigation(getActivity());
            }
        });

        // Status 2 matches the rl_withdrawal_on tab, which is the selected tab on first load.
        status = 2;
        loadRecords();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Once every page has loaded, no request is sent and the state update turns load-more off.
        if (currentPage > totalPages)
            updateLoadMoreState();
        else
            loadRecords();
    }

    /**
     * 获得列表
     */
    private void loadRecords() {
        // The status and page are captured at request time. A late reply is dropped if the user
        // has switched tabs or the page has moved since, e.g. leaving a tab while page 3 loads and
        // coming back resets the page to 1, so the page-3 reply is discarded.
        final int requestStatus = status;
        final int requestPage = currentPage;
        cashService.getPayRecords(userId, status, currentPage,
                new BaseObserver<PayRecordResult>(this) {
                    @Override
                    public void onSuccess(PayRecordResult data) {
                        if (requestStatus != status || requestPage != currentPage)
                            return;
                        // A null body or list changes nothing, and loadMoreComplete is not called.
                        if (data != null && data.getList() != null) {
                            totalPages = data.getTotalPage();

                            // Page 1 replaces the list, which is how a tab switch swaps in the
                            // other status's records.
                            if (currentPage == 1)
                                records.clear();

                            records.addAll(data.getList());
                            adapter.notifyDataSetChanged();

                            // The page is advanced before updateLoadMoreState so that the check
                            // compares against the next page; e.g. with totalPages 2, after page 2
                            // currentPage is 3 and load-more turns off.
                            currentPage++;
                            updateLoadMoreState();
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void showError(int errorCode, String msg) {
                        super.showError(errorCode, msg);
                        // After an error, load-more stays off until a later successful load turns
                        // it back on.
                        adapter.setEnableLoadMore(false);
                    }
                });
    }

    /**
     * 加载更多状态更新
     */
    private void updateLoadMoreState() {
        if (currentPage > totalPages) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }

        // The empty view is shown only when nothing has loaded for the current status.
        if (records.isEmpty()) {
            emptyVisibility.set(View.VISIBLE);
        } else {
            emptyVisibility.set(View.GONE);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_withdrawal_on:
                pendingTab.setBackgroundResource(R.drawable.cash_shape_red_round);
                succeedTab.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                succeedTab.setTextColor(context.getResources().getColor(R.color.cash_text_color));
                pendingTab.setTextColor(context.getResources().getColor(R.color.white));

                status = 2;
                // The old records stay on screen until the page-1 reply clears them.
                currentPage = 1;
                loadRecords();
                break;
            case R.id.rl_withdrawal_succeed:
                succeedTab.setBackgroundResource(R.drawable.cash_shape_red_round);
                pendingTab.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                succeedTab.setTextColor(context.getResources().getColor(R.color.white));
                pendingTab.setTextColor(context.getResources().getColor(R.color.cash_text_color));

                status = 1;
                currentPage = 1;
                loadRecords();
                break;
        }
    }
}
