/*
 * Shows the current user's income details as a paged list under a header, split by tabs. The
 * selected tab's type (1, 2, 3 or 5) is sent with each getIncomeDetails request. Tab clicks go to
 * onClick, which resets paging, updates TabState and reloads; refresh() also asks
 * HomeTaskPresenter to reload the balance and tasks. Paging uses the same cycle as the other list:
 * loadPage, then showResult, then updateLoadState, with onLoadMoreRequested advancing pageNo.
 * Header panel heights are measured after layout and on each global layout, and onScrolled uses
 * them to decide when the floating tab bar and back-to-top button appear.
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
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.IncomeDetail;
import com.velroza.yxb.bean.http.IncomeDetailResult;
import com.velroza.yxb.biz.cash.service.CashService;
import com.velroza.yxb.biz.home.adapter.IncomeWalletAdapter;
import com.velroza.yxb.databinding.HomeBaseBinding;
import com.velroza.yxb.databinding.WalletBaseBinding;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.MessageViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.widget.MyRecycleView;
import com.sollavex.kkmy.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 财富首页
 */
public class IncomeWalletPresenter extends BaseViewModel implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * True only during a load-more request; it blocks overlapping page requests in
     * onLoadMoreRequested.
     */
    private boolean loading;
    private int totalPages;
    private RelativeLayout headerLayout;
    private WalletBaseBinding binding;

    public final MessageViewModel loader;
    public HomeTaskPresenter headerPresenter;

    /**
     * headerHeight comes from a dimension; the panel heights are measured after the header's
     * layout, and taskRecyclerHeight is re-read on each layout of headerLayout. onScrolled only
     * uses taskRecyclerHeight and earningsHeight, together with headerLayout's live height.
     */
    private int headerHeight, topPanelHeight, taskPanelHeight, taskListHeight, taskRecyclerHeight, earningsHeight;
    public final ObservableInt progressVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt topVisibility = new ObservableInt(View.GONE);
    public final ObservableInt backToTopVisibility = new ObservableInt(View.GONE);

    public ObservableField<Boolean> refreshing = new ObservableField<>(false);
    public ObservableField<Boolean> loadMoreEnabled = new ObservableField<>(false);

    /**
     * Holds one selection flag per tab plus the empty flag; member promotion starts selected,
     * which matches selectedTab 1.
     */
    public TabState tabState = new TabState();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager = new LinearLayoutManager(context);

    private int pageNo = 1;
    private int pageSize = 10;
    private int userId;
    /**
     * The item type sent with every request; onClick sets it to 1, 2, 3 or 5.
     */
    private int selectedTab = 1;
    private CashService incomeService;
    private ArrayList<IncomeDetail> incomeList;
    public IncomeWalletAdapter adapter;
    private UserInfoPreference userManager;
    private LinearLayout topPanel, taskPanel, taskListPanel, earningsPanel;
    /**
     * Header copies of the tabs; all four send their clicks to onClick.
     */
    private TextView memberPromoteTab, productTab, feijiayunTab, subordinatePromoteTab;
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    /**
     * 滑动监听
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private int scrollOffset = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // A zero dy, as RecyclerView reports after a layout pass, resets the running offset
            // and reports 0, which hides both floating views.
            if (dy == 0) {
                scrollOffset = 0;
                IncomeWalletPresenter.this.onScrolled(dy);
                return;
            }
            // Negative running sum, so -scrollOffset is the total distance scrolled down; e.g. dy
            // 150 then 100 reports 250.
            scrollOffset -= dy;
            if (scrollOffset == 0) {
                return;
            }
            IncomeWalletPresenter.this.onScrolled(-scrollOffset);
        }
    };
    private MyRecycleView taskRecyclerView;

    /**
     * Creates the list before the adapter that wraps it, then inflates the header, binds it to
     * this presenter and the task presenter, and looks up the panels and tabs.
     */
    public IncomeWalletPresenter(Fragment fragment) {
        super(fragment);
        this.loader = new MessageViewModel(fragment);
        headerPresenter = new HomeTaskPresenter(fragment);
        userManager = new UserInfoPreference(context);
        userId = userManager.getUserInfo().getUserId();
        incomeService = new CashService();
        incomeList = new ArrayList<>();
        adapter = new IncomeWalletAdapter(context, incomeList);

        // 添加Header
        HomeBaseBinding headerBinding = (HomeBaseBinding)
            DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.home_header_wallet_innner, null, false);
        View headerView = headerBinding.getRoot();
        headerBinding.setIncomeItem(this);
        headerBinding.setTaskItem(headerPresenter);

        topPanel = (LinearLayout)headerView.findViewById(R.id.topPanel);
        taskPanel = (LinearLayout)headerView.findViewById(R.id.linear_task);
        taskListPanel = (LinearLayout)headerView.findViewById(R.id.linear_task_list);
        taskRecyclerView = (MyRecycleView)headerView.findViewById(R.id.rv_task);
        earningsPanel = (LinearLayout)headerView.findViewById(R.id.linear_earnings);
        memberPromoteTab = (TextView)headerView.findViewById(R.id.tv_huiyuantuiguang_header);
        productTab = (TextView)headerView.findViewById(R.id.tv_zhuanqushangping_header);
        feijiayunTab = (TextView)headerView.findViewById(R.id.tv_feijiayun_header);
        subordinatePromoteTab = (TextView)headerView.findViewById(R.id.tv_xiaxiantuiguang_header);
        // Marks the first header tab as selected to match the default selectedTab of 1.
        memberPromoteTab.setSelected(true);

        memberPromoteTab.setOnClickListener(this::onClick);

        productTab.setOnClickListener(this::onClick);
        feijiayunTab.setOnClickListener(this::onClick);
        subordinatePromoteTab.setOnClickListener(this::onClick);

        adapter.addHeaderView(headerView);

        // 子view测量完成后，才能拿到测量高度值
        headerView.post(new Runnable() {
            @Override
            public void run() {
                // Only these four heights are measured here; taskRecyclerHeight is read by the
                // global layout listener in bind instead.
                topPanelHeight = topPanel.getHeight();
                taskPanelHeight = taskPanel.getHeight();
                taskListHeight = taskListPanel.getHeight();
                earningsHeight = earningsPanel.getHeight();
            }
        });
    }

    /**
     * Must be called before scrolling or tab clicks, because recyclerView and headerLayout are set
     * here. It selects the pending tab in the outer layout, loads the unread count, and requests
     * the first page of the current tab.
     */
    public void bind(final WalletBaseBinding binding) {
        this.binding = binding;
        recyclerView = binding.recyclerView;
        progressVisibility.set(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
        topVisibility.set(View.GONE);
        headerHeight = context.getResources().getDimensionPixelOffset(R.dimen.home_header_height);
        headerLayout = binding.headerLayout;
        this.binding.tabPending.setSelected(true);

        adapter.setOnItemClickListener(new IncomeWalletAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        adapter.setOnLoadMoreListener(this, recyclerView);

        loader.loadUnreadCount();
        loadPage(selectedTab, 0);

        //通过观察者设计模式onGlobalLayout()来实时获取RecyclerView的高度
        headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Re-read on every layout pass so that onScrolled uses the task list's current
                // height.
                taskRecyclerHeight = taskRecyclerView.getHeight();
                Logger.log("MV","高度topRvTaskListHeight"+taskRecyclerHeight);
            }
        });

    }

    /**
     * Each tab id and its header copy map to the same type. pageNo is reset to 1 first, so a new
     * tab starts from its first page, and load type 0 clears the old tab's items. Exactly one
     * TabState flag ends up true, and an unknown id only resets pageNo.
     */
    public void onClick(View view) {
        pageNo = 1;
        switch (view.getId()) {
            case R.id.tv_huiyuantuiguang_header:
            case R.id.tv_huiyuantuiguang:// 会员推广
                selectedTab = 1;
                tabState.memberPromoteSelected.set(true);
                tabState.productSelected.set(false);
                tabState.feijiayunSelected.set(false);
                tabState.subordinateSelected.set(false);
                loadPage(selectedTab, 0);
                break;
            case R.id.tv_zhuanqushangping_header:
            case R.id.tv_zhuanqushangping:// 转去商品
                selectedTab = 2;
                tabState.memberPromoteSelected.set(false);
                tabState.productSelected.set(true);
                tabState.feijiayunSelected.set(false);
                tabState.subordinateSelected.set(false);
                loadPage(selectedTab, 0);
                break;
            case R.id.tv_feijiayun_header:
            case R.id.tv_feijiayun:
                selectedTab = 3;
                tabState.memberPromoteSelected.set(false);
                tabState.productSelected.set(false);
                tabState.feijiayunSelected.set(true);
                tabState.subordinateSelected.set(false);
                loadPage(selectedTab, 0);
                break;
            case R.id.tv_xiaxiantuiguang_header:
            case R.id.tv_xiaxiantuiguang: // 下线推广
                selectedTab = 5;
                tabState.memberPromoteSelected.set(false);
                tabState.productSelected.set(false);
                tabState.feijiayunSelected.set(false);
                tabState.subordinateSelected.set(true);
                loadPage(selectedTab, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Negative distances are ignored, and the back-to-top button shows past 200 px. The top bar
     * shows from headerLayout height - (taskRecyclerHeight - earningsHeight); e.g. 800 - (300 -
     * 100) means it shows from 600.
     */
    private void onScrolled(int scrollY) {
        if (scrollY < 0) {
            return;
        }
        if (scrollY <= 200) {
            backToTopVisibility.set(View.GONE);
        } else {
            backToTopVisibility.set(View.VISIBLE);
        }
        if (scrollY >= headerLayout.getHeight()-(taskRecyclerHeight- earningsHeight)  ) {
            topVisibility.set(View.VISIBLE);
        } else {
            topVisibility.set(View.GONE);
        }
    }

    /**
     * 加载财富页面数据
     */
    public void loadPage(final int itemType, final int loadType) {
        if (loadType == 2) {
            loading = true;
        } else if (loadType == 1) {
            headerPresenter.loadBalance();
            headerPresenter.loadTasks(loadType);
        }
        incomeService.getIncomeDetails(userId, itemType, pageSize, pageNo, new BaseObserver<IncomeDetailResult>(this) {
            @Override
            public void onSuccess(IncomeDetailResult result) {
                if (result == null || result.getList() == null || result.getList().size() <= 0) {
                    // Only an empty first page clears the list and shows the no-withdrawal footer;
                    // an empty later page keeps the current items.
                    if (pageNo == 1) {
                        adapter.removeAllFooterView();
                        View headerView = LayoutInflater.from(context).inflate(R.layout.home_item_wallet_nowithdrawal, null);
                        adapter.addFooterView(headerView);
                        incomeList.clear();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-empty page removes any empty footer left over from a previous tab
                    // before the items are shown.
                    adapter.removeAllFooterView();
                    showResult(result, loadType);
                }
                updateLoadState();
            }

            @Override
            public void showError(int errorCode, String errorMsg) {
                super.showError(errorCode, errorMsg);
                // Undoes the pageNo++ from onLoadMoreRequested after a failed load-more, so the
                // same page is requested again next time.
                if (loadType == 2 && pageNo > 1) {
                    pageNo--;
                }
                updateLoadState();
            }
        });

    }

    /**
     * @param loadType 0代表第一次加载，1代表刷新，2代表上拉加载
     */
    private void showResult(IncomeDetailResult result, int loadType) {
        if (loadType == 1 || loadType == 0) {
            incomeList.clear();
        }
        if (result != null) {
            tabState.empty.set(false);
            loading = false;
            pageNo = result.getPageNo();
            totalPages = result.getTotalPage();
            if (totalPages > 0) {
                if (result.getList() != null && result.getList().size() > 0) {
                    final List<IncomeDetail> incomeDetails = result.getList();
                    incomeList.addAll(incomeDetails);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                } else {
                    tabState.empty.set(true);
                }

            } else {
                tabState.empty.set(true);
            }

        } else {
            tabState.empty.set(true);
        }
    }

    /**
     * Runs after every response or error. When pageNo >= totalPages (e.g. 2 of 2), both reset to 1
     * and load-more ends; otherwise the list is handed back and load-more is enabled.
     */
    private void updateLoadState() {
        refreshing.set(false);
        loading = false;
        loadMoreEnabled.set(true);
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
     * Restarts the current tab at page 1; refreshing stays true until updateLoadState.
     */
    public void refresh() {
        loading = false;
        refreshing.set(true);
        pageNo = 1;
        loadPage(selectedTab, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        if (pageNo >= totalPages) {
            pageNo = 1;
            totalPages = 1;
            adapter.loadMoreEnd();
        } else if (!loading) {
            pageNo++;
            loadPage(selectedTab, 2);
        }
    }

    /**
     * Layout-observed flags: empty drives the no-data view, and the four selection flags highlight
     * the active tab.
     */
    public static class TabState {
        public final ObservableField<Boolean> empty = new ObservableField<>(false);
        public ObservableField<Boolean> memberPromoteSelected = new ObservableField<>(true);
        public ObservableField<Boolean> productSelected = new ObservableField<>(false);
        public ObservableField<Boolean> feijiayunSelected = new ObservableField<>(false);
        public ObservableField<Boolean> subordinateSelected = new ObservableField<>(false);
    }
}
