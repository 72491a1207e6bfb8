/*
 * Declares the Retrofit call that POSTs a request body to product/getProductList and emits the
 * wrapped product list through an RxJava Observable.
 */
package com.velroza.yxb.biz.product.api;

import com.velroza.yxb.bean.http.EarningsProductVoBean;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import java.util.List;

public interface ProductApi {
    @POST("product/getProductList")
    Observable<HttpResult<List<EarningsProductVoBean>>> fetchProductList(@Body HttpRequest request);
}
