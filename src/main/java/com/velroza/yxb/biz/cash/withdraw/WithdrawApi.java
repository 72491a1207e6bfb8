/*
 * Retrofit declaration of the withdrawal endpoints. Each method POSTs an HttpRequest as its body
 * and returns an RxJava Observable of an HttpResult that wraps the payload; the call is made when
 * that Observable is subscribed. The endpoints cover bank lists, card saving and lookup, pay
 * amount and lists, tasks, cash flow, pay records, withdrawal info, payment confirmation and pay
 * info.
 */
package com.velroza.yxb.biz.cash.withdraw;

import retrofit2.http.Body;
import retrofit2.http.POST;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface WithdrawApi {
    /**
     * The body is a raw HttpRequest, so any payload type compiles here. The same holds for
     * getBankInfoByUserId.
     */
    @POST("withDraw/getBankList")
    Observable<HttpResult<List<BankInfoBean>>> getBankList(@Body HttpRequest param);

    @POST("withDraw/saveCardInfo")
    Observable<HttpResult<BindBankResult>> saveCardInfo(@Body HttpRequest<BindBankParamBean> param);

    @POST("withDraw/getBankInfoByUserId")
    Observable<HttpResult<BindBankParamBean>> getBankInfoByUserId(@Body HttpRequest param);

    @POST("withDraw/toPayAmount")
    Observable<HttpResult<Double>> getPayAmount(@Body HttpRequest<Map<String,String>> param);

    @POST("withDraw/toPayList")
    Observable<HttpResult<IncomeDetailResult>> getPayList(@Body HttpRequest<Map<String,String>> param);

    @POST("withDraw/getTaskList")
    Observable<HttpResult<List<TaskInfoResult>>> getTaskList(@Body HttpRequest<Map<String, String>> param);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path part
     * of the base URL, unlike the relative paths around it.
     */
    @POST("/withDraw/cashFlowList")
    Observable<HttpResult<IncomeDetailResult>> getCashFlowList(@Body HttpRequest<Map<String, String>> param);

    @POST("withDraw/payRecordList")
    Observable<HttpResult<PayRecordResult>> getPayRecordList(@Body HttpRequest<Map<String, String>> params);

    @POST("withDraw/withDrawInfo")
    Observable<HttpResult<AntWithDrawalInfo>> getWithDrawInfo(@Body HttpRequest<Map<String, String>> params);

    /**
     * The payload is itself an HttpResult, so callers unwrap two levels.
     */
    @POST("withDraw/confirmPay")
    Observable<HttpResult<HttpResult>>    confirmPay(@Body HttpRequest<ConfirmPayParamBean> params);

    @POST("withDraw/toPayInfo")
    Observable<HttpResult<PayRecord>>    getPayInfo(@Body HttpRequest<Map<String,String>> params);

}
