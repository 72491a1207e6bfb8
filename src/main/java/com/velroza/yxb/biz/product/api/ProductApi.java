package com.velroza.yxb.biz.product.api;

import com.velroza.yxb.bean.http.EarningsProductVoBean;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;

import c.c.a_2;
import c.c.o;

import io.a.e_2;

import java.util.List;

public interface ProductApi {
    /**
     * Fetches every product in one call; ProductRepository supplies a request built by
     * HttpRequestFactory.
     */
    @o(a = "product/getProductList")
    e_2<HttpResult<List<EarningsProductVoBean>>> fetchProductList(@a_2 HttpRequest request);
}
