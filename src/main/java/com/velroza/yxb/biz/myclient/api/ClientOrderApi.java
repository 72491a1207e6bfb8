package com.velroza.yxb.biz.myclient.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.velroza.yxb.bean.http.ClientInfo;
import com.velroza.yxb.bean.http.DeliveryInfoResult;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.JicaiOderListInfo;
import com.velroza.yxb.bean.http.JicaiOrderDetailInfo;
import com.velroza.yxb.bean.http.NewOrderDetailsResult;
import com.velroza.yxb.bean.http.OrderInfos;
import com.velroza.yxb.bean.http.OrderStatusInfo;
import com.velroza.yxb.bean.http.OrderSumInfo;
import com.velroza.yxb.bean.http.TraderEnterInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * @brief 客户及订单查询API
 */
public interface ClientOrderApi {

    /**
     * 查询客户列表
     */
    @POST("ground/promotion/query/customers")
    Observable<HttpResult<ClientInfo>> queryCustomers(
            @Body HttpRequest<Map<String, Object>> request
    );

    /**
     * 查询企业本月订单汇总
     */
    @POST("ground/order/query/currentMonthEnterpriseTraderInformation")
    Observable<HttpResult<OrderSumInfo>> queryMonthEnterpriseSummary(
            @Body HttpRequest<Map<String, Object>> request
    );

    /**
     * 分页查询本月进货企业列表
     */
    @POST("ground/order/query/currentMonthTraderEnterpriseWithPage")
    Observable<HttpResult<TraderEnterInfo>> queryMonthTraderEnterprises(
            @Body HttpRequest<Map<String, Integer>> request
    );

    /**
     * 分页查询本月无进货企业列表
     */
    @POST("ground/order/query/currentMonthUnTraderEnterpriseWithPage")
    Observable<HttpResult<TraderEnterInfo>> queryMonthUntradedEnterprises(
            @Body HttpRequest<Map<String, Integer>> request
    );

    /**
     * 订单状态
     */
    @POST("ground/order/query/getOrderStatus")
    Observable<HttpResult<List<OrderStatusInfo>>> queryOrderStatus(
            @Body HttpRequest<Map<String, Integer>> request
    );

    /**
     * 订单分页查询
     */
    @POST("ground/order/query/pageOrder")
    Observable<HttpResult<OrderInfos>> queryOrderPage(
            @Body HttpRequest request);

    /**
     * 集采订单分页查询
     */
    @POST("ground/order/query/centralized/order/page")
    Observable<HttpResult<JicaiOderListInfo>> queryCentralizedOrderPage(
            @Body HttpRequest request);

    /**
     * 订单详情
     */
    @POST("ground/order/query/orderDetail")
    Observable<HttpResult<NewOrderDetailsResult>> queryOrderDetail(
            @Body HttpRequest request);

    /**
     * 集采订单详情
     */
    @POST("ground/order/query/centralized/order/detail")
    Observable<HttpResult<JicaiOrderDetailInfo>> queryCentralizedOrderDetail(
            @Body HttpRequest request);


    /**
     * 物流跟踪详情
     */
    @POST("ground/order/query/packageLogisticsDetail")
    Observable<HttpResult<DeliveryInfoResult>> queryPackageLogistics(
            @Body HttpRequest request);
}
