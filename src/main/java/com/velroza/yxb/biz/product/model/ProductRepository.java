/*
 * Fetches the product list: a request built by HttpRequestFactory is sent through the ProductApi
 * call, and HttpManager delivers the result to the caller's observer. Each repository instance
 * creates its own ProductApi when constructed.
 */
package com.velroza.yxb.biz.product.model;

import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.bean.http.EarningsProductVoBean;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.biz.product.api.ProductApi;
import com.velroza.yxb.util.HttpRequestFactory;

import java.util.List;

public class ProductRepository {
    private ProductApi api=HttpManager.getInstance().create(ProductApi.class);

    public void loadProducts(BaseObserver<List<EarningsProductVoBean>> observer){
        HttpRequest request = HttpRequestFactory.newRequest();
        HttpManager.getInstance().requestWithResult(api.fetchProductList(request),observer);

    }
}
