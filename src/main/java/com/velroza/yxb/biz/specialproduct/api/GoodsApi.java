/*
 * Declares Retrofit POST endpoints for the special-product screens. Each takes a request body
 * wrapped in HttpRequest and returns an RxJava Observable of HttpResult, so no call is made until
 * something subscribes.
 */
package com.velroza.yxb.biz.specialproduct.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.velroza.yxb.bean.http.DistrictGoodsVO;
import com.velroza.yxb.bean.http.GoodsCateResultBean;
import com.velroza.yxb.bean.http.GoodsListRequestParams;
import com.velroza.yxb.bean.http.GoodsSearchResultVO;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The rotation-list path starts with a slash, so Retrofit resolves it from the host root, while
 * the other two paths resolve relative to the base URL.
 */
public interface GoodsApi {

    /**
     * 获取商品分类
     */
    @POST("/groundAd/getRotationList")
    Observable<HttpResult<GoodsCateResultBean>> getRotationList(@Body HttpRequest httpRequest);

    /**
     * 获取商品列表
     */
    @POST("goods/getGoodsList")
    Observable<HttpResult<GoodsSearchResultVO>> getGoodsList(@Body HttpRequest<GoodsListRequestParams> GoodsListRequestParams);

    /**
     * 获取商品详情
     */
    @POST("goods/getGoodsDetail")
    Observable<HttpResult<DistrictGoodsVO>> getGoodsDetail(@Body HttpRequest<Map<String, Integer>> hashMapHttpRequest);
}
