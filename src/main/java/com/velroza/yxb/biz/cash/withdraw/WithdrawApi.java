package com.velroza.yxb.biz.cash.withdraw;

import c.c.a_2;
import c.c.o;

import com.velroza.yxb.bean.http.AntWithDrawalInfo;
import com.velroza.yxb.bean.http.BankInfoBean;
import com.velroza.yxb.bean.http.BindBankParamBean;
import com.velroza.yxb.bean.http.BindBankResult;
import com.velroza.yxb.bean.http.ConfirmPayParamBean;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.IncomeDetailResult;
import com.velroza.yxb.bean.http.PayRecord;
import com.velroza.yxb.bean.http.PayRecordResult;
import com.velroza.yxb.bean.http.TaskInfoResult;

import io.a.e_2;

import java.util.List;
import java.util.Map;

/**
 * Endpoints for the withdrawal flow, each keyed by a path under withDraw/. Every reply comes
 * wrapped in HttpResult. The type inside it is what callers unpack, so changing it means changing
 * every consumer.
 */
public interface WithdrawApi {
    /**
     * This takes a bare HttpRequest with no payload type, as do getBankInfoByUserId and the other
     * untyped calls.
     */
    @o(a = "withDraw/getBankList")
    e_2<HttpResult<List<BankInfoBean>>> getBankList(@a_2 HttpRequest param);

    @o(a = "withDraw/saveCardInfo")
    e_2<HttpResult<BindBankResult>> saveCardInfo(@a_2 HttpRequest<BindBankParamBean> param);

    @o(a = "withDraw/getBankInfoByUserId")
    e_2<HttpResult<BindBankParamBean>> getBankInfoByUserId(@a_2 HttpRequest param);

    /**
     * Map<String,String> bodies hold only text values, so ids or amounts must be turned into
     * strings before the call.
     */
    @o(a = "withDraw/toPayAmount")
    e_2<HttpResult<Double>> getPayAmount(@a_2 HttpRequest<Map<String,String>> param);

    @o(a = "withDraw/toPayList")
    e_2<HttpResult<IncomeDetailResult>> getPayList(@a_2 HttpRequest<Map<String,String>> param);

    @o(a = "withDraw/getTaskList")
    e_2<HttpResult<List<TaskInfoResult>>> getTaskList(@a_2 HttpRequest<Map<String, String>> param);

    @o(a = "/withDraw/cashFlowList")
    e_2<HttpResult<IncomeDetailResult>> getCashFlowList(@a_2 HttpRequest<Map<String, String>> param);

    @o(a = "withDraw/payRecordList")
    e_2<HttpResult<PayRecordResult>> getPayRecordList(@a_2 HttpRequest<Map<String, String>> params);

    @o(a = "withDraw/withDrawInfo")
    e_2<HttpResult<AntWithDrawalInfo>> getWithDrawInfo(@a_2 HttpRequest<Map<String, String>> params);

    @o(a = "withDraw/confirmPay")
    e_2<HttpResult<HttpResult>>    confirmPay(@a_2 HttpRequest<ConfirmPayParamBean> params);

    @o(a = "withDraw/toPayInfo")
    e_2<HttpResult<PayRecord>>    getPayInfo(@a_2 HttpRequest<Map<String,String>> params);

}
