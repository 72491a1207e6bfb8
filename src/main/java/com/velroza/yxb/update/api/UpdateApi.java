/*
 * Retrofit declaration of the update check: a POST to setting/getAppUpdate that carries the
 * request as its body and returns an Observable emitting an HttpResult that wraps an
 * AppUpdateVOBean.
 */
package com.velroza.yxb.update.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.velroza.yxb.bean.http.AppUpdateVOBean;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;

import io.reactivex.Observable;

public interface UpdateApi {
    @POST("setting/getAppUpdate")
    Observable<HttpResult<AppUpdateVOBean>> getAppUpdate(@Body HttpRequest request);
}
