package com.velroza.yxb.biz.performancequery.api;

import c.c.o;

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

import io.a.e_2;

import java.util.List;
import java.util.Map;

/**
 * <b>功能描述：</b>业绩查询服务<br>
 */
public interface PerformanceService {

    /**
     * Each call sends its query wrapped in HttpRequest and receives an HttpResult. Calls come in
     * user and province pairs, with matching paths under achievement/ and withDraw/.
     */
    @o(a = "achievement/userSummary")
    e_2<HttpResult<AchivementSummary>> getUserSummary(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    /**
     * This path is under ground/order/query/ and not achievement/, and it returns its own summary
     * type.
     */
    @o(a = "ground/order/query/individualStatistics")
    e_2<HttpResult<IndividualAchivenmentSummary>> getIndividualStatistics(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    @o(a = "achievement/userMemberList")
    e_2<HttpResult<Pagination<AchiveMemberInfo>>> getUserMemberList(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    /**
     * The goods-list queries take Map<String, Integer>, so they can only carry integer values,
     * unlike the member-list queries.
     */
    @o(a = "achievement/userGoodsList")
    e_2<HttpResult<Pagination<AchieveGoodInfo>>> getUserGoodsList(@c.c.a_2 HttpRequest<Map<String, Integer>> query);

    /**
     * The user-level order calls return a single OrderInfo, while the province-level ones below
     * return a List<OrderInfo>.
     */
    @o(a = "achievement/memberOrderForUser")
    e_2<HttpResult<OrderInfo>> getMemberOrderForUser(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    @o(a = "achievement/goodsOrderForUser")
    e_2<HttpResult<OrderInfo>> getGoodsOrderForUser(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    @o(a = "achievement/provinceSummary")
    e_2<HttpResult<AchivementSummary>> getProvinceSummary(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    @o(a = "ground/order/query/statistics")
    e_2<HttpResult<ProvinceAchivenmentSummary>> getOrderStatistics(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    @o(a = "achievement/provinceMemberList")
    e_2<HttpResult<Pagination<AchiveMemberInfo>>> getProvinceMemberList(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    @o(a = "achievement/provinceGoodsList")
    e_2<HttpResult<Pagination<AchieveGoodInfo>>> getProvinceGoodsList(@c.c.a_2 HttpRequest<Map<String, Integer>> query);

    @o(a = "achievement/memberOrderForProvince")
    e_2<HttpResult<List<OrderInfo>>> getMemberOrderForProvince(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    @o(a = "achievement/goodsOrderForProvince")
    e_2<HttpResult<List<OrderInfo>>> getGoodsOrderForProvince(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    /**
     * The withDraw/latest* calls return DaySummary lists.
     */
    @o(a = "withDraw/latestMemberAdded")
    e_2<HttpResult<List<DaySummary>>> getLatestMemberAdded(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    @o(a = "withDraw/latestGoodSales")
    e_2<HttpResult<List<DaySummary>>> getLatestGoodSales(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    @o(a = "withDraw/latestProvinceMemberAdded")
    e_2<HttpResult<List<DaySummary>>> getLatestProvinceMemberAdded(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    @o(a = "withDraw/latestProvinceGoodSales")
    e_2<HttpResult<List<DaySummary>>> getLatestProvinceGoodSales(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    /**
     * The turnover summaries share the ground/order/query/ prefix with the statistics calls and
     * also return DaySummary lists.
     */
    @o(a = "ground/order/query/individualTurnoverSummary")
    e_2<HttpResult<List<DaySummary>>> getIndividualTurnoverSummary(@c.c.a_2 HttpRequest<Map<String, Object>> query);

    @o(a = "ground/order/query/provinceTurnoverSummary")
    e_2<HttpResult<List<DaySummary>>> getProvinceTurnoverSummary(@c.c.a_2 HttpRequest<Map<String, Object>> query);


    /* ###########################  地区选择省份 ########################*/

    @o(a = "/ground/dataPerm/location")
    e_2<HttpResult<List<LocationBean>>> getLocations(@c.c.a_2 HttpRequest<Map<String,Object>> query);


    /* ###########################  只选择当前地区 ########################*/

    @o(a = "/ground/dataPerm/location/alone")
    e_2<HttpResult<AloneLocationBean>> getAloneLocation(@c.c.a_2 HttpRequest query);
}
