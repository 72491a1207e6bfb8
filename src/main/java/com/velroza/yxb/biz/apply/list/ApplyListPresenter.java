/*
 * Loads page 1 of the audit tasks with status 1 for the stored user and shows them in adapter,
 * switching between the content and empty views. The constructor reads the saved user and starts
 * the first reload. Each reload replaces every row from the response. The loading flag is cleared
 * on both success and error.
 */
package com.velroza.yxb.biz.apply.list;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.view.View;

import com.velroza.yxb.bean.http.ApplyInfo;
import com.velroza.yxb.bean.http.ApplyResult;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.apply.adapter.ApplyListAdapter;
import com.velroza.yxb.biz.apply.service.ApplyService;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;

import java.util.Collections;
import java.util.List;

/**
 * 已驳回列表: the rejected audit tasks, reloaded by pull-to-refresh.
 */
public class ApplyListPresenter extends BaseViewModel {

    /**
     * Audit status of the rejected tab; ApplyListViewModel asks for 0 (待审核).
     */
    private static final int AUDIT_STATUS_REJECTED = 1;

    /**
     * Rows are replaced as a whole on each reload and never appended.
     */
    public ApplyListAdapter adapter;
    public final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * This and emptyVisibility are always set as an opposite pair, so only one of the two views
     * shows at a time.
     */
    public final ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt emptyVisibility = new ObservableInt(View.GONE);

    private ApplyService applyService;
    /**
     * Stays 0 when no user info is stored, since the constructor then skips the assignment.
     */
    private int userId;
    /**
     * Only page 1 is requested here, so at most 20 rows appear.
     */
    private int pageSize = 20;

    public ApplyListPresenter(Context context) {
        super(context);
        applyService = new ApplyService();
        adapter = new ApplyListAdapter();
        UserInfo userInfo = new UserInfoPreference(context).getUserInfo();
        // Without stored user info no request is sent and the list stays empty.
        if (userInfo != null) {
            this.userId = userInfo.getUserId();
            reload();
        }
    }

    /**
     * Loads the first page again and replaces the rows.
     */
    public void reload() {
        applyService.loadApplyList(userId, AUDIT_STATUS_REJECTED, 1, pageSize, new BaseObserver<ApplyResult>(this, false) {
            @Override
            public void onSuccess(ApplyResult applyResult) {
                List<ApplyInfo> applyList = applyResult.getAuditTaskList();
                // A null list and an empty list are treated the same: rows cleared, empty view
                // shown.
                if (applyList == null || applyList.isEmpty()) {
                    adapter.replaceData(Collections.<ApplyInfo>emptyList());
                    contentVisibility.set(View.GONE);
                    emptyVisibility.set(View.VISIBLE);
                } else {
                    adapter.replaceData(applyList);
                    contentVisibility.set(View.VISIBLE);
                    emptyVisibility.set(View.GONE);
                }
                // Cleared after the views are updated so the refresh indicator stops on success.
                loading.set(false);
            }

            @Override
            public void showError(int errorCode, String errorMsg) {
                // Base error handling runs first, then the indicator is stopped as on success.
                super.showError(errorCode, errorMsg);
                loading.set(false);
            }
        });
    }
}
