/*
 * Wraps the client and order endpoints of ClientOrderApi for the client screens. Each method puts
 * its arguments into a map under the server's parameter names and wraps that map with
 * HttpRequestFactory.newRequest. It then gets the matching call from orderApi and passes that
 * call, with the caller's observer, to HttpManager.requestWithResult. The methods return nothing,
 * so results reach the caller only through the observer. The only state is the orderApi proxy
 * built once in the constructor, so the methods can be called in any order.
 */
package com.velroza.yxb.biz.myclient.api2;

import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.biz.myclient.api.ClientOrderApi;
import com.velroza.yxb.bean.http.ClientInfo;
import com.velroza.yxb.bean.http.DeliveryInfoResult;
import com.velroza.yxb.bean.http.JicaiOderListInfo;
import com.velroza.yxb.bean.http.JicaiOrderDetailInfo;
import com.velroza.yxb.bean.http.NewOrderDetailsResult;
import com.velroza.yxb.bean.http.OrderInfos;
import com.velroza.yxb.bean.http.OrderStatusInfo;
import com.velroza.yxb.bean.http.OrderSumInfo;
import com.velroza.yxb.bean.http.TraderEnterInfo;
import com.velroza.yxb.util.HttpRequestFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyClientApi {
    /**
     * Proxy for ClientOrderApi that HttpManager creates; every request method below builds its
     * call from it.
     */
    private ClientOrderApi orderApi;

    public MyClientApi() {
        orderApi = HttpManager.getInstance().create(ClientOrderApi.class);
    }

    /**
     * The keyword goes out as query_condition and the page as pageNo. The user goes out as
     * operator_user_id, while the other methods that take a user send it as userId.
     */
    public void searchClients(int userId, String keyword, int page, int pageSize, BaseObserver<ClientInfo> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("operator_user_id", userId);
        params.put("query_condition", keyword);
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        HttpManager.getInstance().requestWithResult(orderApi.queryCustomers(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * Sends only eid and userId to the monthly enterprise summary endpoint, with no paging.
     */
    public void getOrderSummary(int eid, int userId, BaseObserver<OrderSumInfo> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("eid", eid);
        params.put("userId", userId);
        HttpManager.getInstance().requestWithResult(orderApi.queryMonthEnterpriseSummary(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * Paged by pageNo and pageSize; all three values are ints, which is why the map is typed
     * Map<String, Integer>.
     */
    public void getTraderEnterprises(int userId, int page, int pageSize, BaseObserver<TraderEnterInfo> observer) {
        Map<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        HttpManager.getInstance().requestWithResult(orderApi.queryMonthTraderEnterprises(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * Takes the same arguments as getTraderEnterprises but calls queryMonthUntradedEnterprises, so
     * the observer gets that endpoint's page typed as TraderEnterInfo.
     */
    public void getTraderEnterpriseStats(int userId, int page, int pageSize, BaseObserver<TraderEnterInfo> observer) {
        Map<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        HttpManager.getInstance().requestWithResult(orderApi.queryMonthUntradedEnterprises(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * Sends eid alone; the observer gets a list of OrderStatusInfo, the type that
     * PurchaseOrderFragment.showOrderTabs takes.
     */
    public void getOrderStatusList(int eid, BaseObserver<List<OrderStatusInfo>> observer) {
        Map<String, Integer> params = new HashMap<>();
        params.put("eid", eid);
        HttpManager.getInstance().requestWithResult(orderApi.queryOrderStatus(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * status goes out unchanged as oStatus beside eid and the paging values; a null status is put
     * into the map as null.
     */
    public void getOrders(int eid, String status, int page, int pageSize, BaseObserver<OrderInfos> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("eid", eid);
        params.put("oStatus", status);
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        HttpManager.getInstance().requestWithResult(orderApi.queryOrderPage(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * Paged list of centralized orders for one eid, from queryCentralizedOrderPage.
     */
    public void getJicaiOrderList(int eid, int page, int pageSize, BaseObserver<JicaiOderListInfo> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("eid", eid);
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        HttpManager.getInstance().requestWithResult(orderApi.queryCentralizedOrderPage(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * Looks up one order by its id, sent under the key oid.
     */
    public void getOrderDetail(int orderId, BaseObserver<NewOrderDetailsResult> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("oid", orderId);
        HttpManager.getInstance().requestWithResult(orderApi.queryOrderDetail(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * A centralized order is identified by eid and cpoId together; OrderDetailViewModel sends both
     * from its intent extras.
     */
    public void getJicaiOrderDetail(int eid, int cpoId, BaseObserver<JicaiOrderDetailInfo> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("eid", eid);
        params.put("cpoId", cpoId);
        HttpManager.getInstance().requestWithResult(orderApi.queryCentralizedOrderDetail(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * packageId is the only parameter; DeliveryInfoViewModel passes 0 when its intent has no
     * packageId extra.
     */
    public void getDeliveryInfo(int packageId, BaseObserver<DeliveryInfoResult> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("packageId", packageId);
        HttpManager.getInstance().requestWithResult(orderApi.queryPackageLogistics(HttpRequestFactory.newRequest(params)), observer);
    }
}
