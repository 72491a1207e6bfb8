/*
 * Declares the three Retrofit POST endpoints for data-view permissions: a user's province summary,
 * one province's city and district detail, and saving a province's selections. Each takes a
 * request envelope around a string-keyed parameter map and returns an RxJava Observable of the
 * typed result wrapper.
 */
package com.velroza.yxb.biz.provinceselect.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.velroza.yxb.bean.http.CityResult;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.ProvinceResult;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 数据权限相关API
 */
public interface ProvinceDataPermApi {
    @POST("ground/dataPerm/getUserDataPermInfo")
    Observable<HttpResult<ProvinceResult>> getUserDataPermInfo(@Body HttpRequest<Map<String, Object>> request);

    @POST("ground/dataPerm/getProvinceDataPermDetail")
    Observable<HttpResult<CityResult>> getProvinceDataPermDetail(@Body HttpRequest<Map<String, Object>> request);

    @POST("ground/dataPerm/saveProvinceDataPerm")
    Observable<HttpResult<Object>> saveProvinceDataPerm(@Body HttpRequest<Map<String, Object>> request);
}
