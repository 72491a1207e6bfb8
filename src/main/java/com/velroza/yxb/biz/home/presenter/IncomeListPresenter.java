/*
 * Shows the current user's income records as a paged list under a wallet header, and binds the
 * header's withdrawal panel to a WithdrawalPresenter. bind() attaches the adapter to the
 * RecyclerView and starts the first load. Pull-to-refresh goes through refresh(), and the
 * adapter's load-more callback goes through onLoadMoreRequested(); both end in loadPage. Each
 * response either shows an empty footer or passes the page to showResult. updateLoadState then
 * runs after both success and failure, and uses pageNo and totalPages to decide whether more pages
 * remain. The scroll listener turns the running scroll distance into visibility changes for a
 * floating top bar and a back-to-top button.
 */
package com.velroza.yxb.biz.home.presenter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.IncomeDetail;
import com.velroza.yxb.bean.http.IncomeDetailResult;
import com.velroza.yxb.biz.cash.service.CashService;
import com.velroza.yxb.biz.home.adapter.IncomeAdapter;
import com.velroza.yxb.databinding.AbstractProductItemBinding;
import com.velroza.yxb.databinding.HomeBindingBase;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.MessageViewModel;
import com.velroza.yxb.http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入
 */
public class IncomeListPresenter extends BaseViewModel implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Reloads the unread count on every onResume.
     */
    public final MessageViewModel loader;
    /**
     * Bound to the header as its home view model; loadPage(1) asks it to reload, so a refresh
     * updates the header and the list together.
     */
    public WithdrawalPresenter withdrawalPresenter;

    /**
     * True only while a load-more request (type 2) is in flight; onLoadMoreRequested will not
     * start another page while it is set.
     */
    private boolean loading;
    /**
     * Page count from the last successful response; it starts at 0, so if the first page comes
     * back empty, pageNo 1 >= 0 and load-more is ended.
     */
    private int totalPages;
    /**
     * headerHeight comes from a dimension in bind, and topPanelHeight is measured after layout;
     * their difference is the scroll threshold for the top bar.
     */
    private int headerHeight, topPanelHeight;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    public final ObservableInt progressVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt topVisibility = new ObservableInt(View.GONE);
    public final ObservableInt backToTopVisibility = new ObservableInt(View.GONE);
    public ObservableField<Boolean> refreshing = new ObservableField<>(false);
    public ObservableField<Boolean> loadMoreEnabled = new ObservableField<>(false);
    public LoadState emptyState = new LoadState();
    private HomeBindingBase binding;
    /**
     * 1-based page to request next; showResult overwrites it with the server's page number, and it
     * returns to 1 once the last page is reached.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int userId;
    private CashService incomeService;
    /**
     * The same list instance is given to the adapter, so it is cleared and filled in place rather
     * than replaced.
     */
    private ArrayList<IncomeDetail> incomeList;
    public IncomeAdapter adapter;
    private UserInfoPreference userManager;
    private LinearLayout topPanel;

    /**
     * 滑动监听
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Sum of negated dy values, so -scrollOffset is the total distance scrolled down; e.g. dy
        // 120 then 250 gives -370 and onScrolled(370).
        private int scrollOffset = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            scrollOffset -= dy;
            if (scrollOffset == 0) {
                return;
            }
            IncomeListPresenter.this.onScrolled(-scrollOffset);
        }
    };

    /**
     * 下拉刷新监听
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    /**
     * The list is created before the adapter because the adapter is built on it; the header is
     * then inflated and added as the adapter's header view.
     */
    public IncomeListPresenter(Fragment fragment) {
        super(fragment);
        loader = new MessageViewModel(fragment);
        withdrawalPresenter = new WithdrawalPresenter(fragment);

        userManager = new UserInfoPreference(context);
        // The user id is read once here, and every later request uses this value.
        userId = userManager.getUserInfo().getUserId();
        incomeService = new CashService();
        incomeList = new ArrayList<>();

        adapter = new IncomeAdapter(context, incomeList);

        // 添加Header
        AbstractProductItemBinding headerBinding = (AbstractProductItemBinding)
            DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.home_header_wallet_ant, null, false);
        View headerView = headerBinding.getRoot();
        // The header layout binds this presenter as its item model and the withdrawal presenter as
        // its home model.
        headerBinding.setItemViewModel(this);
        headerBinding.setHomeViewModel(withdrawalPresenter);
        topPanel = (LinearLayout)headerView.findViewById(R.id.topPanel);
        adapter.addHeaderView(headerView);
        // The panel's height is 0 until it has been laid out, so it is read in a posted runnable
        // that runs after the layout pass.
        headerView.post(new Runnable() {
            @Override
            public void run() {
                topPanelHeight = topPanel.getHeight();
            }
        });
    }

    /**
     * Must run before any scroll or refresh, because recyclerView and headerHeight are only set
     * here; it shows progress, hides the content, and starts load type 0.
     */
    public void bind(HomeBindingBase binding) {
        this.binding = binding;
        recyclerView = binding.recyclerView;
        progressVisibility.set(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        topVisibility.set(View.GONE);
        headerHeight = context.getResources().getDimensionPixelOffset(R.dimen.home_header_height);

        adapter.setOnItemClickListener(new IncomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        adapter.bindToRecyclerView(recyclerView);
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        loadPage(0);

    }

    /**
     * 加载财富页面数据
     */
    public void loadPage(final int loadType) {
        if (loadType == 2) {
            loading = true;
        } else if (loadType == 1) {
            withdrawalPresenter.loadInfo();
        }
        incomeService.getIncomeRecords(userId, pageSize, pageNo, new BaseObserver<IncomeDetailResult>(this) {
            @Override
            public void onSuccess(IncomeDetailResult result) {
                // An empty or null result only changes the screen on page 1, where the list is
                // cleared and the no-withdrawal footer replaces any footer; an empty later page
                // keeps the items already shown.
                if (result == null || result.getList() == null || result.getList().size() <= 0) {
                    if (pageNo == 1) {
                        emptyState.empty.set(Boolean.valueOf(true));
                        adapter.removeAllFooterView();
                        View headerView = LayoutInflater.from(context).inflate(R.layout.home_item_antwallet_nowithdrawal, null);
                        adapter.addFooterView(headerView);
                        incomeList.clear();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showResult(result, loadType);
                }
                updateLoadState();
            }

            @Override
            public void showError(int errorCode, String errorMsg) {
                super.showError(errorCode, errorMsg);
                // A failed load-more undoes the pageNo++ from onLoadMoreRequested, so the next
                // attempt asks for the same page; e.g. a failed page 3 sets pageNo back to 2.
                if (loadType == 2 && pageNo > 1) {
                    pageNo--;
                }
                updateLoadState();
            }
        });

    }

    /**
     * Called at the end of every request. When pageNo has reached totalPages (e.g. page 3 of 3),
     * both reset to 1 and the adapter is told that no more data exists; otherwise the list is
     * handed back and load-more is enabled.
     */
    private void updateLoadState() {
        refreshing.set(Boolean.valueOf(false));
        loading = false;
        loadMoreEnabled.set(Boolean.valueOf(true));
        if (pageNo >= totalPages) {
            //数据全部加载完毕
            pageNo = 1;
            totalPages = 1;
            adapter.loadMoreEnd();
        } else {
            adapter.setNewData(incomeList);
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * @param loadType 0代表第一次加载，1代表刷新，2代表上拉加载
     */
    private void showResult(IncomeDetailResult result, int loadType) {
        if (loadType == 1 || loadType == 0) {
            incomeList.clear();
        }
        if (result != null) {
            emptyState.empty.set(Boolean.valueOf(false));
            loading = false;
            pageNo = result.getPageNo();
            totalPages = result.getTotalPage();
            // A totalPages of 0, or a page with no items, sets the empty flag even though the
            // result is not null.
            if (totalPages > 0) {
                if (result.getList() != null && result.getList().size() > 0) {
                    final List<IncomeDetail> incomeDetails = result.getList();
                    incomeList.addAll(incomeDetails);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                } else {
                    emptyState.empty.set(Boolean.valueOf(true));
                }

            } else {
                emptyState.empty.set(Boolean.valueOf(true));
            }

        } else {
            emptyState.empty.set(Boolean.valueOf(true));
        }
    }

    /**
     * Negative distances are ignored. The back-to-top button shows past 300 px, and the top bar
     * shows past topPanelHeight - headerHeight; e.g. 500 - 150 means it shows from 351.
     */
    private void onScrolled(int scrollY) {
        if (scrollY < 0) {
            return;
        }
        if (scrollY <= 300) {
            backToTopVisibility.set(View.GONE);
        } else {
            backToTopVisibility.set(View.VISIBLE);
        }

        if (scrollY > topPanelHeight - headerHeight) {
            topVisibility.set(View.VISIBLE);
        } else {
            topVisibility.set(View.GONE);
        }
    }

    /**
     * Sets pageNo back to 1 before loadPage(1) so the refresh starts from the first page;
     * refreshing stays true until updateLoadState clears it.
     */
    public void refresh() {
        loading = false;
        refreshing.set(Boolean.valueOf(true));
        pageNo = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreEnabled.set(Boolean.valueOf(false));
        if (pageNo >= totalPages) {
            pageNo = 1;
            totalPages = 1;
            adapter.loadMoreEnd();
        } else if (!loading) {
            pageNo++;
            loadPage(2);
        }
        loadMoreEnabled.set(Boolean.valueOf(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loader != null) {
            loader.loadUnreadCount();
        }
    }

    /**
     * Holds the empty flag that layouts observe to show the no-data state.
     */
    public static class LoadState {
        public final ObservableField<Boolean> empty = new ObservableField<>(Boolean.valueOf(false));
    }


}
