/*
 * Drives an area performance screen: it reads a province, city, region and area name from the
 * launching intent, asks for one combined report for that area, and spreads the result over four
 * summary panels, a promoted-member list, an order ranking list and a line chart. The report comes
 * back in loadSummary as a six-element list, and its three daily series are kept in fields so the
 * chart filter popup can switch between them without another request. The two radio groups and the
 * look-for-more link each fetch or route on their own, but all of them reuse the same area fields.
 * When the user's permissions yield a city list, tapping the title opens a province picker, whose
 * result comes back through onActivityResult and restarts the load. onCreate must run before any
 * load, because the success callback writes to views and to a chart helper that onCreate sets up.
 */
package com.velroza.yxb.biz.performancequery.area;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.AchieveGoodInfo;
import com.velroza.yxb.bean.http.AchiveMemberInfo;
import com.velroza.yxb.bean.http.CityInfo;
import com.velroza.yxb.bean.http.DaySummary;
import com.velroza.yxb.bean.http.OrderInfo;
import com.velroza.yxb.bean.http.Pagination;
import com.velroza.yxb.bean.http.ProvinceAchivenmentSummary;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.performancequery.activity.ProvinceChooseActivity;
import com.velroza.yxb.biz.performancequery.adapter.CityAdapter;
import com.velroza.yxb.biz.performancequery.adapter.RankAdapter;
import com.velroza.yxb.biz.performancequery.adapter.TuiGuangAdapter;
import com.velroza.yxb.biz.performancequery.model.PerformanceQueryApi;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.util.ChartHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * View model for the screen's data binding, and also the click listener for its buttons and for
 * the city list.
 */
public class AreaPerformancePresenter extends BaseViewModel implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Read once in the constructor from preferences; it supplies the user id and permissions for
     * every request, and the fallback province when there is no city list.
     */
    private UserInfo userInfo;
    private PerformanceQueryApi performanceService;
    /**
     * loadCities refills this list in place with clear and addAll rather than assigning a new one;
     * selectedCityId and selectedCityName index it by the adapter's selected position.
     */
    private List<CityInfo> cities;
    /**
     * Its selected position is the only record of which city is current, and selectCity and
     * onItemClick both update it.
     */
    private final CityAdapter cityAdapter;

    public final TitleViewModel titleBar;

    /**
     * Filled by bindSummary: user counts, amounts, ordering accounts and order counts, in that
     * order.
     */
    public final SummaryPanel userSummary;
    public final SummaryPanel amountSummary;
    public final SummaryPanel accountSummary;
    public final SummaryPanel orderSummary;

    /**
     * Come from the intent extras or from the picker result; loadSummary and the four ranking and
     * order loaders all send provinceId, this.cityId and region.
     */
    private int provinceId;
    private int cityId;
    private int region;
    /**
     * Title text set by selectCity, whether or not a city matched by name.
     */
    private String areaName;

    public final TuiGuangAdapter promotionAdapter;
    public final RankAdapter rankAdapter;
    /**
     * Tracks the pull-down section and is flipped on each tap of tv_pull_up; it starts false to
     * match the GONE pullVisibility.
     */
    private boolean expanded = false;
    /**
     * When true, openProvincePicker does nothing, so the title cannot open the picker.
     */
    private boolean standalone = false;

    /**
     * Set back to false by finishLoading when loadSummary succeeds or fails.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableField<Drawable> pullIcon = new ObservableField<>();
    public final ObservableField<String> pullText = new ObservableField<>();
    public final ObservableInt pullVisibility = new ObservableInt(View.GONE);

    /**
     * The first pair belongs to the member/product radio group and the second to the ranking
     * group; each pair is kept mutually exclusive, and loadSummary resets both pairs to their
     * first option.
     */
    public final ObservableBoolean vipSelected = new ObservableBoolean();
    public final ObservableBoolean productSelected = new ObservableBoolean();
    public final ObservableBoolean rankingVipSelected = new ObservableBoolean();
    public final ObservableBoolean rankingProductSelected = new ObservableBoolean();

    /**
     * Shown only when the current list holds more than five rows.
     */
    public final ObservableInt lookForMoreVisibility = new ObservableInt(View.GONE);

    private ChartHelper chartHelper;
    /**
     * The three daily series from the last loadSummary; each stays null until the first success,
     * and the update*Chart methods clear the chart in that case.
     */
    private List<DaySummary> userDaySummaries;
    private List<DaySummary> productDaySummaries;
    private List<DaySummary> orderDaySummaries;

    private TextView filterText;
    private ListPopupWindow filterPopup;
    private TextView unitText;
    private View titleView;

    /**
     * readArguments runs first so the area fields are set before anything reads them, and
     * initHeaderStyle runs last, once titleBar exists.
     */
    public AreaPerformancePresenter(Context context) {
        super(context);
        readArguments();
        titleView = getActivity().findViewById(R.id.title);

        userInfo = new UserInfoPreference(this.context).getUserInfo();
        performanceService = new PerformanceQueryApi();
        titleBar = new TitleViewModel(context);
        promotionAdapter = new TuiGuangAdapter(context);
        rankAdapter = new RankAdapter(context);

        promotionAdapter.setEmptyView(AppUtils.createEmptyView(this.context, "暂无数据"));
        rankAdapter.setEmptyView(AppUtils.createEmptyView(this.context, "暂无排名数据"));

        cities = new ArrayList<>();
        cityAdapter = new CityAdapter(context, cities);
        userSummary = new SummaryPanel();
        amountSummary = new SummaryPanel();
        accountSummary = new SummaryPanel();
        orderSummary = new SummaryPanel();
        initHeaderStyle();
    }

    /**
     * Puts the header and the pull indicator into their collapsed look; onActivityResult calls it
     * again so a reload starts from the same state.
     */
    private void initHeaderStyle() {
        titleBar.badgeCount.set(Color.BLACK);
        titleBar.leftIcon.set(context.getResources().getDrawable(R.drawable.icon_black_down));
        titleBar.titleVisibility.set(Color.WHITE);
        titleBar.leftIconRes.set(R.drawable.ic_back);

        pullIcon.set(context.getResources().getDrawable(R.drawable.ic_arrow_down));
        pullText.set(context.getString(R.string.lb_pull_down));
    }

    /**
     * Missing keys fall back to Bundle defaults (0, null, false, with "alone" given false
     * explicitly), and an absent intent or absent extras leaves the fields untouched.
     */
    private void readArguments() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                provinceId = extras.getInt("provinceId");
                cityId = extras.getInt("cityId");
                region = extras.getInt("region");
                areaName = extras.getString("areaStr");
                standalone = extras.getBoolean("alone", false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views and the chart helper must exist before loadCities, because the loadSummary
        // callback writes to filterText and unitText and draws through chartHelper.
        LineChart chart = (LineChart) getActivity().findViewById(R.id.lc_money);
        filterText = (TextView) getActivity().findViewById(R.id.acs_chart);
        filterText.setOnClickListener(v -> showFilterPopup(v));
        setupFilterPopup(filterText);

        unitText = (TextView) getActivity().findViewById(R.id.tv_title_unit);
        chartHelper = new ChartHelper();
        chartHelper.setupChart(chart);
        // The first load tries to match a city by the user's province name and passes isFirstLoad
        // true to the observer.
        loadCities(userInfo.getProvinceName(), true);
    }

    private void showFilterPopup(View v) {
        filterPopup.show();
    }

    /**
     * Builds the popup once; item positions follow the order of the
     * performance_query_chart_filter_text array, and onFilterSelected maps them to charts.
     */
    private void setupFilterPopup(View anchor) {
        String[] filters = context.getResources().getStringArray(R.array.performance_query_chart_filter_text);
        filterPopup = new ListPopupWindow(context);
        ArrayAdapter<String> filterAdapter = new ArrayAdapter<>(context,
                R.layout.performance_query_drop_dwon_item, android.R.id.text1, filters);
        filterPopup.setAdapter(filterAdapter);
        filterPopup.setOnItemClickListener((parent, view, position, id) -> onFilterSelected(filters, parent, view, position, id));
        filterPopup.setAnchorView(anchor);
        filterPopup.setModal(true);
    }

    private void onFilterSelected(String[] filters, AdapterView<?> parent, View view, int position, long id) {
        filterText.setText(filters[position]);
        // Position 0 draws the member series, 1 the order series and 2 the product series; any
        // other position only changes the text, and the popup is dismissed in every case.
        switch (position) {
            case 0:
                updateVipChart();
                break;
            case 1:
                updateOrderChart();
                break;
            case 2:
                updateProductChart();
                break;
        }
        filterPopup.dismiss();
    }

    /**
     * Request code 100 must match onActivityResult, which reacts only to code 100 with RESULT_OK.
     */
    private void openProvincePicker() {
        // The down icon is set again before the picker is started with "from" = 1.
        if (!standalone) {
            titleBar.leftIcon.set(context.getResources().getDrawable(R.drawable.icon_black_down));
            Intent intent = new Intent(context, ProvinceChooseActivity.class);
            intent.putExtra("from", 1);
            ((Activity) context).startActivityForResult(intent, 100);
            ((Activity) context).overridePendingTransition(R.anim.open_activity_animation, R.anim.out_activity_animation);
        }
    }

    /**
     * The current title is used as the name to match; because selectCity sets the title to
     * areaName, the match runs against the area name and falls back to the first city when no city
     * has that name.
     */
    public void refreshData() {
        loadCities(titleBar.title.get(), false);
    }

    /**
     * ObservableBoolean.set notifies only when the value changes, so notifyChange forces bound
     * views to refresh even when loading was already false.
     */
    private void finishLoading() {
        loading.set(false);
        loading.notifyChange();
    }

    private void loadCities(String cityName, boolean isfirstload) {
        // With no cities, the request goes straight to the user's own province; otherwise the list
        // is refilled and a city is picked by name.
        List<CityInfo> arranged = AppUtils.buildCityList(userInfo.getPerms());
        if (arranged.isEmpty()) {
            // In this branch no title listener is set, so the province picker cannot be reached
            // from the title.
            titleBar.leftIcon.set(new ColorDrawable(Color.TRANSPARENT));
            loadSummary(userInfo.getProvinceId(), userInfo.getProvinceName(), isfirstload);
        } else {
            titleBar.setTitleClickListener((TitleViewModel.TitleClickListener) v -> onProvinceClick(v));
            cities.clear();
            cities.addAll(arranged);
            selectCity(cities, cityName, isfirstload);
        }
    }

    private void onProvinceClick(View v) {
        openProvincePicker();
    }

    /**
     * Finds the first city whose name equals cityName; for [A, B, C] and "B" the index is 1, and
     * when no name matches it falls back to 0. An empty list would fail at the get below, but
     * loadCities only calls this with a non-empty list.
     */
    private void selectCity(List<CityInfo> cities, String cityName, boolean isfirstload) {
        int index = -1;
        int count = cities.size();
        for (int i = 0; i < count; i++) {
            if (cities.get(i).getlName().equals(cityName)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            index = 0;
        }
        titleBar.title.set(areaName);
        cityAdapter.setSelectedPosition(index);
        CityInfo city = this.cities.get(index);
        loadSummary(city.getlId(), city.getlName(), isfirstload);
    }

    /**
     * The request sends the area fields, the cityName argument and fixed numbers; the callback
     * receives a list whose slots are summary, members, orders, then the user, product and order
     * daily series.
     */
    private void loadSummary(int cityId, final String cityName, boolean isFirstLoad) {
        performanceService.loadProvincePerformance(userInfo.getUserId(), provinceId, this.cityId, region, cityName, 2, 1, 10, 6,
                new BaseObserver<List<Object>>(this, isFirstLoad) {
                    @Override
                    public void onSuccess(List<Object> datas) {
                        AreaPerformancePresenter.this.finishLoading();
                        // On an empty result only the loading flag is cleared, and the panels,
                        // lists and chart keep their earlier contents.
                        if (datas.isEmpty()) {
                            return;
                        }
                        ProvinceAchivenmentSummary summary = (ProvinceAchivenmentSummary) datas.get(0);
                        List<AchiveMemberInfo> members = (List<AchiveMemberInfo>) datas.get(1);
                        List<OrderInfo> orders = (List<OrderInfo>) datas.get(2);
                        if (!orders.isEmpty()) {
                            // The first order row gets -1 through setOrderInProvince, as
                            // loadVipOrders and loadProductOrders also do, so the ranking looks
                            // the same whichever loader filled it.
                            orders.get(0).setOrderInProvince(-1);
                        }

                        bindSummary(summary);
                        promotionAdapter.replaceData(members);
                        // The link is shown for more than five members and hidden otherwise.
                        if (members.size() > 5) {
                            lookForMoreVisibility.set(View.VISIBLE);
                        } else {
                            lookForMoreVisibility.set(View.GONE);
                        }
                        // Count mode matches rankingVipSelected, which is set to true below.
                        rankAdapter.setQuantityAsCount(true);
                        rankAdapter.replaceData(orders);
                        // 默认显示第一页
                        vipSelected.set(true);
                        productSelected.set(false);
                        rankingVipSelected.set(true);
                        rankingProductSelected.set(false);

                        // Stored so the filter popup can redraw any of the series later without a
                        // new request.
                        userDaySummaries = (List<DaySummary>) datas.get(3);
                        productDaySummaries = (List<DaySummary>) datas.get(4);
                        orderDaySummaries = (List<DaySummary>) datas.get(5);
                        // The filter text and the chart are reset to the member series, which
                        // matches filter position 0.
                        filterText.setText(R.string.performance_query_lb_title_vip);
                        updateVipChart();
                    }

                    @Override
                    public void showError(int code, String msg) {
                        super.showError(code, msg);
                        AreaPerformancePresenter.this.finishLoading();
                    }
                });
    }


    /**
     * Fills all three slots of each panel; a missing sub-summary leaves its values at 0, while a
     * null summary leaves every panel as it was.
     */
    private void bindSummary(ProvinceAchivenmentSummary summary) {
        if (summary == null) {
            // 数据异常，不显示汇总
            return;
        }
        // 全省用户
        userSummary.firstValue.set(AppUtils.buildQuantitySpan(summary.userCount, 20, 12));
        userSummary.firstValueColor.set(Color.WHITE);
        userSummary.firstLabel.set(context.getString(R.string.performance_query_lb_province_user_count));
        userSummary.firstLabelColor.set(Color.WHITE);
        userSummary.secondValue.set(AppUtils.buildQuantitySpan(summary.enterpriseCount, 20, 12));
        userSummary.secondValueColor.set(Color.WHITE);
        userSummary.secondLabel.set(context.getString(R.string.performance_query_lb_enterprise_count));
        userSummary.secondLabelColor.set(Color.WHITE);
        userSummary.thirdValue.set(AppUtils.buildQuantitySpan(summary.currentMonthTradeAccount, 20, 12));
        userSummary.thirdValueColor.set(Color.WHITE);
        userSummary.thirdLabel.set(context.getString(R.string.performance_query_lb_user_count));
        userSummary.thirdLabelColor.set(Color.WHITE);

        // 金额
        double lastMonth = 0;
        double currentMonth = 0;
        double other = 0;
        // A null totalPriceSummary leaves all three amounts at 0.
        if (summary.totalPriceSummary != null) {
            lastMonth = summary.totalPriceSummary.lastMonthData;
            currentMonth = summary.totalPriceSummary.currentMonthData;
            other = summary.totalPriceSummary.otherData;
        }
        amountSummary.groupVisibility.set(View.VISIBLE);
        amountSummary.firstValue.set(AppUtils.buildPriceSpan(lastMonth, 15, 20, 15));
        amountSummary.firstValueColor.set(Color.WHITE);
        amountSummary.firstLabel.set(context.getString(R.string.performance_query_lb_last_month));
        amountSummary.firstLabelColor.set(Color.WHITE);
        amountSummary.secondValue.set(AppUtils.buildPriceSpan(currentMonth, 15, 20, 15));
        amountSummary.secondValueColor.set(Color.WHITE);
        amountSummary.secondLabel.set(context.getString(R.string.performance_query_lb_current_month));
        amountSummary.secondLabelColor.set(Color.WHITE);
        amountSummary.thirdValue.set(AppUtils.buildPriceSpan(other, 15, 20, 15));
        amountSummary.thirdValueColor.set(Color.WHITE);
        amountSummary.thirdLabel.set(context.getString(R.string.performance_query_lb_week));
        amountSummary.thirdLabelColor.set(Color.WHITE);

        // 下单用户
        int s1 = 0;
        int s2 = 0;
        int s3 = 0;
        if (summary.accountSummary != null) {
            // The int casts drop the fraction, so 12.9 becomes 12.
            s1 = (int) summary.accountSummary.lastMonthData;
            s2 = (int) summary.accountSummary.currentMonthData;
            s3 = (int) summary.accountSummary.otherData;
        }
        accountSummary.groupVisibility.set(View.VISIBLE);
        accountSummary.firstValue.set(AppUtils.buildNumberSpan(s1));
        accountSummary.firstValueColor.set(Color.WHITE);
        accountSummary.firstLabel.set(context.getString(R.string.performance_query_lb_last_month));
        accountSummary.firstLabelColor.set(Color.WHITE);
        accountSummary.secondValue.set(AppUtils.buildNumberSpan(s2));
        accountSummary.secondValueColor.set(Color.WHITE);
        accountSummary.secondLabel.set(context.getString(R.string.performance_query_lb_current_month));
        accountSummary.secondLabelColor.set(Color.WHITE);
        accountSummary.thirdValue.set(AppUtils.buildNumberSpan(s3));
        accountSummary.thirdValueColor.set(Color.WHITE);
        accountSummary.thirdLabel.set(context.getString(R.string.performance_query_lb_not_transaction));
        accountSummary.thirdLabelColor.set(Color.WHITE);

        // 订单量
        int o1 = 0;
        int o2 = 0;
        int o3 = 0;
        if (summary.orderCountSummary != null) {
            o1 = (int) summary.orderCountSummary.lastMonthData;
            o2 = (int) summary.orderCountSummary.currentMonthData;
            o3 = (int) summary.orderCountSummary.otherData;
        }
        orderSummary.groupVisibility.set(View.VISIBLE);
        orderSummary.firstValue.set(AppUtils.buildNumberSpan(o1));
        orderSummary.firstValueColor.set(Color.WHITE);
        orderSummary.firstLabel.set(context.getString(R.string.performance_query_lb_last_month));
        orderSummary.firstLabelColor.set(Color.WHITE);
        orderSummary.secondValue.set(AppUtils.buildNumberSpan(o2));
        orderSummary.secondValueColor.set(Color.WHITE);
        orderSummary.secondLabel.set(context.getString(R.string.performance_query_lb_current_month));
        orderSummary.secondLabelColor.set(Color.WHITE);
        orderSummary.thirdValue.set(AppUtils.buildNumberSpan(o3));
        orderSummary.thirdValueColor.set(Color.WHITE);
        orderSummary.thirdLabel.set(context.getString(R.string.performance_query_lb_week));
        orderSummary.thirdLabelColor.set(Color.WHITE);
    }

    /**
     * Uses lb_chart_title_unit2 and raw quantities, with the x value as the list index; quantities
     * [3, 5] give the points (0, 3) and (1, 5). The unit text is set even when the chart is
     * cleared.
     */
    private void updateVipChart() {
        unitText.setText(context.getString(R.string.lb_chart_title_unit2));
        if (userDaySummaries == null || userDaySummaries.isEmpty()) {
            chartHelper.clearChart();
            return;
        }
        List<Entry> entries = new ArrayList<>();

        chartHelper.setDateLabels(userDaySummaries);
        chartHelper.setYAxis(userDaySummaries, true);
        for (int i = 0; i < userDaySummaries.size(); i++) {
            entries.add(new Entry(i, (float) userDaySummaries.get(i).getQuantity()));
        }
        chartHelper.setLineData(entries);
    }

    /**
     * Uses lb_chart_title_unit and divides each quantity by 10000, so 25000 is plotted as 2.5;
     * setYAxis gets false here, unlike the member chart.
     */
    private void updateProductChart() {
        unitText.setText(context.getString(R.string.lb_chart_title_unit));
        if (productDaySummaries == null || productDaySummaries.isEmpty()) {
            chartHelper.clearChart();
            return;
        }
        List<Entry> entries = new ArrayList<>();
        chartHelper.setDateLabels(productDaySummaries);
        chartHelper.setYAxis(productDaySummaries, false);
        for (int i = 0; i < productDaySummaries.size(); i++) {
            float y = (float) (productDaySummaries.get(i).getQuantity() / 10000d);
            entries.add(new Entry(i, y));
        }
        chartHelper.setLineData(entries);
    }

    /**
     * Same scaling and unit as the product chart, but applied to the order series.
     */
    private void updateOrderChart() {
        unitText.setText(context.getString(R.string.lb_chart_title_unit));
        if (orderDaySummaries == null || orderDaySummaries.isEmpty()) {
            chartHelper.clearChart();
            return;
        }
        List<Entry> entries = new ArrayList<>();
        chartHelper.setDateLabels(orderDaySummaries);
        chartHelper.setYAxis(orderDaySummaries, false);
        for (int i = 0; i < orderDaySummaries.size(); i++) {
            float y = (float) (orderDaySummaries.get(i).getQuantity() / 10000d);
            entries.add(new Entry(i, y));
        }
        chartHelper.setLineData(entries);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look_for_more:
                // 点击查看更多跳整个列表
                if (vipSelected.get()) {
                    // type 1 routes to the member list and type 2 to the product list; the shown
                    // code keeps vipSelected and productSelected exclusive, so at most one
                    // navigation happens.
                    ARouter.getInstance().build("/performance/query/PerformanceActivity")
                            .withInt("provinceId", selectedCityId())
                            .withString("provinceName", selectedCityName())
                            .withInt("type", 1)
                            .navigation();
                }
                if (productSelected.get()) {
                    ARouter.getInstance().build("/performance/query/PerformanceActivity")
                            .withInt("provinceId", selectedCityId())
                            .withString("provinceName", selectedCityName())
                            .withInt("type", 2)
                            .navigation();
                }
                break;
            case R.id.tv_pull_up:
                // The icon and text show the opposite of the state being entered: the up arrow
                // while the section is expanded.
                if (expanded) {
                    pullVisibility.set(View.GONE);
                    pullIcon.set(context.getResources().getDrawable(R.drawable.ic_arrow_down));
                    pullText.set(context.getString(R.string.lb_pull_down));
                } else {
                    pullVisibility.set(View.VISIBLE);
                    pullIcon.set(context.getResources().getDrawable(R.drawable.ic_arrow_up));
                    pullText.set(context.getString(R.string.lb_pull_up));
                }
                expanded = !expanded;
                break;
            // 第一个RadioGroup
            case R.id.rb_vip:
                // Tapping the option that is already selected triggers no reload.
                if (!vipSelected.get()) {
                    vipSelected.set(true);
                    productSelected.set(false);
                    loadMemberRanking(selectedCityId());
                }
                break;
            case R.id.rb_product:
                if (!productSelected.get()) {
                    productSelected.set(true);
                    vipSelected.set(false);
                    loadGoodRanking(selectedCityId());
                }
                break;
            // 第二个RadioGroup
            case R.id.rb_ranking_vip:
                if (!rankingVipSelected.get()) {
                    rankingVipSelected.set(true);
                    rankingProductSelected.set(false);
                    // The count mode is set before the request, so the rows draw in the matching
                    // mode when the orders arrive.
                    rankAdapter.setQuantityAsCount(true);
                    loadVipOrders(selectedCityId());
                }
                break;
            case R.id.rb_ranking_product:
                if (!rankingProductSelected.get()) {
                    rankingProductSelected.set(true);
                    rankingVipSelected.set(false);
                    rankAdapter.setQuantityAsCount(false);
                    loadProductOrders(selectedCityId());
                }
                break;
        }
    }

    /**
     * Falls back to the user's own province when no city list was built, in the same way as
     * selectedCityName.
     */
    private int selectedCityId() {
        return cities.isEmpty() ? userInfo.getProvinceId()
                : cities.get(cityAdapter.getSelectedPosition()).getlId();
    }

    private String selectedCityName() {
        return cities.isEmpty() ? userInfo.getProvinceName()
                : cities.get(cityAdapter.getSelectedPosition()).getlName();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Tapping the city that is already selected triggers no request.
        if (position == cityAdapter.getSelectedPosition()) {
            // 两次选择同一个
            return;
        }
        cityAdapter.setSelectedPosition(position);
        CityInfo city = cities.get(position);
        String cityName = city.getlName();
        // Unlike selectCity, the title here becomes the tapped city's name, and the reload passes
        // isFirstLoad true.
        titleBar.title.set(cityName);
        loadSummary(city.getlId(), cityName, true);
    }

    /**
     * The result replaces the promotion list and sets the more link by the same five-row threshold
     * as loadSummary; the loading flag is not touched.
     */
    private void loadMemberRanking(int cityId) {
        // 获取推广会员列表
        performanceService.loadRegionMembers(userInfo.getUserId(), provinceId, this.cityId, region, 2, 1, 6, new BaseObserver<Pagination<AchiveMemberInfo>>(this) {
            @Override
            public void onSuccess(Pagination<AchiveMemberInfo> pages) {
                List<AchiveMemberInfo> members = pages.getList();
                if (members == null || members.isEmpty()) {
                    // 清空并取消加载更多
                    promotionAdapter.replaceData(Collections.emptyList());
                    lookForMoreVisibility.set(View.GONE);
                } else {
                    if (members.size() > 5) {
                        lookForMoreVisibility.set(View.VISIBLE);
                        promotionAdapter.replaceData(members);
                    } else {
                        lookForMoreVisibility.set(View.GONE);
                        promotionAdapter.replaceData(members);
                    }
                }
            }
        });
    }


    private void loadGoodRanking(int cityId) {
        // 获取推广商品列表
        performanceService.loadRegionGoods(userInfo.getUserId(), provinceId, this.cityId, region, 2, 1, 6, new BaseObserver<Pagination<AchieveGoodInfo>>(this) {
            @Override
            public void onSuccess(Pagination<AchieveGoodInfo> pages) {
                List<AchieveGoodInfo> goods = pages.getList();
                if (goods == null || goods.isEmpty()) {
                    // 清空并取消加载更多
                    promotionAdapter.replaceData(Collections.emptyList());
                    lookForMoreVisibility.set(View.GONE);
                } else {
                    if (goods.size() > 5) {
                        lookForMoreVisibility.set(View.VISIBLE);
                        promotionAdapter.replaceData(convertToMembers(goods));
                    } else {
                        lookForMoreVisibility.set(View.GONE);
                        promotionAdapter.replaceData(convertToMembers(goods));
                    }
                }
            }
        });
    }

    /**
     * Builds one converted row per good, in the same order as the input.
     */
    private List<AchiveMemberInfo> convertToMembers(List<AchieveGoodInfo> goodsInfo) {
        List<AchiveMemberInfo> members = new ArrayList<>();
        for (AchieveGoodInfo good : goodsInfo) {
            members.add(AppUtils.convertToMemberInfo(good));
        }
        return members;
    }

    private void loadVipOrders(int cityId) {
        // Uses the loadRegionOrders endpoint, while loadProductOrders uses loadRegionOrderList;
        // both mark the first row in the same way.
        performanceService.loadRegionOrders(userInfo.getUserId(), provinceId, this.cityId, region, 1, 10, new BaseObserver<List<OrderInfo>>(this) {
            @Override
            public void onSuccess(List<OrderInfo> orders) {
                if (orders != null && !orders.isEmpty()) {
                    orders.get(0).setOrderInProvince(-1);
                }
                rankAdapter.replaceData(orders);
            }
        });
    }

    private void loadProductOrders(int cityId) {
        performanceService.loadRegionOrderList(userInfo.getUserId(), provinceId, this.cityId, region, 1, 10, new BaseObserver<List<OrderInfo>>(this) {
            @Override
            public void onSuccess(List<OrderInfo> orders) {
                if (orders != null && !orders.isEmpty()) {
                    orders.get(0).setOrderInProvince(-1);
                }
                rankAdapter.replaceData(orders);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to request 100 with RESULT_OK and non-null data; super runs in every case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        provinceId = data.getIntExtra("provinceId", 0);
                        cityId = data.getIntExtra("cityId", 0);
                        region = data.getIntExtra("region", 0);
                        areaName = data.getStringExtra("areaStr");
                        // The header is reset, then the list is reloaded for the new area,
                        // matching by the user's province name as onCreate does.
                        initHeaderStyle();
                        loadCities(userInfo.getProvinceName(), true);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
