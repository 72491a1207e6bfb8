/*
 * Loads the current user's audit tasks page by page into an ApplyListAdapter and keeps the list,
 * empty-view and loading fields for data binding. The constructor reads the saved user and
 * requests page 1. bindRecyclerView hooks the adapter's load-more callback, which raises pageIndex
 * and requests the next page. Each response updates the host activity's tabs with the total count,
 * then replaces the data on the first load or appends it afterwards. It also compares the shown
 * size with the total to continue or end paging. refresh resets the page and first-load flag so
 * the next response replaces the list.
 */
package com.velroza.yxb.biz.apply.list;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.bean.http.ApplyInfo;
import com.velroza.yxb.bean.http.ApplyResult;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.apply.activity.ApplyListActivity;
import com.velroza.yxb.biz.apply.adapter.ApplyListAdapter;
import com.velroza.yxb.biz.apply.service.ApplyService;
import com.velroza.yxb.databinding.ApplyListBindingBase;
import com.velroza.yxb.prefs.UserInfoPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 审核列表(分页等)
 */
public class ApplyListViewModel extends BaseViewModel implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    public ApplyListAdapter adapter;
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableInt listVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt emptyVisibility = new ObservableInt(View.GONE);

    private ApplyService applyService;
    /**
     * Page number starting at 1. It is raised before each load-more request and lowered again when
     * that request fails, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Stays 0 when no saved user exists, and in that case init sends no request.
     */
    private int userId;
    private int auditStatus = 0;
    /**
     * True until the first successful response and again after refresh. It decides whether a
     * response replaces or extends the adapter data.
     */
    private boolean firstLoad = true;

    public ApplyListViewModel(Context context) {
        super(context);
        init();
    }

    private void init() {
        applyService = new ApplyService();
        adapter = new ApplyListAdapter();
        adapter.setOnItemClickListener(this);
        UserInfo userInfo = new UserInfoPreference(context).getUserInfo();
        if (userInfo != null) {
            this.userId = userInfo.getUserId();
            loadApplies(false);
        }
    }

    /**
     * Load-more paging only starts once this is called with the binding that owns the
     * RecyclerView.
     */
    public void bindRecyclerView(ApplyListBindingBase binding) {
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadApplies(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ApplyInfo applyInfo = this.adapter.getItem(position);
        if (applyInfo != null) {
            // Opens the detail route for the tapped task with request code 1, so the screen is
            // started for a result from the host activity.
            ARouter.getInstance().build("/apply/ApplyDetailActivity").withInt("taskId", applyInfo.getTaskId())
            .withBoolean("visible", true).navigation(getActivity(), 1);
        }
    }

    private void loadApplies(final boolean showLoading) {
        applyService.loadApplyList(userId, auditStatus, pageIndex, pageSize, new BaseObserver<ApplyResult>(this, showLoading) {
            @Override
            public void onSuccess(ApplyResult applyResult) {
                showStatusTabs(applyResult.getCount());
                if (firstLoad) {
                    showApplies(applyResult);
                    finishLoading();
                } else {
                    appendApplies(applyResult);
                }
                firstLoad = false;

                // Read after the replace or append, so it counts every item shown. With count 45
                // and pageSize 20, pages 1, 2 and 3 give sizes 20, 40 and 45. The first two call
                // loadMoreComplete; 45 is not below 45, so loadMoreEnd stops further requests.
                int dataSize = ApplyListViewModel.this.adapter.getData().size();
                if (dataSize < applyResult.getCount()) {
                    ApplyListViewModel.this.adapter.loadMoreComplete();
                } else {
                    ApplyListViewModel.this.adapter.loadMoreEnd();
                }

                // An empty result hides the list and shows the empty view instead.
                if (dataSize > 0) {
                    listVisibility.set(View.VISIBLE);
                    emptyVisibility.set(View.GONE);
                } else {
                    listVisibility.set(View.GONE);
                    emptyVisibility.set(View.VISIBLE);
                }
            }

            @Override
            public void showError(int errorCode, String errorMsg) {
                super.showError(errorCode, errorMsg);
                // Undoes the increment from onLoadMoreRequested so the failed page is requested
                // again.
                pageIndex--;
                ApplyListViewModel.this.adapter.loadMoreFail();
                finishLoading();
            }
        });
    }

    private void showApplies(ApplyResult applyResult) {
        List<ApplyInfo> applyList = applyResult.getAuditTaskList();
        if (applyList == null || applyList.isEmpty()) {
            adapter.replaceData(Collections.<ApplyInfo>emptyList());
        } else {
            adapter.replaceData(applyList);
        }
    }

    private void appendApplies(ApplyResult applyResult) {
        List<ApplyInfo> applyList = applyResult.getAuditTaskList();
        if (applyList != null) {
            adapter.addData(applyList);
        }
    }

    private void showStatusTabs(int count) {
        List<String> titles = new ArrayList<>();
        titles.add("待审核");
        titles.add("已驳回");

        // The cast requires the host activity to be an ApplyListActivity. The two titles and the
        // total count are handed to it to build the tabs.
        ApplyListActivity activity = (ApplyListActivity)getActivity();
        activity.setupTabs(titles, count);
    }

    /**
     * Starting over at page 1 with firstLoad set makes the next response replace the current items
     * rather than add to them.
     */
    public void refresh() {
        pageIndex = 1;
        firstLoad = true;
        loadApplies(false);
    }

    private void finishLoading() {
        loading.set(false);
        loading.notifyChange();
    }

}
