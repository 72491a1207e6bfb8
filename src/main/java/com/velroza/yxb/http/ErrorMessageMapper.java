/*
 * Translates any Throwable raised by a request into an ApiException with a code and a user-facing
 * message, choosing by exception type.
 */
package com.velroza.yxb.http;

import retrofit2.HttpException;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * @description: 网络请求错误信息映射
 */
public class ErrorMessageMapper {

    public static ApiException toApiException(Throwable throwable){

        // Defaults: code -1 and a generic message, which are kept when no branch below matches.
        int code = -1;
        String errorMsg = "未知错误";
        if (throwable instanceof ApiException){//服务器返回的错误
            ApiException e = (ApiException) throwable;
            code = e.getCode();
            errorMsg = e.getMessage();
        }else if(throwable instanceof HttpException){//HTTP错误
            HttpException e = (HttpException) throwable;
            // The HTTP status becomes the code, so a 500 response yields code 500 with a fixed
            // message.
            code = e.code();
            errorMsg = "亲，服务器开小差了，请稍后再试";
        }else if (throwable instanceof SocketTimeoutException){
            errorMsg = "亲，网络连接超时喽，请检查网络设置";
        }else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            errorMsg = "亲，服务器开小差了，请稍后再试";
        }else if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException){
            errorMsg = throwable.getMessage();
        }else if (throwable instanceof UnknownServiceException){
            errorMsg = "未知的服务器错误";
        }else if (throwable instanceof IOException){
            errorMsg = "没有网络，请检查网络连接";
        }else if(throwable instanceof TokenExpireException){//凭证失效
            // Token expiry keeps its own code, so the code reaches showError unchanged.
            code = ((TokenExpireException) throwable).getCode();
            errorMsg = throwable.getMessage();
        }

        return new ApiException(code, errorMsg);
    }
}
