/*
 * Wraps GoodsApi endpoints created through HttpManager. Each method wraps its parameters with
 * HttpRequestFactory.newRequest and hands the resulting call, with the caller's observer, to
 * HttpManager.requestWithResult. Detail loads send sgId in a one-entry map, search sends the
 * caller's params, and category loading sends no parameters.
 */
package com.velroza.yxb.biz.specialproduct.repository;

import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.bean.http.DistrictGoodsVO;
import com.velroza.yxb.bean.http.GoodsCateResultBean;
import com.velroza.yxb.bean.http.GoodsListRequestParams;
import com.velroza.yxb.bean.http.GoodsSearchResultVO;
import com.velroza.yxb.biz.specialproduct.api.GoodsApi;
import com.velroza.yxb.util.HttpRequestFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品Repository
 */

public class GoodsRepository {

    private GoodsApi api;

    /**
     * Each GoodsRepository instance creates its own GoodsApi through HttpManager.
     */
    public GoodsRepository() {
        api = HttpManager.getInstance().create(GoodsApi.class);
    }

    /**
     * 加载商品详情
     */
    public void loadDistrictGoods(int sgId, BaseObserver<DistrictGoodsVO> observer) {
        Map<String, Integer> params = new HashMap<>();
        params.put("sgId", sgId);
        HttpManager.getInstance().requestWithResult(api.getGoodsDetail(HttpRequestFactory.newRequest(params)), observer);
    }

    public void searchGoods(GoodsListRequestParams params, BaseObserver<GoodsSearchResultVO> observer) {
        HttpManager.getInstance().requestWithResult(api.getGoodsList(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * 获取商品类目
     */
    public void loadCategories(BaseObserver<GoodsCateResultBean> observer) {
        // Category loading calls getRotationList with a parameterless request.
        HttpManager.getInstance().requestWithResult(api.getRotationList(HttpRequestFactory.newRequest())
, observer);
    }
}
