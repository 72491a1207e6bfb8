/*
 * Sends the audit task list and detail requests as POST calls. The constructor builds the Retrofit
 * proxy once through HttpManager. Each load method puts its arguments into a map, wraps it with
 * HttpRequestFactory.newRequest and passes the call with the caller's observer to
 * requestWithResult. Results reach the caller only through that observer, since both methods
 * return nothing.
 */
package com.velroza.yxb.biz.apply.service;

import com.velroza.yxb.bean.http.ApplyDetailResult;
import com.velroza.yxb.bean.http.ApplyResult;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.util.HttpRequestFactory;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 审核任务相关接口
 */
public class ApplyService {

    /**
     * Retrofit service for the audit task endpoints. The body is the usual HttpRequest wrapper.
     */
    public interface ApplyApi {
        /**
         * 分页查询审核任务
         */
        @POST("ground/audit/task/list")
        Observable<HttpResult<ApplyResult>> queryAuditTaskList(@Body HttpRequest<Map<String, Object>> request);

        /**
         * 查询审核任务详情
         */
        @POST("ground/audit/task/detail")
        Observable<HttpResult<ApplyDetailResult>> queryAuditTaskDetail(@Body HttpRequest<Map<String, Object>> request);
    }

    /**
     * Each ApplyService instance holds its own proxy, created in the constructor.
     */
    private ApplyApi applyApi;

    public ApplyService() {
        applyApi = HttpManager.getInstance().create(ApplyApi.class);
    }

    /**
     * @param userId 用户id
     * @param auditStatus 审核状态(0 待审核, 1 已驳回)
     * @param pageNo 当前页码
     * @param pageSize 每页显示条数
     */
    public void loadApplyList(int userId, int auditStatus, int pageNo, int pageSize, BaseObserver<ApplyResult> observer) {
        // The keys are the request field names. For example, ApplyListPresenter sends userId,
        // auditStatus 1, pageNo 1 and pageSize 20.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("auditStatus", auditStatus);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        HttpManager.getInstance().requestWithResult(applyApi.queryAuditTaskList(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * @param taskId 审核任务id
     */
    public void loadApplyDetail(int taskId, BaseObserver<ApplyDetailResult> observer) {
        // The detail request carries only the task id.
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        HttpManager.getInstance().requestWithResult(applyApi.queryAuditTaskDetail(HttpRequestFactory.newRequest(params)), observer);
    }
}
