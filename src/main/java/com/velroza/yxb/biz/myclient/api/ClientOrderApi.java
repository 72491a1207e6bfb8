package com.velroza.yxb.biz.myclient.api;

import c.c.o;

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

import io.a.e_2;

import java.util.List;
import java.util.Map;

/**
 * @brief 客户及订单查询API
 */
public interface ClientOrderApi {

    /**
     * 查询客户列表
     */
    @o(a = "ground/promotion/query/customers")
    e_2<HttpResult<ClientInfo>> queryCustomers(
            @c.c.a_2 HttpRequest<Map<String, Object>> request
    );

    /**
     * 查询企业本月订单汇总
     */
    @o(a = "ground/order/query/currentMonthEnterpriseTraderInformation")
    e_2<HttpResult<OrderSumInfo>> queryMonthEnterpriseSummary(
            @c.c.a_2 HttpRequest<Map<String, Object>> request
    );

    /**
     * 分页查询本月进货企业列表
     */
    @o(a = "ground/order/query/currentMonthTraderEnterpriseWithPage")
    e_2<HttpResult<TraderEnterInfo>> queryMonthTraderEnterprises(
            @c.c.a_2 HttpRequest<Map<String, Integer>> request
    );

    /**
     * 分页查询本月无进货企业列表
     */
    @o(a = "ground/order/query/currentMonthUnTraderEnterpriseWithPage")
    e_2<HttpResult<TraderEnterInfo>> queryMonthUntradedEnterprises(
            @c.c.a_2 HttpRequest<Map<String, Integer>> request
    );

    /**
     * 订单状态
     */
    @o(a = "ground/order/query/getOrderStatus")
    e_2<HttpResult<List<OrderStatusInfo>>> queryOrderStatus(
            @c.c.a_2 HttpRequest<Map<String, Integer>> request
    );

    /**
     * 订单分页查询
     */
    @o(a = "ground/order/query/pageOrder")
    e_2<HttpResult<OrderInfos>> queryOrderPage(
            @c.c.a_2 HttpRequest request);

    /**
     * 集采订单分页查询
     */
    @o(a = "ground/order/query/centralized/order/page")
    e_2<HttpResult<JicaiOderListInfo>> queryCentralizedOrderPage(
            @c.c.a_2 HttpRequest request);

    /**
     * 订单详情
     */
    @o(a = "ground/order/query/orderDetail")
    e_2<HttpResult<NewOrderDetailsResult>> queryOrderDetail(
            @c.c.a_2 HttpRequest request);

    /**
     * 集采订单详情
     */
    @o(a = "ground/order/query/centralized/order/detail")
    e_2<HttpResult<JicaiOrderDetailInfo>> queryCentralizedOrderDetail(
            @c.c.a_2 HttpRequest request);


    /**
     * 物流跟踪详情
     */
    @o(a = "ground/order/query/packageLogisticsDetail")
    e_2<HttpResult<DeliveryInfoResult>> queryPackageLogistics(
            @c.c.a_2 HttpRequest request);
}
