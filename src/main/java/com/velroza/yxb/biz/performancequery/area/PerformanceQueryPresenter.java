/*
 * Backs a performance-query screen through data binding: it holds the observable flags and text,
 * four summary panels, three list adapters and the cached chart series that the layout reads. When
 * the view is created it builds the chart filter popup and the line chart, then fetches the
 * current user. A successful user fetch saves that user, sizes the function grid by whether the
 * user's permissions yield any cities, and starts one combined summary request. That request
 * returns a positional list that fills the panels, both lists and three chart series. After that,
 * tab clicks reload only the list they affect, the filter popup redraws the chart from the cached
 * series, and grid items and the more link open other screens with the current user's id and name.
 */
package com.velroza.yxb.biz.performancequery.area;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.IndexedTitle;
import com.velroza.yxb.bean.http.AchieveGoodInfo;
import com.velroza.yxb.bean.http.AchiveMemberInfo;
import com.velroza.yxb.bean.http.AloneLocationBean;
import com.velroza.yxb.bean.http.CityInfo;
import com.velroza.yxb.bean.http.DaySummary;
import com.velroza.yxb.bean.http.IndividualAchivenmentSummary;
import com.velroza.yxb.bean.http.OrderInfo;
import com.velroza.yxb.bean.http.Pagination;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.login.repository.LoginRepository;
import com.velroza.yxb.biz.performancequery.adapter.FunctionButtonAdapter;
import com.velroza.yxb.biz.performancequery.adapter.RankAdapter;
import com.velroza.yxb.biz.performancequery.adapter.TuiGuangAdapter;
import com.velroza.yxb.biz.performancequery.model.PerformanceQueryApi;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.MessageViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.util.ChartHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * context is not declared here, so it comes from BaseViewModel; the presenter also passes itself
 * to every BaseObserver it creates.
 */
public class PerformanceQueryPresenter extends BaseViewModel {
    /**
     * These three view references are assigned only in onViewCreated and are null before it runs.
     * The chart methods and the summary callback write through them.
     */
    private TextView filterText;
    private ListPopupWindow filterDropdown;
    private TextView unitText;

    /**
     * Starts collapsed, matching the GONE pullVisibility and the down arrow set in the
     * constructor. The tv_pull_up branch of onClick flips it after updating the views.
     */
    private boolean expanded = false;
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableField<Drawable> arrowIcon = new ObservableField<>();
    public final ObservableField<String> pullText = new ObservableField<>();
    public final ObservableInt pullVisibility = new ObservableInt(View.GONE);
    /**
     * Two pairs of tab flags. The first pair chooses members or goods for tuiGuangAdapter and the
     * more link. The second pair chooses which ranking rankAdapter shows. Every write sets one
     * flag of a pair true and the other false, so each pair always has exactly one selected tab.
     */
    public final ObservableBoolean vipSelected = new ObservableBoolean(true);
    public final ObservableBoolean productSelected = new ObservableBoolean();
    public final ObservableBoolean rankVipSelected = new ObservableBoolean(true);
    public final ObservableBoolean rankProductSelected = new ObservableBoolean();
    public final MessageViewModel headerViewModel;
    /**
     * bindSummary fills all four panels. The overview uses four cells; the other three panels use
     * three value and label cells each.
     */
    public final SummaryPanel overviewCard;
    public final SummaryPanel totalPriceCard;
    public final SummaryPanel accountCard;
    public final SummaryPanel orderCountCard;
    public final FunctionButtonAdapter functionAdapter;
    public final TuiGuangAdapter tuiGuangAdapter;
    public final RankAdapter rankAdapter;
    /**
     * Shown only when the current list holds more than five rows. loadSummaryData, loadVipMembers
     * and loadProductAchievements each recompute it.
     */
    public final ObservableInt moreVisibility = new ObservableInt(View.GONE);
    /**
     * Cached from elements 4, 5 and 6 of the summary result. They stay null until the first
     * summary load with data, and the chart is cleared while they are null or empty.
     */
    private List<DaySummary> vipChartData;
    private List<DaySummary> productChartData;
    private List<DaySummary> rankingChartData;
    /**
     * Read from preferences when the object is built and replaced by each freshly loaded user;
     * every request and route below uses it.
     */
    private UserInfo userInfo = new UserInfoPreference(context).getUserInfo();
    private ChartHelper chartHelper;
    private PerformanceQueryApi performanceService;
    private LoginRepository userInfoService;

    /**
     * The userInfo field initializer runs right after super(fragment) and before this body, so it
     * needs context to be usable as soon as the base constructor returns.
     */
    public PerformanceQueryPresenter(final Fragment fragment) {
        super(fragment);
        headerViewModel = new MessageViewModel(fragment);
        headerViewModel.unreadVisibility.set(View.GONE);
        overviewCard = new SummaryPanel();
        totalPriceCard = new SummaryPanel();
        accountCard = new SummaryPanel();
        orderCountCard = new SummaryPanel();
        // Sets the collapsed look (down arrow plus the pull-down text) that onClick toggles away
        // from on the first tap.
        arrowIcon.set(context.getResources().getDrawable(R.drawable.ic_arrow_down));
        pullText.set(context.getString(R.string.lb_pull_down));
        functionAdapter = new FunctionButtonAdapter(context);
        tuiGuangAdapter = new TuiGuangAdapter(context);
        rankAdapter = new RankAdapter(context);
        // Each list adapter gets its own empty-view text, shown when replaceData is given an empty
        // list.
        tuiGuangAdapter.setEmptyView(AppUtils.createEmptyView(context, "暂无数据"));
        rankAdapter.setEmptyView(AppUtils.createEmptyView(context, "暂无排名数据"));
        // Grid clicks are routed by position alone; see handleFunctionItem for what each position
        // opens.
        functionAdapter.setOnItemClickListener((adapter, view, position) -> onFunctionItemClick(adapter, view, position));
        performanceService = new PerformanceQueryApi();
        userInfoService = new LoginRepository();
    }

    private void onFunctionItemClick(BaseQuickAdapter adapter, View view, int position) {
        handleFunctionItem(position);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LineChart lineChart = (LineChart) view.findViewById(R.id.lc_money);
        filterText = (TextView) view.findViewById(R.id.acs_chart);
        filterText.setOnClickListener(v -> toggleFilterDropdown(v));
        // This call only builds and anchors the popup; the click listener registered just above
        // shows it.
        showFilterDropdown(filterText);
        unitText = (TextView) view.findViewById(R.id.tv_title_unit);
        chartHelper = new ChartHelper();
        chartHelper.setupChart(lineChart);
        loadUserInfo(true);
    }

    /**
     * Shows the popup built during onViewCreated. onFilterSelected dismisses it after a pick.
     */
    private void toggleFilterDropdown(View anchor) {
        filterDropdown.show();
    }

    /**
     * The string array order has to match the switch in onFilterSelected: positions 0, 1 and 2
     * draw the VIP, ranking and product series respectively.
     */
    private void showFilterDropdown(View anchor) {
        final String[] filterOptions = context.getResources().getStringArray(R.array.performance_query_chart_filter_text);
        filterDropdown = new ListPopupWindow(context);
        filterDropdown.setAdapter(new ArrayAdapter<String>(context, R.layout.performance_query_drop_dwon_item, android.R.id.text1, filterOptions));
        filterDropdown.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> onFilterSelected(filterOptions, parent, view, position, id));
        filterDropdown.setAnchorView(anchor);
        // A modal popup takes input focus while it is open.
        filterDropdown.setModal(true);
    }

    /**
     * Redraws from the cached series without any request. A pick made before the summary has
     * loaded therefore clears the chart. A position above 2 changes only the label and closes the
     * popup.
     */
    private void onFilterSelected(String[] filterOptions, AdapterView<?> parent, View view, int position, long id) {
        filterText.setText(filterOptions[position]);
        switch (position) {
            case 0:
                showVipChart();
                break;
            case 1:
                showRankingChart();
                break;
            case 2:
                showProductChart();
                break;
            default:
                break;
        }
        filterDropdown.dismiss();
    }

    /**
     * Passes false where the first load in onViewCreated passes true. The flag is forwarded to the
     * BaseObserver constructor.
     */
    public void refresh() {
        loadUserInfo(false);

    }

    /**
     * ObservableBoolean.set notifies only when the value changes. The extra notifyChange makes
     * bound views update even when loading was already false.
     */
    private void finishLoading() {
        loading.set(false);
        loading.notifyChange();
    }

    /**
     * loadSummaryData runs only from a successful user fetch, so the summary always uses the user
     * that was just saved. On error the chain stops here and the loading flag is cleared.
     */
    private void loadUserInfo(boolean showLoading) {
        userInfoService.getUser(new BaseObserver<UserInfo>(this, showLoading) {
            @Override
            public void onSuccess(UserInfo info) {
                // The fetched user is stored both in preferences and in the field. Every later
                // request and route reads the field.
                new UserInfoPreference(context).saveUserInfo(info);
                userInfo = info;
                // If the user's permissions produce no city, the grid gets three columns and the
                // first three items. Otherwise it gets four columns, which adds position 3 and its
                // location lookup. For example, an empty city list leads to buildFunctionItems(3).
                List<CityInfo> cities = AppUtils.buildCityList(info.getPerms());
                if (cities.isEmpty()) {
                    functionAdapter.setColumnCount(3);
                    ArrayList<IndexedTitle> items = buildFunctionItems(3);
                    functionAdapter.replaceData(items);
                } else {
                    functionAdapter.setColumnCount(4);
                    ArrayList<IndexedTitle> items = buildFunctionItems(4);
                    functionAdapter.replaceData(items);
                }
                loadSummaryData();

            }

            @Override
            public void showError(int http_code, String msg) {
                super.showError(http_code, msg);
                finishLoading();
            }
        });

    }

    /**
     * The result is a positional list: 0 is the summary, 1 the members, 2 the current order, 3 the
     * ranking orders, and 4 to 6 the chart series. Every cast below depends on that order.
     */
    private void loadSummaryData() {
        performanceService.loadUserPerformance(userInfo.getUserId(), userInfo.getUserName(),
                                               userInfo.getProvinceId(), 6, new BaseObserver<List<Object>>(this) {
                    @Override
                    public void onSuccess(List<Object> datas) {
                        // Cleared first, so the loading flag is reset even when the result is
                        // empty.
                        finishLoading();
                        if (datas.isEmpty()) {
                            // An empty result keeps whatever the panels, lists and charts showed
                            // before.
                            return;
                        }
                        IndividualAchivenmentSummary individualSummary = (IndividualAchivenmentSummary) datas.get(0);
                        List<AchiveMemberInfo> members = (List<AchiveMemberInfo>) datas.get(1);
                        OrderInfo currentOrder = (OrderInfo) datas.get(2);
                        List<OrderInfo> rankingOrders = (List<OrderInfo>) datas.get(3);
                        // Copies the province order value from the standalone order at index 2
                        // onto the first ranking row, but only when the ranking has at least one
                        // row.
                        if (!rankingOrders.isEmpty()) {
                            rankingOrders.get(0).setOrderInProvince(currentOrder.getOrderInProvince());
                        }
                        bindSummary(individualSummary);
                        tuiGuangAdapter.replaceData(members);
                        // For example, six members show the more link, while five or fewer hide
                        // it.
                        if (members.size() > 5) {
                            moreVisibility.set(View.VISIBLE);
                        } else {
                            moreVisibility.set(View.GONE);
                        }
                        // The freshly loaded lists are member data and the VIP ranking. So the
                        // count mode and all four tab flags are reset to the first tabs, whatever
                        // tab was selected before.
                        rankAdapter.setQuantityAsCount(true);
                        rankAdapter.replaceData(rankingOrders);
                        vipSelected.set(true);
                        productSelected.set(false);
                        rankVipSelected.set(true);
                        rankProductSelected.set(false);
                        vipChartData = (List<DaySummary>) datas.get(4);
                        productChartData = (List<DaySummary>) datas.get(5);
                        rankingChartData = (List<DaySummary>) datas.get(6);
                        // The label and chart are reset to the VIP series to match the tab reset
                        // above. Any earlier filter pick is dropped.
                        filterText.setText(R.string.performance_query_lb_title_vip);
                        showVipChart();

                    }

                    @Override
                    public void showError(int http_code, String msg) {
                        super.showError(http_code, msg);
                        finishLoading();
                    }
                });

    }

    /**
     * On success with a location, opens the province detail screen with the province, city and
     * region ids, the combined area name and the alone flag; a null location does nothing. On
     * error, opens the province chooser for a result with request code 100. That cast requires
     * context to be an Activity.
     */
    private void loadAloneLocation() {
        performanceService.loadCurrentLocation(new BaseObserver<AloneLocationBean>(this) {
            @Override
            public void onSuccess(AloneLocationBean locationBean) {
                if (locationBean != null) {
                    Bundle data = new Bundle();
                    data.putInt("provinceId", locationBean.getProvinceId());
                    data.putInt("cityId", locationBean.getCityId());
                    data.putInt("region", locationBean.getRegionId());
                    // The names are joined with no separator. For example, province A, city B and
                    // region C give the area string ABC.
                    data.putString("areaStr", locationBean.getProvinceName() + locationBean.getCityName() +
                            locationBean.getRegionName());
                    data.putBoolean("alone", true);
                    ARouter.getInstance().build("/performance/query/ProvinceInfoActivity").with(data).navigation();
                }
            }

            @Override
            public void showError(int http_code, String msg) {

                ARouter.getInstance().build("/performancequery/ProvinceChooseActivity").navigation(
                        (Activity) context, 100);

            }
        });

    }

    /**
     * A null summary leaves all four panels as they were. Every cell value and label is set in
     * white. The numbers after each value are passed unchanged to the AppUtils span builders.
     */
    private void bindSummary(IndividualAchivenmentSummary summary) {
        if (summary == null) {
            return;
        }
        overviewCard.firstValue.set(AppUtils.buildPriceSpan(summary.substituting, 15, 20, 15));
        overviewCard.firstValueColor.set(android.graphics.Color.WHITE);
        overviewCard.firstLabel.set(context.getString(R.string.lb_toPayIncomeAmount));
        overviewCard.firstLabelColor.set(android.graphics.Color.WHITE);
        overviewCard.secondValue.set(AppUtils.buildQuantitySpan(summary.enterpriseCount, 20, 12));
        overviewCard.secondValueColor.set(android.graphics.Color.WHITE);
        overviewCard.secondLabel.set(context.getString(R.string.performance_query_lb_enterprise_count));
        overviewCard.secondLabelColor.set(android.graphics.Color.WHITE);
        overviewCard.thirdValue.set(AppUtils.buildQuantitySpan(summary.currentMonthTradeAccount, 20, 12));
        overviewCard.thirdValueColor.set(android.graphics.Color.WHITE);
        overviewCard.thirdLabel.set(context.getString(R.string.performance_query_lb_user_count));
        overviewCard.thirdLabelColor.set(android.graphics.Color.WHITE);
        overviewCard.contentVisibility.set(View.VISIBLE);
        overviewCard.fourthValue.set(AppUtils.buildPriceSpan(summary.currentMonthOrderTotalPrice, 15, 20, 12));
        overviewCard.fourthValueColor.set(android.graphics.Color.WHITE);
        overviewCard.fourthLabel.set(context.getString(R.string.performance_query_lb_current_month_transaction_amount));
        overviewCard.fourthLabelColor.set(android.graphics.Color.WHITE);

        // These default to zero when a sub-summary is missing, so the card shows zeros rather than
        // stale figures. The same pattern repeats for the account and order count cards.
        double totalPriceForLastMonth = 0;
        double totalPriceForCurrentMonth = 0;
        double totalPriceForWeek = 0;
        if (summary.totalPriceSummary != null) {
            totalPriceForLastMonth = summary.totalPriceSummary.lastMonthData;
            totalPriceForCurrentMonth = summary.totalPriceSummary.currentMonthData;
            totalPriceForWeek = summary.totalPriceSummary.otherData;
        }
        totalPriceCard.groupVisibility.set(View.VISIBLE);
        totalPriceCard.firstValue.set(AppUtils.buildPriceSpan(totalPriceForLastMonth, 15, 20, 15));
        totalPriceCard.firstLabel.set(context.getString(R.string.performance_query_lb_last_month));
        totalPriceCard.firstLabelColor.set(android.graphics.Color.WHITE);
        totalPriceCard.firstValueColor.set(android.graphics.Color.WHITE);
        totalPriceCard.secondValue.set(AppUtils.buildPriceSpan(totalPriceForCurrentMonth, 15, 20, 15));
        totalPriceCard.secondValueColor.set(android.graphics.Color.WHITE);
        totalPriceCard.secondLabel.set(context.getString(R.string.performance_query_lb_current_month));
        totalPriceCard.secondLabelColor.set(android.graphics.Color.WHITE);
        totalPriceCard.thirdValue.set(AppUtils.buildPriceSpan(totalPriceForWeek, 15, 20, 15));
        totalPriceCard.thirdValueColor.set(android.graphics.Color.WHITE);
        totalPriceCard.thirdLabel.set(context.getString(R.string.performance_query_lb_week));
        totalPriceCard.thirdLabelColor.set(android.graphics.Color.WHITE);

        int accountForLastMonth = 0;
        int accountForCurrentMonth = 0;
        int accountForWeek = 0;
        if (summary.accountSummary != null) {
            // The cast to int truncates toward zero. For example, 12.9 becomes 12, and -3.7
            // becomes -3.
            accountForLastMonth = (int) summary.accountSummary.lastMonthData;
            accountForCurrentMonth = (int) summary.accountSummary.currentMonthData;
            accountForWeek = (int) summary.accountSummary.otherData;
        }
        accountCard.groupVisibility.set(View.VISIBLE);
        accountCard.firstValue.set(AppUtils.buildNumberSpan(accountForLastMonth));
        accountCard.firstLabel.set(context.getString(R.string.performance_query_lb_last_month));
        accountCard.firstLabelColor.set(android.graphics.Color.WHITE);
        accountCard.firstValueColor.set(android.graphics.Color.WHITE);
        accountCard.secondValue.set(AppUtils.buildNumberSpan(accountForCurrentMonth));
        accountCard.secondValueColor.set(android.graphics.Color.WHITE);
        accountCard.secondLabel.set(context.getString(R.string.performance_query_lb_current_month));
        accountCard.secondLabelColor.set(android.graphics.Color.WHITE);
        accountCard.thirdValue.set(AppUtils.buildNumberSpan(accountForWeek));
        accountCard.thirdValueColor.set(android.graphics.Color.WHITE);
        accountCard.thirdLabel.set(context.getString(R.string.performance_query_lb_not_transaction));
        accountCard.thirdLabelColor.set(android.graphics.Color.WHITE);

        int orderCountForLastMonth = 0;
        int orderCountForCurrentMonth = 0;
        int orderCountForWeek = 0;
        if (summary.orderCountSummary != null) {
            orderCountForLastMonth = (int) summary.orderCountSummary.lastMonthData;
            orderCountForCurrentMonth = (int) summary.orderCountSummary.currentMonthData;
            orderCountForWeek = (int) summary.orderCountSummary.otherData;
        }
        orderCountCard.groupVisibility.set(View.VISIBLE);
        orderCountCard.firstValue.set(AppUtils.buildNumberSpan(orderCountForLastMonth));
        orderCountCard.firstLabel.set(context.getString(R.string.performance_query_lb_last_month));
        orderCountCard.firstLabelColor.set(android.graphics.Color.WHITE);
        orderCountCard.firstValueColor.set(android.graphics.Color.WHITE);
        orderCountCard.secondValue.set(AppUtils.buildNumberSpan(orderCountForCurrentMonth));
        orderCountCard.secondValueColor.set(android.graphics.Color.WHITE);
        orderCountCard.secondLabel.set(context.getString(R.string.performance_query_lb_current_month));
        orderCountCard.secondLabelColor.set(android.graphics.Color.WHITE);
        orderCountCard.thirdValue.set(AppUtils.buildNumberSpan(orderCountForWeek));
        orderCountCard.thirdValueColor.set(android.graphics.Color.WHITE);
        orderCountCard.thirdLabel.set(context.getString(R.string.performance_query_lb_week));
        orderCountCard.thirdLabelColor.set(android.graphics.Color.WHITE);

    }

    /**
     * Pairs icon i with title i, in the order that handleFunctionItem switches on. count must not
     * exceed 4 or the length of the title array, or the loop indexes out of bounds.
     */
    private ArrayList<IndexedTitle> buildFunctionItems(int count) {
        ArrayList<IndexedTitle> items = new ArrayList<>();
        int[] icons = new int[]{R.drawable.performance_query_ic_query,
                                R.drawable.performance_query_ic_vip,
                                R.drawable.performance_query_ic_product,
                                R.drawable.performance_query_ic_province};
        String[] titles = context.getResources().getStringArray(R.array.performance_query_function_text);
        for (int i = 0; i < count; i++) {
            items.add(new IndexedTitle(icons[i], titles[i]));
        }
        return items;
    }


    /**
     * The unit label is updated even when the chart is cleared. This series uses the second unit
     * string, passes true to setYAxis and plots raw quantities, with x set to the index of each
     * day.
     */
    private void showVipChart() {
        unitText.setText(context.getString(R.string.lb_chart_title_unit2));
        if (vipChartData == null || vipChartData.isEmpty()) {
            chartHelper.clearChart();
            return;
        }
        List<Entry> entries = new ArrayList<Entry>();
        chartHelper.setDateLabels(vipChartData);
        chartHelper.setYAxis(vipChartData, true);
        for (int i = 0; i < vipChartData.size(); i++) {
            Entry entry = new Entry(i, (float) vipChartData.get(i).getQuantity());
            entries.add(entry);
        }
        chartHelper.setLineData(entries);
    }

    /**
     * Each quantity is divided by 10000 before plotting; for example, 25000 is plotted as 2.5. The
     * unit label and the false setYAxis flag go with that scaling.
     */
    private void showProductChart() {
        unitText.setText(context.getString(R.string.lb_chart_title_unit));
        if (productChartData == null || productChartData.isEmpty()) {
            chartHelper.clearChart();
            return;
        }
        List<Entry> entries = new ArrayList<Entry>();
        chartHelper.setDateLabels(productChartData);
        chartHelper.setYAxis(productChartData, false);
        for (int i = 0; i < productChartData.size(); i++) {
            float value = (float) (productChartData.get(i).getQuantity() / 10000.0);
            Entry entry = new Entry(i, value);
            entries.add(entry);
        }
        chartHelper.setLineData(entries);

    }

    /**
     * Uses the same scaling, unit label and axis flag as showProductChart, but reads the ranking
     * series cached from element 6.
     */
    private void showRankingChart() {
        unitText.setText(context.getString(R.string.lb_chart_title_unit));
        if (rankingChartData == null || rankingChartData.isEmpty()) {
            chartHelper.clearChart();
            return;
        }
        List<Entry> entries = new ArrayList<Entry>();
        chartHelper.setDateLabels(rankingChartData);
        chartHelper.setYAxis(rankingChartData, false);
        for (int i = 0; i < rankingChartData.size(); i++) {
            float value = (float) (rankingChartData.get(i).getQuantity() / 10000.0);
            Entry entry = new Entry(i, value);
            entries.add(entry);
        }
        chartHelper.setLineData(entries);
    }

    /**
     * Dispatches by view id. Tab handlers do nothing when their tab is already selected, so
     * tapping a selected tab again does not refetch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Since exactly one of the two list tab flags is true, exactly one of these routes
            // runs: type 1 while members are shown, type 2 while goods are shown.
            case R.id.tv_look_for_more:
                if (vipSelected.get()) {
                    ARouter.getInstance().build("/performance/query/PerformanceActivity").withInt("userId",
                                                                                 userInfo.getUserId()).withInt(
                            "type", 1).withString("userName", userInfo.getUserName()).navigation();
                }
                if (productSelected.get()) {
                    ARouter.getInstance().build("/performance/query/PerformanceActivity").withInt("userId",
                                                                                 userInfo.getUserId()).withInt(
                            "type", 2).withString("userName", userInfo.getUserName()).navigation();
                }
                break;
            case R.id.tv_pull_up:
                // Updates visibility, arrow and text together from the old state, then flips
                // expanded, so the views and the flag stay in step.
                if (expanded) {
                    pullVisibility.set(View.GONE);
                    arrowIcon.set(context.getResources().getDrawable(R.drawable.ic_arrow_down));
                    pullText.set(context.getString(R.string.lb_pull_down));
                } else {
                    pullVisibility.set(View.VISIBLE);
                    arrowIcon.set(context.getResources().getDrawable(R.drawable.ic_arrow_up));
                    pullText.set(context.getString(R.string.lb_pull_up));
                }
                expanded = !expanded;
                break;
            case R.id.rb_vip:
                if (!vipSelected.get()) {
                    vipSelected.set(true);
                    productSelected.set(false);
                    loadVipMembers();
                }
                break;
            case R.id.rb_product:
                if (!productSelected.get()) {
                    productSelected.set(true);
                    vipSelected.set(false);
                    loadProductAchievements();
                }
                break;
            case R.id.rb_ranking_vip:
                if (!rankVipSelected.get()) {
                    rankVipSelected.set(true);
                    rankProductSelected.set(false);
                    // The count mode is switched before the request is made, so the rows that come
                    // back bind in the mode that matches their tab.
                    rankAdapter.setQuantityAsCount(true);
                    loadVipRanking();
                }
                break;
            case R.id.rb_ranking_product:
                if (!rankProductSelected.get()) {
                    rankProductSelected.set(true);
                    rankVipSelected.set(false);
                    rankAdapter.setQuantityAsCount(false);
                    loadProductRanking();
                }
                break;
            default:
                break;
        }
    }


    /**
     * The positions follow the buildFunctionItems order. Position 3 exists only in the four-column
     * grid and starts a network lookup rather than a direct route.
     */
    private void handleFunctionItem(int position) {
        switch (position) {
            case 0:
                ARouter.getInstance().build("/tibao/SearchEnterpriseActivity").navigation();
                break;
            case 1:
                ARouter.getInstance().build("/performance/query/PerformanceActivity").withInt("userId",
                                                                             userInfo.getUserId()).withInt("type",
                                                                                                           1).withString(
                        "userName", userInfo.getUserName()).navigation();
                break;
            case 2:
                ARouter.getInstance().build("/performance/query/PerformanceActivity").withInt("userId",
                                                                             userInfo.getUserId()).withInt("type",
                                                                                                           2).withString(
                        "userName", userInfo.getUserName()).navigation();
                break;

            case 3:

                loadAloneLocation();

                break;
            default:
                break;
        }
    }

    /**
     * There is no showError override, so an error here leaves the list and the loading flag
     * unchanged. A null or empty page clears the list and hides the more link; otherwise the
     * more-than-five rule from loadSummaryData applies.
     */
    private void loadVipMembers() {
        performanceService.loadUserMembers(userInfo.getUserId(), 2, 1, 6,
                                           new BaseObserver<Pagination<AchiveMemberInfo>>(this) {
                                               @Override
                                               public void onSuccess(Pagination<AchiveMemberInfo> data) {
                                                   List<AchiveMemberInfo> members = data.getList();
                                                   if (members == null || members.isEmpty()) {
                                                       tuiGuangAdapter.replaceData(Collections.emptyList());
                                                       moreVisibility.set(View.GONE);
                                                   } else {
                                                       if (members.size() > 5) {
                                                           moreVisibility.set(View.VISIBLE);
                                                           tuiGuangAdapter.replaceData(members);
                                                       } else {
                                                           moreVisibility.set(View.GONE);
                                                           tuiGuangAdapter.replaceData(members);
                                                       }
                                                   }
                                               }
                                           });
    }

    /**
     * Goods are converted to member infos so that the same tuiGuangAdapter can show them. The
     * empty-page and more-link rules match loadVipMembers.
     */
    private void loadProductAchievements() {
        performanceService.loadUserGoods(userInfo.getUserId(), 2, 1, 6,
                                         new BaseObserver<Pagination<AchieveGoodInfo>>(this) {
                                             @Override
                                             public void onSuccess(Pagination<AchieveGoodInfo> data) {
                                                 List<AchieveGoodInfo> goods = data.getList();
                                                 if (goods == null || goods.isEmpty()) {
                                                     tuiGuangAdapter.replaceData(Collections.emptyList());
                                                     moreVisibility.set(View.GONE);
                                                 } else {
                                                     if (goods.size() > 5) {
                                                         moreVisibility.set(View.VISIBLE);
                                                         tuiGuangAdapter.replaceData(toMemberInfos(goods));
                                                     } else {
                                                         moreVisibility.set(View.GONE);
                                                         tuiGuangAdapter.replaceData(toMemberInfos(goods));
                                                     }
                                                 }
                                             }
                                         });
    }

    /**
     * Produces one converted entry for each good, in the same order as the input.
     */
    private List<AchiveMemberInfo> toMemberInfos(List<AchieveGoodInfo> goods) {
        List<AchiveMemberInfo> result = new ArrayList<>();
        for (AchieveGoodInfo good : goods) {
            result.add(AppUtils.convertToMemberInfo(good));
        }
        return result;
    }

    /**
     * Replaces all ranking rows with the response. The province order copy done in loadSummaryData
     * does not happen here.
     */
    private void loadVipRanking() {
        performanceService.loadUserOrders(userInfo.getUserId(), userInfo.getProvinceId(), 1, 10,
                                          new BaseObserver<List<OrderInfo>>(this) {
                                              @Override
                                              public void onSuccess(List<OrderInfo> orderInfos) {
                                                  rankAdapter.replaceData(orderInfos);
                                              }
                                          });

    }

    /**
     * Same shape as loadVipRanking but calls the province orders endpoint; rankAdapter was already
     * switched out of count mode by the caller.
     */
    private void loadProductRanking() {
        performanceService.loadProvinceOrders(userInfo.getUserId(), userInfo.getProvinceId(), 1, 10,
                                              new BaseObserver<List<OrderInfo>>(this) {
                                                  @Override
                                                  public void onSuccess(List<OrderInfo> orderInfos) {
                                                      rankAdapter.replaceData(orderInfos);
                                                  }
                                              });

    }
}
