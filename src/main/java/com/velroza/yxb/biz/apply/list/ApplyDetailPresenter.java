/*
 * The constructor titles the toolbar, hides the remark row and, when an intent is present,
 * requests the task named by its taskId extra. On success, showDetail copies the task into the
 * observable fields and picks the status text, color and remark visibility from auditStatus.
 */
package com.velroza.yxb.biz.apply.list;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.ApplyDetailIndfo;
import com.velroza.yxb.bean.http.ApplyDetailResult;
import com.velroza.yxb.biz.apply.service.ApplyService;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 审核详情: the fields of one audit task shown by the apply detail layout.
 */
public class ApplyDetailPresenter extends BaseViewModel {

    public final TitleBarViewModel toolbar;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> applyNo = new ObservableField<>();
    /**
     * Holds a color value already resolved from resources, not a resource id.
     */
    public final ObservableField<Integer> statusColor = new ObservableField<>();
    public final ObservableField<String> applyDate = new ObservableField<>();
    public final ObservableField<String> applyAmount = new ObservableField<>();
    public final ObservableField<String> applyRate = new ObservableField<>();
    /**
     * Holds View.VISIBLE or View.GONE, the visibility of the remark row, rather than a progress
     * value.
     */
    public final ObservableInt applyProgress = new ObservableInt();
    public final ObservableField<String> note = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> type = new ObservableField<>();
    /**
     * code, name and label hold the license number, the status text and the enterprise name, as
     * showDetail sets them.
     */
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> label = new ObservableField<>();

    public ApplyDetailPresenter(Context context) {
        super(context);
        toolbar = new TitleBarViewModel(context);
        toolbar.title.set("审核详情");
        // Hidden from the start, so the remark row stays out of view while the request runs or if
        // it fails.
        applyProgress.set(View.GONE);
        if (getIntent() != null) {
            // A missing extra gives task id 0, which is still requested.
            loadDetail(getIntent().getIntExtra("taskId", 0));
        }
    }

    /** Loads the task the list opened this screen for and shows it. */
    private void loadDetail(int taskId) {
        new ApplyService().loadApplyDetail(taskId, new BaseObserver<ApplyDetailResult>(this, true) {
            @Override
            public void onSuccess(ApplyDetailResult result) {
                // A null result or detail leaves every field untouched, so the screen keeps its
                // empty texts.
                if (result != null && result.getDetail() != null) {
                    showDetail(result.getDetail());
                }
            }
        });
    }

    private void showDetail(ApplyDetailIndfo detail) {
        // Only auditStatus 1 counts as rejected; every other value, including 0, shows the pending
        // text and color.
        boolean rejected = detail.getAuditStatus() == 1;
        title.set(detail.getTitle());
        type.set(detail.getApplyType());
        applyNo.set(detail.getApplyNo());
        // applyTime is read as epoch milliseconds and shown to the minute in the device's time
        // zone, without seconds.
        applyDate.set(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(detail.getApplyTime())));
        name.set(context.getString(rejected ? R.string.apply_detail_status_rejected : R.string.apply_detail_status_pending));
        statusColor.set(context.getResources().getColor(rejected ? R.color.apply_detail_status_rejected : R.color.apply_detail_status_pending));
        label.set(detail.getEname());
        code.set(detail.getElicenseNo());
        note.set(detail.getAuditRemark());
        // The remark row (its container) shows for a rejected task only.
        applyProgress.set(rejected ? View.VISIBLE : View.GONE);
    }

    /**
     * The list opened this screen for a result (request code 1), so a tap closes it with
     * RESULT_OK and the list can reload.
     */
    public void onViewClick(View view) {
        // The result code is set before finishActivity so it is in place when the screen closes; a
        // tap on any bound view does this.
        setResultCode(Activity.RESULT_OK);
        finishActivity();
    }
}
