/*
 * Unwraps an HttpResult envelope: success yields its data, and failure becomes an exception that
 * ends the stream.
 */
package com.velroza.yxb.http;

import com.velroza.yxb.bean.http.HttpResult;

import io.reactivex.functions.Function;

/**
 * @description: 对服务器返回的数据进行基础解析，统一过滤请求状态
 */
public class HttpResultFunction<T> implements Function {

    @Override
    public Object apply(Object response) throws ApiException, TokenExpireException {
        HttpResult<T> result = (HttpResult<T>) response;
        return extractData(result);
    }

    public T extractData(HttpResult<T> result) throws ApiException, TokenExpireException {
        //判断是否请求成功
        if (result.isSuccess()){
            return result.getData();
        }else if(result.isTokenExpire()){//凭证过期
            throw new TokenExpireException(result.getCode(), result.getMessage());
        }else {
            throw new ApiException(result.getCode(), result.getMessage());
        }
    }
}
