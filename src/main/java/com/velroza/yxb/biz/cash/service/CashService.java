/*
 * Wraps each cash and withdrawal endpoint of WithdrawApi in one method that takes plain arguments
 * and a BaseObserver. Every method follows the same path. It builds the request body with
 * HttpRequestFactory.newRequest from nothing, from a parameter bean or from a map of fields. It
 * then calls the matching WithdrawApi method and hands the resulting call and the observer to
 * HttpManager.requestWithResult. No method returns a value, so the caller learns the outcome only
 * through the observer. The only state is the api proxy created in the constructor, and every
 * request method shares it.
 */
package com.velroza.yxb.biz.cash.service;

import com.velroza.yxb.bean.http.AntWithDrawalInfo;
import com.velroza.yxb.bean.http.BankInfoBean;
import com.velroza.yxb.bean.http.BindBankParamBean;
import com.velroza.yxb.bean.http.BindBankResult;
import com.velroza.yxb.bean.http.ConfirmPayParamBean;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.IncomeDetailResult;
import com.velroza.yxb.bean.http.PayRecord;
import com.velroza.yxb.bean.http.PayRecordResult;
import com.velroza.yxb.bean.http.TaskInfoResult;
import com.velroza.yxb.biz.cash.withdraw.WithdrawApi;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.util.HttpRequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashService {

    /**
     * Created once per CashService in the constructor and reused by every request method below.
     */
    private WithdrawApi api;

    public CashService() {
        api = HttpManager.getInstance().create(WithdrawApi.class);
    }

    /**
     * 获取银行列表
     */
    public void getBankList(BaseObserver<List<BankInfoBean>> observer) {
        // The bank list takes no parameters, so the no-argument request form is used.
        HttpManager.getInstance().requestWithResult(api.getBankList(HttpRequestFactory.newRequest())
                , observer);
    }

    /**
     * 保存绑定银行信息
     */
    public void bindBank(BindBankParamBean param
            , BaseObserver<BindBankResult> observer) {
        // The caller-filled bean goes through as the request body with no check here.
        HttpManager.getInstance().requestWithResult(api.saveCardInfo(HttpRequestFactory.newRequest(param))
                , observer);
    }

    /**
     * 获取绑定卡信息
     */
    public void getBindBankInfo(int userId
            , BaseObserver<BindBankParamBean> observer) {
        // Unlike the other map-based methods, this map holds userId as a boxed Integer rather than
        // as a string.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", userId);
        HttpManager.getInstance().requestWithResult(api.getBankInfoByUserId(HttpRequestFactory.newRequest(paramMap))
                , observer);
    }

    /**
     * 获取可提现金额
     */
    public void getBalance(int userId, BaseObserver<Double> observer) {
        Map<String, String> paramMap = new HashMap<>();
        // Integer fields are concatenated onto an empty string, so a userId of 42 is sent as "42".
        paramMap.put("userId", "" + userId);
        HttpManager.getInstance().requestWithResult(api.getPayAmount(HttpRequestFactory.newRequest(paramMap))
                        , observer);
    }

    /**
     * 获取提现明细
     */
    public void getIncomeDetails(int userId, int type
            , int pageSize, int pageNo
            , BaseObserver<IncomeDetailResult> observer) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", "" + userId);
        // type is forwarded as given; this method does not check its range.
        paramMap.put("type", "" + type);
        paramMap.put("pageNo", "" + pageNo);
        paramMap.put("pageSize", "" + pageSize);
        HttpManager.getInstance().requestWithResult(api.getPayList(HttpRequestFactory.newRequest(paramMap))
                        , observer);
    }

    /**
     * 获取任务列表
     */
    public void getTaskList(int userId, String userName
            , BaseObserver<List<TaskInfoResult>> observer) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", "" + userId);
        // userName goes into the map unchanged, so a null name becomes a null map value.
        paramMap.put("userName", userName);
        HttpManager.getInstance().requestWithResult(api.getTaskList(HttpRequestFactory.newRequest(paramMap))
                , observer);
    }

    /**
     * 获取收入信息
     */
    public void getIncomeRecords(int userId, int pageSize, int pageNo
            , BaseObserver<IncomeDetailResult> observer) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", "" + userId);
        paramMap.put("pageNo", "" + pageNo);
        paramMap.put("pageSize", "" + pageSize);
        // Same paging fields as getIncomeDetails but without a type, and sent to the cash-flow
        // endpoint instead.
        HttpManager.getInstance().requestWithResult(api.getCashFlowList(HttpRequestFactory.newRequest(paramMap))
                , observer);
    }

    /**
     * 获取提现记录
     */
    public void getPayRecords(int userId, int payStatus, int pageNo
            , BaseObserver<PayRecordResult> observer) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", "" + userId);
        paramMap.put("payStatus", "" + payStatus);
        paramMap.put("pageNo", "" + pageNo);
        // The page size is fixed at 20, so callers move through pages only with pageNo.
        paramMap.put("pageSize", "20");
        HttpManager.getInstance().requestWithResult(api.getPayRecordList(HttpRequestFactory.newRequest(paramMap))
                , observer);
    }

    /**
     * 获取提现信息
     */
    public void getWithdrawalInfo(int userId
            , BaseObserver<AntWithDrawalInfo> observer) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", "" + userId);
        HttpManager.getInstance().requestWithResult(api.getWithDrawInfo(HttpRequestFactory.newRequest(paramMap))
                        , observer);
    }

    /**
     * 获取提现账户信息
     */
    public void getPayRecord(int userId
            , BaseObserver<PayRecord> observer) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", "" + userId);
        HttpManager.getInstance().requestWithResult(api.getPayInfo(HttpRequestFactory.newRequest(paramMap))
                        , observer);
    }

    /**
     * 提交提现申请
     */
    public void confirmPay(ConfirmPayParamBean param
            , BaseObserver<HttpResult> observer) {
        HttpManager.getInstance().requestWithResult(api.confirmPay(HttpRequestFactory.newRequest(param))
                , observer);
    }
}
