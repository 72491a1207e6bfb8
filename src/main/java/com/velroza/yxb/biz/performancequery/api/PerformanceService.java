/*
 * Retrofit interface for the performance-query endpoints. Every method POSTs an HttpRequest body
 * and yields an RxJava Observable of an HttpResult wrapper, and with Retrofit's RxJava adapter the
 * call is made only on subscription. Most endpoints come in user-scoped and province-scoped pairs
 * covering summaries, paged member and goods lists, their orders and recent day summaries. Most
 * paths are relative to the base URL, but the two location paths start with "/", which Retrofit
 * resolves from the host root, dropping any path on the base URL.
 */
package com.velroza.yxb.biz.performancequery.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.velroza.yxb.bean.http.AchieveGoodInfo;
import com.velroza.yxb.bean.http.AchiveMemberInfo;
import com.velroza.yxb.bean.http.AchivementSummary;
import com.velroza.yxb.bean.http.AloneLocationBean;
import com.velroza.yxb.bean.http.DaySummary;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.IndividualAchivenmentSummary;
import com.velroza.yxb.bean.http.LocationBean;
import com.velroza.yxb.bean.http.OrderInfo;
import com.velroza.yxb.bean.http.Pagination;
import com.velroza.yxb.bean.http.ProvinceAchivenmentSummary;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * <b>功能描述：</b>业绩查询服务<br>
 */
public interface PerformanceService {

    /**
     * User and province summaries share AchivementSummary; the individual and province statistics
     * endpoints each return their own summary type.
     */
    @POST("achievement/userSummary")
    Observable<HttpResult<AchivementSummary>> getUserSummary(@Body HttpRequest<Map<String, Object>> query);

    @POST("ground/order/query/individualStatistics")
    Observable<HttpResult<IndividualAchivenmentSummary>> getIndividualStatistics(@Body HttpRequest<Map<String, Object>> query);

    /**
     * List endpoints return a Pagination page. The goods variants take a Map<String, Integer>
     * body, so every value must be an integer there, while the member variants accept any value
     * type.
     */
    @POST("achievement/userMemberList")
    Observable<HttpResult<Pagination<AchiveMemberInfo>>> getUserMemberList(@Body HttpRequest<Map<String, Object>> query);

    @POST("achievement/userGoodsList")
    Observable<HttpResult<Pagination<AchieveGoodInfo>>> getUserGoodsList(@Body HttpRequest<Map<String, Integer>> query);

    /**
     * Per-user order lookups return a single OrderInfo, while the province versions below return a
     * List<OrderInfo>.
     */
    @POST("achievement/memberOrderForUser")
    Observable<HttpResult<OrderInfo>> getMemberOrderForUser(@Body HttpRequest<Map<String, Object>> query);

    @POST("achievement/goodsOrderForUser")
    Observable<HttpResult<OrderInfo>> getGoodsOrderForUser(@Body HttpRequest<Map<String, Object>> query);

    @POST("achievement/provinceSummary")
    Observable<HttpResult<AchivementSummary>> getProvinceSummary(@Body HttpRequest<Map<String, Object>> query);

    @POST("ground/order/query/statistics")
    Observable<HttpResult<ProvinceAchivenmentSummary>> getOrderStatistics(@Body HttpRequest<Map<String, Object>> query);

    @POST("achievement/provinceMemberList")
    Observable<HttpResult<Pagination<AchiveMemberInfo>>> getProvinceMemberList(@Body HttpRequest<Map<String, Object>> query);

    @POST("achievement/provinceGoodsList")
    Observable<HttpResult<Pagination<AchieveGoodInfo>>> getProvinceGoodsList(@Body HttpRequest<Map<String, Integer>> query);

    @POST("achievement/memberOrderForProvince")
    Observable<HttpResult<List<OrderInfo>>> getMemberOrderForProvince(@Body HttpRequest<Map<String, Object>> query);

    @POST("achievement/goodsOrderForProvince")
    Observable<HttpResult<List<OrderInfo>>> getGoodsOrderForProvince(@Body HttpRequest<Map<String, Object>> query);

    /**
     * These six endpoints all return a List<DaySummary> and come in user and province pairs.
     */
    @POST("withDraw/latestMemberAdded")
    Observable<HttpResult<List<DaySummary>>> getLatestMemberAdded(@Body HttpRequest<Map<String, Object>> query);

    @POST("withDraw/latestGoodSales")
    Observable<HttpResult<List<DaySummary>>> getLatestGoodSales(@Body HttpRequest<Map<String, Object>> query);

    @POST("withDraw/latestProvinceMemberAdded")
    Observable<HttpResult<List<DaySummary>>> getLatestProvinceMemberAdded(@Body HttpRequest<Map<String, Object>> query);

    @POST("withDraw/latestProvinceGoodSales")
    Observable<HttpResult<List<DaySummary>>> getLatestProvinceGoodSales(@Body HttpRequest<Map<String, Object>> query);

    @POST("ground/order/query/individualTurnoverSummary")
    Observable<HttpResult<List<DaySummary>>> getIndividualTurnoverSummary(@Body HttpRequest<Map<String, Object>> query);

    @POST("ground/order/query/provinceTurnoverSummary")
    Observable<HttpResult<List<DaySummary>>> getProvinceTurnoverSummary(@Body HttpRequest<Map<String, Object>> query);


    /* ###########################  地区选择省份 ########################*/

    @POST("/ground/dataPerm/location")
    Observable<HttpResult<List<LocationBean>>> getLocations(@Body HttpRequest<Map<String,Object>> query);


    /* ###########################  只选择当前地区 ########################*/

    @POST("/ground/dataPerm/location/alone")
    Observable<HttpResult<AloneLocationBean>> getAloneLocation(@Body HttpRequest query);
}
