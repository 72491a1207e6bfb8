/*
 * Retrofit interface for personal center requests. Each method POSTs an HttpRequest body to a path
 * relative to the base URL and returns an RxJava Observable of HttpResult. Most bodies wrap a
 * String-valued map. The receive-settings update and the pay-all-amount call wrap Integer values,
 * and the settings fetch takes an untyped HttpRequest.
 */
package com.velroza.yxb.biz.personalcenter.api;

import com.velroza.yxb.bean.http.AppShareConfig;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.MessageInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonalCenterApi {

    @POST("ground/user/updateUser")
    Observable<HttpResult<Object>> updateUser(@Body HttpRequest<Map<String, String>> param);

    @POST("ground/user/updatePassword")
    Observable<HttpResult<Object>> updatePassword(@Body HttpRequest<Map<String, String>> param);

    @POST("ground/user/updateMobile")
    Observable<HttpResult<Object>> updateMobile(@Body HttpRequest<Map<String, String>> param);

    @POST("ground/message/feedback")
    Observable<HttpResult<Object>> submitFeedback(@Body HttpRequest<Map<String, String>> param);

    @POST("ground/message/setMessageRecieveSet")
    Observable<HttpResult<Object>> setMessageReceiveSettings(@Body HttpRequest<Map<String, Integer>> param);

    /**
     * Returns the current receive settings as a list of MessageInfoBean; setMessageReceiveSettings
     * is the call that writes them.
     */
    @POST("ground/message/getMessageRecieveSet")
    Observable<HttpResult<List<MessageInfoBean>>> getMessageReceiveSettings(@Body HttpRequest param);

    @POST("withDraw/toPayAllAmount")
    Observable<HttpResult<Double>> getPayAllAmount(@Body HttpRequest<Map<String, Integer>> param);

    @POST("groundAd/getShare")
    Observable<HttpResult<List<AppShareConfig>>> getShareConfig(@Body HttpRequest<Map<String, String>> param);
}
