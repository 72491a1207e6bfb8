/*
 * Runs a performance screen that shows either member (vip) or special-product figures. The
 * starting type comes from an intent extra, and a dropdown popup under the title switches between
 * the two. On create and on each switch, the title text is set, a summary request is sent and a
 * new fragment replaces the one in the container. The request is made for the user when a user id
 * and name are present, otherwise for the province. One shared callback reads queryType when the
 * response arrives to decide which part of the result fills the three summary slots. The title's
 * arrow icon points up while the popup is shown and down after it is dismissed.
 */
package com.velroza.yxb.biz.performancequery.area;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.bean.http.AchivementSummary;
import com.velroza.yxb.bean.http.TaskAchievementSummary;
import com.velroza.yxb.biz.performancequery.model.PerformanceQueryApi;
import com.velroza.yxb.biz.performancequery.fragment.SpecialProductPerformanceFragment;
import com.velroza.yxb.biz.performancequery.fragment.VipPerformanceFragment;
import com.velroza.yxb.util.AppUtils;

public class PerformanceQueryView extends BaseViewModel implements View.OnClickListener {


    public final TitleViewModel titleBar;
    public final SummaryPanel summaryViews;

    private View titleView;
    private PopupWindow popupWindow;
    private FragmentManager fragmentManager;

    private int userId;
    private int provinceId;
    private String userName;
    private String provinceName;

    /**
     * onClick only ever stores 1 or 2, but onCreate and the callback treat any value other than 1
     * as special, so an unexpected intent value behaves like 2.
     */
    private int queryType;//1--vip; 2--special

    private PerformanceQueryApi queryPresenter;

    /**
     * The activity behind the context must be a FragmentActivity, or the cast for the fragment
     * manager fails. titleView is looked up here once and later serves as the popup anchor.
     */
    public PerformanceQueryView(Context context) {
        super(context);
        titleBar = new TitleViewModel(context);
        titleView = getActivity().findViewById(R.id.title);
        titleBar.setTitleClickListener(this::onTitleClicked);
        summaryViews = new SummaryPanel();
        fragmentManager = ((FragmentActivity) getActivity()).getSupportFragmentManager();
        setupPopup();
        queryPresenter = new PerformanceQueryApi();
    }

    /**
     * Opens the type popup; showPopup does nothing if the popup is already visible.
     */
    private void onTitleClicked(View v) {
        showPopup();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing ids default to -1, and loadData relies on that value to decide whether a user
        // query is possible.
        this.userId = getIntent().getIntExtra("userId", -1);
        userName = getIntent().getStringExtra("userName");
        provinceId = getIntent().getIntExtra("provinceId", -1);
        provinceName = getIntent().getStringExtra("provinceName");

        // With no "type" extra the screen opens in vip mode.
        queryType = getIntent().getIntExtra("type", 1);

        BaseFragment fragment;
        if (queryType == 1) {
            titleBar.title.set(context.getString(R.string.performance_query_lb_title_vip));
            fragment = VipPerformanceFragment.newInstance(userId, provinceId);
        } else {
            titleBar.title.set(context.getString(R.string.performance_query_lb_title_special_product));
            fragment = SpecialProductPerformanceFragment.newInstance(userId, provinceId);
        }
        // loadData and the new fragment both depend on the ids read above, so these calls must
        // stay after the intent reads.
        loadData();
        switchFragment(fragment);
    }

    private void setupPopup() {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popup_window_vip_special, null, false);
        LinearLayout llRoot = (LinearLayout) contentView.findViewById(R.id.ll_root);
        TextView vipText = (TextView) contentView.findViewById(R.id.tv_vip);
        TextView specialText = (TextView) contentView.findViewById(R.id.tv_special_product);
        // The root layout fills the whole popup, so a tap that misses both text items lands on
        // ll_root and closes the popup.
        llRoot.setOnClickListener(this);
        vipText.setOnClickListener(this);
        specialText.setOnClickListener(this);
        // The popup is full size in both dimensions and focusable, so it covers everything below
        // the title while open.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The dismiss listener covers every way the popup closes, including hidePopup and outside
        // touches, so the down arrow is always restored here.
        popupWindow.setOnDismissListener(this::onPopupDismissed);
    }

    private void onPopupDismissed() {
        titleBar.leftIcon.set(context.getResources().getDrawable(R.drawable.ic_arrow_down));
    }

    @Override
    public void onClick(View v) {
        // Picking the type that is already active falls through both if checks, so nothing reloads
        // and the popup stays open.
        switch (v.getId()) {
            case R.id.ll_root:
                hidePopup();
                break;
            case R.id.tv_vip:
                if (queryType != 1) {
                    // queryType is updated before loadData, so the callback binds the matching
                    // half of the summary.
                    queryType = 1;
                    titleBar.title.set(context.getString(R.string.performance_query_lb_title_vip));
                    loadData();
                    BaseFragment fragment = VipPerformanceFragment.newInstance(userId, provinceId);
                    switchFragment(fragment);
                    hidePopup();
                }
                break;
            case R.id.tv_special_product:
                if (queryType != 2) {
                    queryType = 2;
                    titleBar.title.set(context.getString(R.string.performance_query_lb_title_special_product));
                    loadData();
                    BaseFragment fragment = SpecialProductPerformanceFragment.newInstance(userId, provinceId);
                    switchFragment(fragment);
                    hidePopup();
                }
                break;
        }
    }

    /**
     * The up arrow is set just before the popup is shown below titleView, and onPopupDismissed
     * reverses it.
     */
    private void showPopup() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            titleBar.leftIcon.set(context.getResources().getDrawable(R.drawable.ic_arrow_up));
            PopupWindowCompat.showAsDropDown(popupWindow, titleView, 0, 0, Gravity.BOTTOM);
        }
    }

    private void hidePopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * replace removes whatever fragment currently sits in fl_container, so repeated switches keep
     * only one fragment there.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        transaction.commit();
    }

    /**
     * The user query needs both a real id and a non-empty name. For example, userId 42 with a null
     * userName falls back to the province query using provinceId and provinceName.
     */
    private void loadData() {
        if (userId != -1 && !TextUtils.isEmpty(userName)) {
            queryPresenter.loadUserSummary(userId, userName,summaryCallback);
        } else {
            queryPresenter.loadProvinceSummary(provinceId, provinceName,summaryCallback);
        }
    }

    /**
     * queryType is read when the response arrives, not when the request is sent. A result
     * therefore binds to whichever type is active at arrival.
     */
    private final BaseObserver<AchivementSummary> summaryCallback=new BaseObserver<AchivementSummary>(this) {
        @Override
        public void onSuccess(AchivementSummary data) {
            if (queryType == 1) {
                bindMemberSummary(data.getMemberSummary());
            } else {
                bindGoodSummary(data.getGoodSummary());
            }
        }
    };

    /**
     * Fills all three slots in white: the month's KPI percent, the expected quantity and the
     * completed quantity. The numeric arguments are passed to AppUtils unchanged.
     */
    private void bindMemberSummary(TaskAchievementSummary summary) {
        summaryViews.firstValue.set(AppUtils.buildPercentSpan(summary.getCurrentMonthKpiPercent(), 20, 20));
        summaryViews.firstValueColor.set(Color.WHITE);
        summaryViews.firstLabel.set(context.getString(R.string.lb_currentMonthKpiPercent));
        summaryViews.firstLabelColor.set(Color.WHITE);

        summaryViews.secondValue.set(AppUtils.buildQuantitySpan(summary.getExpectedQuantityCurrentMonth(), 20, 15));
        summaryViews.secondValueColor.set(Color.WHITE);
        summaryViews.secondLabel.set(context.getString(R.string.lb_current_month_quantity));
        summaryViews.secondLabelColor.set(Color.WHITE);

        summaryViews.thirdValue.set(AppUtils.buildQuantitySpan(summary.getQuantityCurrentMonth(), 20, 15));
        summaryViews.thirdValueColor.set(Color.WHITE);
        summaryViews.thirdLabel.set(context.getString(R.string.lb_current_month_quantity_completed));
        summaryViews.thirdLabelColor.set(Color.WHITE);

    }

    /**
     * The labels match bindMemberSummary. Only the quantity formatting differs:
     * buildPriceSpan takes an extra size argument.
     */
    private void bindGoodSummary(TaskAchievementSummary summary) {
        summaryViews.firstValue.set(AppUtils.buildPercentSpan(summary.getCurrentMonthKpiPercent(), 20, 20));
        summaryViews.firstValueColor.set(Color.WHITE);
        summaryViews.firstLabel.set(context.getString(R.string.lb_currentMonthKpiPercent));
        summaryViews.firstLabelColor.set(Color.WHITE);


        // The same quantity getters are used here as in bindMemberSummary, but the values are
        // formatted through buildPriceSpan instead of buildQuantitySpan.
        summaryViews.secondValue.set(AppUtils.buildPriceSpan(summary.getExpectedQuantityCurrentMonth(), 15,20, 15));
        summaryViews.secondValueColor.set(Color.WHITE);
        summaryViews.secondLabel.set(context.getString(R.string.lb_current_month_quantity));
        summaryViews.secondLabelColor.set(Color.WHITE);

        summaryViews.thirdValue.set(AppUtils.buildPriceSpan(summary.getQuantityCurrentMonth(),15, 20, 15));
        summaryViews.thirdValueColor.set(Color.WHITE);
        summaryViews.thirdLabel.set(context.getString(R.string.lb_current_month_quantity_completed));
        summaryViews.thirdLabelColor.set(Color.WHITE);
    }
}
