/*
 * Fetches sales-performance data through PerformanceService by putting parameters into a map,
 * wrapping it with HttpRequestFactory.newRequest, and giving the resulting observable to
 * HttpManager. The two dashboard loaders zip several endpoint calls into one ordered List<Object>.
 * They unwrap each HttpResult themselves and fail the whole load on the first unsuccessful result
 * they check. The two order loaders zip a single OrderInfo call with an order-list call and copy
 * orderInProvince onto the list's first entry. Every other method sends one request and passes the
 * raw HttpResult observable to requestWithResult.
 */
package com.velroza.yxb.biz.performancequery.model;

import com.velroza.yxb.http.ApiException;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.bean.http.AchieveGoodInfo;
import com.velroza.yxb.bean.http.AchiveMemberInfo;
import com.velroza.yxb.bean.http.AchivementSummary;
import com.velroza.yxb.bean.http.AloneLocationBean;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.LocationBean;
import com.velroza.yxb.bean.http.OrderInfo;
import com.velroza.yxb.bean.http.Pagination;
import com.velroza.yxb.biz.performancequery.api.PerformanceService;
import com.velroza.yxb.util.HttpRequestFactory;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerformanceQueryApi {

    /**
     * Created once when the instance is built and shared by every method, so
     * HttpManager.getInstance() must already be usable at that point.
     */
    private PerformanceService service = HttpManager.getInstance().create(PerformanceService.class);

    /**
     * 加载用户业绩的各项汇总数据，任一请求失败则整体失败
     */
    public void loadUserPerformance(int userId, String userName, int provinceId, int pageSize,
                                    BaseObserver<List<Object>> observer) {
        // This one map is sent to all seven endpoints, so each gets every key whether or not it
        // reads it. Only userId, userName, provinceId and pageSize come from the caller;
        // startOrder 1, endOrder 10, type 2, pageNo 1 and dateCount 7 are fixed.
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("userId", userId);
        reqData.put("userName", userName);
        reqData.put("provinceId", provinceId);
        reqData.put("startOrder", 1);
        reqData.put("endOrder", 10);
        reqData.put("type", 2);
        reqData.put("pageNo", 1);
        reqData.put("pageSize", pageSize);
        reqData.put("dateCount", 7);
        // The same HttpRequest instance is passed to each of the seven service calls below.
        HttpRequest request = HttpRequestFactory.newRequest(reqData);

        Observable<HttpResult<AchivementSummary>> pViewData =
                service.getIndividualStatistics(request);

        Observable<HttpResult<Pagination<AchiveMemberInfo>>> pMemberData =
                service.getUserMemberList(request);

        Observable<HttpResult<OrderInfo>> pOrderData =
                service.getMemberOrderForUser(request);

        Observable<HttpResult<List<OrderInfo>>> pOrderList =
                service.getMemberOrderForProvince(request);

        Observable<HttpResult<Integer>> pNewMemberData =
                service.getLatestMemberAdded(request);

        Observable<HttpResult<List<String>>> pNewGoodsData =
                service.getLatestGoodSales(request);

        Observable<HttpResult<Integer>> pSalesData =
                service.getIndividualTurnoverSummary(request);

        // zip waits until each of the seven sources has emitted once, then calls the function with
        // all seven results; an error from any source ends the combined stream. The list it
        // returns is indexed by position: 0 summary, 1 member list, 2 user OrderInfo, 3 province
        // order list, 4 new-member count, 5 new-goods strings, 6 turnover. Consumers must read it
        // by these indices.
        Observable<List<Object>> pObservable = Observable.zip(pViewData, pMemberData, pOrderData, pOrderList,
                pNewMemberData, pNewGoodsData, pSalesData,
                (pViewResult, pMemberResult, pOrderResult, pOrderListResult, pNewMemberResult,
                 pNewGoodsResult, pSalesResult) -> {
                    List<Object> results = new ArrayList<>();
                    // Results are checked in the fixed order of the lambda parameters, not by
                    // arrival order. The first failure throws an ApiException, and zip delivers it
                    // to the observer as an error. Any later failures are never reported.
                    if (pViewResult.isSuccess()) {
                        results.add(pViewResult.getData());
                    } else {
                        throw new ApiException(pViewResult.getCode(), pViewResult.getMessage());
                    }

                    if (pMemberResult.isSuccess()) {
                        // Only the page's list is kept, so the pagination metadata is dropped from
                        // the dashboard result.
                        results.add(pMemberResult.getData().getList());
                    } else {
                        throw new ApiException(pMemberResult.getCode(), pMemberResult.getMessage());
                    }

                    if (pOrderResult.isSuccess()) {
                        results.add(pOrderResult.getData());
                    } else {
                        throw new ApiException(pOrderResult.getCode(), pOrderResult.getMessage());
                    }

                    if (pOrderListResult.isSuccess()) {
                        results.add(pOrderListResult.getData());
                    } else {
                        throw new ApiException(pOrderListResult.getCode(), pOrderListResult.getMessage());
                    }

                    if (pNewMemberResult.isSuccess()) {
                        results.add(pNewMemberResult.getData());
                    } else {
                        throw new ApiException(pNewMemberResult.getCode(), pNewMemberResult.getMessage());
                    }

                    if (pNewGoodsResult.isSuccess()) {
                        results.add(pNewGoodsResult.getData());
                    } else {
                        throw new ApiException(pNewGoodsResult.getCode(), pNewGoodsResult.getMessage());
                    }

                    if (pSalesResult.isSuccess()) {
                        results.add(pSalesResult.getData());
                    } else {
                        throw new ApiException(pSalesResult.getCode(), pSalesResult.getMessage());
                    }
                    return results;
                });
        // Uses request rather than requestWithResult because the zip function has already
        // unwrapped every HttpResult into plain data.
        HttpManager.getInstance().request(pObservable, observer);

    }

    /**
     * 加载省份业绩的各项汇总数据，任一请求失败则整体失败
     */
    public void loadProvincePerformance(int userId, int provinceId, int cityId, int regionId, String provinceName,
            int type, int startOrder, int endOrder, int pageSize, BaseObserver<List<Object>> observer) {
        // Unlike the user variant, the caller supplies type, the order range and the city and
        // region ids. pageNo is still fixed at 1 and dateCount at 7.
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("userId", userId);
        reqData.put("provinceId", provinceId);
        reqData.put("cityId", cityId);
        reqData.put("regionId", regionId);
        reqData.put("provinceName", provinceName);
        reqData.put("type", type);
        reqData.put("startOrder", startOrder);
        reqData.put("endOrder", endOrder);
        reqData.put("pageNo", 1);
        reqData.put("pageSize", pageSize);
        reqData.put("dateCount", 7);
        HttpRequest request = HttpRequestFactory.newRequest(reqData);

        Observable<HttpResult<AchivementSummary>> pViewData =
                service.getOrderStatistics(request);

        Observable<HttpResult<Pagination<AchiveMemberInfo>>> pMemberData =
                service.getProvinceMemberList(request);

        Observable<HttpResult<List<OrderInfo>>> pOrderList =
                service.getMemberOrderForProvince(request);

        Observable<HttpResult<Integer>> pNewMemberData =
                service.getLatestProvinceMemberAdded(request);

        Observable<HttpResult<List<String>>> pNewGoodsData =
                service.getLatestProvinceGoodSales(request);

        Observable<HttpResult<Integer>> pSalesData =
                service.getProvinceTurnoverSummary(request);

        // Six sources, with no single-user order call, so the indices shift from index 2 on
        // compared with loadUserPerformance: 0 summary, 1 member list, 2 order list, 3 new-member
        // count, 4 new-goods strings, 5 turnover. A consumer handling both loaders must know which
        // one produced the list.
        Observable<List<Object>> pObservable = Observable.zip(pViewData, pMemberData, pOrderList,
                pNewMemberData, pNewGoodsData, pSalesData,
                (pViewResult, pMemberResult, pOrderListResult, pNewMemberResult,
                 pNewGoodsResult, pSalesResult) -> {
                    // Same check-and-throw pattern as the user dashboard; the first unsuccessful
                    // result in parameter order becomes the observer's error.
                    List<Object> results = new ArrayList<>();
                    if (pViewResult.isSuccess()) {
                        results.add(pViewResult.getData());
                    } else {
                        throw new ApiException(pViewResult.getCode(), pViewResult.getMessage());
                    }

                    if (pMemberResult.isSuccess()) {
                        results.add(pMemberResult.getData().getList());
                    } else {
                        throw new ApiException(pMemberResult.getCode(), pMemberResult.getMessage());
                    }

                    if (pOrderListResult.isSuccess()) {
                        results.add(pOrderListResult.getData());
                    } else {
                        throw new ApiException(pOrderListResult.getCode(), pOrderListResult.getMessage());
                    }

                    if (pNewMemberResult.isSuccess()) {
                        results.add(pNewMemberResult.getData());
                    } else {
                        throw new ApiException(pNewMemberResult.getCode(), pNewMemberResult.getMessage());
                    }

                    if (pNewGoodsResult.isSuccess()) {
                        results.add(pNewGoodsResult.getData());
                    } else {
                        throw new ApiException(pNewGoodsResult.getCode(), pNewGoodsResult.getMessage());
                    }

                    if (pSalesResult.isSuccess()) {
                        results.add(pSalesResult.getData());
                    } else {
                        throw new ApiException(pSalesResult.getCode(), pSalesResult.getMessage());
                    }
                    return results;
                });
        HttpManager.getInstance().request(pObservable, observer);

    }

    /**
     * 加载用户的成就汇总信息
     * @param userId 用户的Id
     * @param userName 用户的用户名
     * @param observer Http响应
     */
    public void loadUserSummary(int userId, String userName, BaseObserver<AchivementSummary> observer) {
        // Only the user's id and name are sent; no province or paging keys.
        Map<String,Object> reqData = new HashMap<>();
        reqData.put("userId",userId);
        reqData.put("userName",userName);
        HttpRequest request = HttpRequestFactory.newRequest(reqData);

        HttpManager.getInstance().requestWithResult(service.getUserSummary(request),observer);
    }

    /**
     * 加载用户的指定类型会员列表
     * @param userId 取数范围所属用户
     * @param type 待加载的会员类型
     * @param pageNo 待加载范围的起始页码
     * @param pageSize 待加载范围的每页数量
     * @param observer Http响应
     */
    public void loadUserMembers(int userId, int type, int pageNo, int pageSize,
                                BaseObserver<Pagination<AchiveMemberInfo>> observer) {
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("userId", userId);
        reqData.put("type", type);
        reqData.put("pageNo", pageNo);
        reqData.put("pageSize", pageSize);

        // The full Pagination is delivered here, including its metadata, unlike the dashboard
        // loaders which keep only the list.
        HttpManager.getInstance().requestWithResult(service.getUserMemberList(HttpRequestFactory.newRequest(reqData)),
                observer);
    }

    /**
     * 加载用户的商品列表
     * @param userId 用户Id
     * @param type 待加载的商品状态
     * @param pageSize 每页数量
     * @param observer Http响应
     */
    public void loadUserGoods(int userId, int type, int pageNo, int pageSize,
                              BaseObserver<Pagination<AchieveGoodInfo>> observer) {
        // All values are ints, so the map is typed Map<String, Integer>; newRequest is called with
        // this type as well as with Map<String, Object> elsewhere in this class.
        Map<String, Integer> reqData = new HashMap<>();
        reqData.put("userId", userId);
        reqData.put("type", type);
        reqData.put("pageNo", pageNo);
        reqData.put("pageSize", pageSize);
        HttpManager.getInstance().requestWithResult(service.getUserGoodsList(HttpRequestFactory.newRequest(reqData)),
                observer);
    }

    /**
     * 加载用户的订单列表
     * @param userId 用户Id
     * @param provinceId 省份Id
     * @param startOrder 订单范围的起始值
     * @param endOrder 订单范围的中止值
     * @param observer Http响应
     */
    public void loadUserOrders(int userId, int provinceId, int startOrder, int endOrder,
                               BaseObserver<List<OrderInfo>> observer) {
        Map<String,Object> reqData = new HashMap<>();
        reqData.put("userId",userId);
        reqData.put("provinceId",provinceId);
        reqData.put("startOrder",startOrder);
        reqData.put("endOrder",endOrder);
        HttpRequest request = HttpRequestFactory.newRequest(reqData);

        // Both calls share one request; the single-order call only supplies the orderInProvince
        // value that is merged into the list below.
        Observable<HttpResult<OrderInfo>> pOrder = service.getMemberOrderForUser(request);
        Observable<HttpResult<List<OrderInfo>>> pOrderList = service.getMemberOrderForProvince(request);

        // Both results must succeed. If either fails, the observer receives an error carrying the
        // code and message of the first failed result.
        Observable<List<OrderInfo>> observable = Observable.zip(pOrder, pOrderList, (result, resultList) -> {
            // Example: if the single-order call returns orderInProvince 5 and the list has three
            // entries, only entry 0 gets 5 and entries 1 and 2 keep their own values. A null or
            // empty list is returned unchanged with nothing copied, so the observer may receive
            // null.
            if (result.isSuccess() && resultList.isSuccess()) {
                OrderInfo orderInfo = result.getData();
                List<OrderInfo> datas = resultList.getData();
                if (datas != null && !datas.isEmpty()) {
                    // This mutates the list object taken from the list result in place rather than
                    // building a new list.
                    datas.get(0).setOrderInProvince(orderInfo.getOrderInProvince());
                }
                return datas;

            } else if (!result.isSuccess()) {
                throw new ApiException(result.getCode(), result.getMessage());
            } else {
                throw new ApiException(resultList.getCode(), resultList.getMessage());
            }
        });

        // request is used because the zip function already unwraps both HttpResults into a plain
        // List<OrderInfo>.
        HttpManager.getInstance().request(observable, observer);
    }

    /**
     * 加载指定区域的订单列表
     * @param userId       所属用户Id
     * @param provinceId   所属省份
     * @param cityId       所在城市Id
     * @param regionId     所在区县Id
     * @param startAmount  订单范围的起始值
     * @param endAmount    订单范围的中止值
     * @param observer     Http响应
     */
    public void loadRegionOrders(int userId, int provinceId, int cityId, int regionId, int startAmount, int endAmount,
                                 BaseObserver<List<OrderInfo>> observer) {
        // The range arguments are sent under the keys startOrder and endOrder, the same keys the
        // other order loaders use. There is a single call with no merge, so orderInProvince is not
        // copied onto any entry here.
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("userId", userId);
        reqData.put("provinceId", provinceId);
        reqData.put("cityId", cityId);
        reqData.put("regionId", regionId);
        reqData.put("startOrder", startAmount);
        reqData.put("endOrder", endAmount);

        // Same endpoint as the list half of loadUserOrders and the order list in both dashboard
        // loaders, with city and region ids added.
        HttpManager.getInstance().requestWithResult(service.getMemberOrderForProvince(HttpRequestFactory.newRequest(reqData)),
                observer);

    }

    /**
     * 加载省级别的销售成就汇总信息
     * @param provinceId 省份Id
     * @param provinceName 省份名称
     * @param observer Http响应
     */
    public void loadProvinceSummary(int provinceId, String provinceName, BaseObserver<AchivementSummary> observer) {
        // Province-level summary: no userId is sent, only the province id and name.
        Map<String,Object> reqData = new HashMap<>();
        reqData.put("provinceId",provinceId);
        reqData.put("provinceName",provinceName);
        HttpRequest request = HttpRequestFactory.newRequest(reqData);
        HttpManager.getInstance().requestWithResult(service.getProvinceSummary(request),observer);
    }

    /**
     * 加载指定区级别的会员列表
     * @param userId     所属用户Id
     * @param provinceId 所在省范围Id
     * @param cityId     所在市范围Id
     * @param regionId   所在区范围Id
     * @param type       筛选类型
     * @param pageNo     页码数
     * @param pageSize   每页数量
     * @param observer   Http响应
     */
    public void loadRegionMembers(int userId, int provinceId, int cityId, int regionId, int type, int pageNo,
                                  int pageSize, BaseObserver<Pagination<AchiveMemberInfo>> observer) {
        // Uses the same endpoint as loadProvinceMembers; the two differ only in that this one also
        // sends userId, cityId and regionId.
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("userId", userId);
        reqData.put("provinceId", provinceId);
        reqData.put("cityId", cityId);
        reqData.put("regionId", regionId);
        reqData.put("type", type);
        reqData.put("pageSize", pageSize);
        reqData.put("pageNo", pageNo);

        HttpManager.getInstance().requestWithResult(service.getProvinceMemberList(HttpRequestFactory.newRequest(reqData)),
                observer);
    }

    /**
     * 加载指定省级别的会员列表
     */
    public void loadProvinceMembers(int provinceId, int type, int pageNo, int pageSize,
                                    BaseObserver<Pagination<AchiveMemberInfo>> observer) {
        // Omits userId, cityId and regionId. Insertion order in the HashMap has no meaning, so
        // pageSize before pageNo changes nothing.
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("provinceId", provinceId);
        reqData.put("type", type);
        reqData.put("pageSize", pageSize);
        reqData.put("pageNo", pageNo);

        HttpManager.getInstance().requestWithResult(service.getProvinceMemberList(HttpRequestFactory.newRequest(reqData)),
                observer);
    }

    /**
     * 加载区级别的商品列表
     * @param userId     所属用户id
     * @param provinceId 所在省范围Id
     * @param cityId     所在市范围Id
     * @param regionId   所在区范围Id
     * @param type       加载商品类型
     * @param pageNo     页码数
     * @param pageSize   每页数量
     * @param observer   Http响应
     */
    public void loadRegionGoods(int userId, int provinceId, int cityId, int regionId, int type, int pageNo,
                                int pageSize, BaseObserver<Pagination<AchieveGoodInfo>> observer) {
        // Shares getProvinceGoodsList with loadProvinceGoods and adds the user and the city and
        // region scope.
        Map<String, Integer> reqData = new HashMap<>();
        reqData.put("userId", userId);
        reqData.put("provinceId", provinceId);
        reqData.put("cityId", cityId);
        reqData.put("regionId", regionId);
        reqData.put("type", type);
        reqData.put("pageSize", pageSize);
        reqData.put("pageNo", pageNo);

        HttpManager.getInstance().requestWithResult(service.getProvinceGoodsList(HttpRequestFactory.newRequest(reqData)),
                observer);
    }

    /**
     * 加载省级别的商品列表
     */
    public void loadProvinceGoods(int provinceId, int type, int pageNo, int pageSize,
                                  BaseObserver<Pagination<AchieveGoodInfo>> observer) {
        // Province-only scope with the same endpoint as loadRegionGoods; the full Pagination is
        // delivered.
        Map<String, Integer> reqData = new HashMap<>();
        reqData.put("provinceId", provinceId);
        reqData.put("type", type);
        reqData.put("pageSize", pageSize);
        reqData.put("pageNo", pageNo);

        HttpManager.getInstance().requestWithResult(service.getProvinceGoodsList(HttpRequestFactory.newRequest(reqData)),
                observer);
    }

    /**
     * 加载用户汇总的订单列表
     */
    public void loadProvinceOrders(int userId, int provinceId, int startOrder, int endOrder,
                                   BaseObserver<List<OrderInfo>> observer) {

        // Same keys as loadUserOrders, but both calls below go to the goods-order endpoints
        // instead of the member-order ones.
        Map<String,Object> reqData = new HashMap<>();
        reqData.put("userId",userId);
        reqData.put("provinceId",provinceId);
        reqData.put("startOrder",startOrder);
        reqData.put("endOrder",endOrder);
        HttpRequest request = HttpRequestFactory.newRequest(reqData);

        Observable<HttpResult<OrderInfo>> pOrder = service.getGoodsOrderForUser(request);
        Observable<HttpResult<List<OrderInfo>>> pOrderList = service.getGoodsOrderForProvince(request);

        // This is the same merge as loadUserOrders but uses the goods-order endpoints. Both must
        // succeed or an error is delivered, and only the first element gets orderInProvince.
        Observable<List<OrderInfo>> observable = Observable.zip(pOrder, pOrderList, (result, resultList) -> {
            if (result.isSuccess() && resultList.isSuccess()) {
                OrderInfo orderInfo = result.getData();
                List<OrderInfo> datas = resultList.getData();
                if (datas != null && !datas.isEmpty()) {
                    datas.get(0).setOrderInProvince(orderInfo.getOrderInProvince());
                }
                return datas;

            } else if (!result.isSuccess()) {
                throw new ApiException(result.getCode(), result.getMessage());
            } else {
                throw new ApiException(resultList.getCode(), resultList.getMessage());
            }
        });

        // As in loadUserOrders, request is used because the zip function returns already-unwrapped
        // data.
        HttpManager.getInstance().request(observable, observer);

    }

    /**
     * 加载区级别的订单列表
     */
    public void loadRegionOrderList(int userId, int provinceId, int cityId, int regionId, int startAmount, int endAmount,
                                    BaseObserver<List<OrderInfo>> observer) {
        // Goods-order counterpart of loadRegionOrders: it makes one call with the area ids, does
        // no merge, and sends the range under startOrder and endOrder.
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("userId", userId);
        reqData.put("provinceId", provinceId);
        reqData.put("cityId", cityId);
        reqData.put("regionId", regionId);
        reqData.put("startOrder", startAmount);
        reqData.put("endOrder", endAmount);

        HttpManager.getInstance().requestWithResult(service.getGoodsOrderForProvince(HttpRequestFactory.newRequest(reqData)),
                observer);

    }

    /**
     * 获取"省级"地址列表
     * @param observer Http响应
     */
    public void loadProvinces(BaseObserver<List<LocationBean>> observer) {
        // The level is chosen by the string value of "type". Provinces need no parent, so no "pId"
        // key is sent.
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("type", "province");

        HttpRequest request = HttpRequestFactory.newRequest(reqData);

        HttpManager.getInstance().requestWithResult(service.getLocations(request), observer);
    }

    /**
     * 获取指定省份下的"市级"地址列表
     * @param observer Http响应
     */
    public void loadCities(String provinceId, BaseObserver<List<LocationBean>> observer) {
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("type", "city");
        // The parent id is a String under "pId", while the other loaders send province ids as ints
        // under "provinceId".
        reqData.put("pId", provinceId);

        HttpRequest request = HttpRequestFactory.newRequest(reqData);

        HttpManager.getInstance().requestWithResult(service.getLocations(request), observer);
    }

    /**
     * 获取指定城市下的"区级"地址列表
     * @param observer Http响应
     */
    public void loadRegions(String cityId, BaseObserver<List<LocationBean>> observer) {
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("type", "region");
        // Same pattern one level down: the city id becomes the parent "pId" and "type" selects the
        // region level.
        reqData.put("pId", cityId);

        HttpRequest request = HttpRequestFactory.newRequest(reqData);

        HttpManager.getInstance().requestWithResult(service.getLocations(request), observer);
    }

    /**
     * 获取当前用户所在地址的信息
     * @param observer Http响应
     */
    public void loadCurrentLocation(BaseObserver<AloneLocationBean> observer) {

        // newRequest is called with no map, so no parameters are sent for this lookup.
        HttpRequest request = HttpRequestFactory.newRequest();

        HttpManager.getInstance().requestWithResult(service.getAloneLocation(request), observer);
    }

}
