/*
 * Builds each outgoing HttpRequest: a head with device and app details, a serial number taken from
 * the clock, the stored login token, a body, and a short signature over the head and the body. The
 * head values and the token are read through the YXBApplication singleton, so the application must
 * be set up before any request is made.
 */
package com.velroza.yxb.util;

import android.os.Build;

import com.velroza.yxb.YXBApplication;
import com.velroza.yxb.bean.http.Head;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.prefs.TokenPreference;
import com.google.gson.Gson;
import com.sollavex.kkmy.util.HashUtils;
import com.sollavex.kkmy.util.ScreenUtils;

/**
 * 用于创建 HttpRequest
 */
public class HttpRequestFactory {

    public static <T> HttpRequest<T> newRequest() {
        return newRequest(null);
    }

    /**
     * Order matters here: the head's sn and token and the body must be final before buildSign
     * runs, because the sign covers their JSON. Changing any of them afterwards leaves the sign
     * stale.
     */
    public static <T> HttpRequest<T> newRequest(T body) {
        // A request in flight is written out later on an io thread, so each call gets its own.
        HttpRequest request = new HttpRequest();

        Head head = request.getHead();
        if(head == null) {
            head = createHead();
            request.setHead(head);
        }

        // The time in milliseconds serves as the serial number, so two requests built in the same
        // millisecond share it.
        head.setSn(String.valueOf(System.currentTimeMillis()));
        head.setToken(getToken());
        // 空 body 用空对象代替
        if (body == null) {
            request.setBody(new Object());
        } else {
            request.setBody(body);
        }
        request.setSign(buildSign(head, request.getBody()));
        return request;
    }


    private static Head createHead() {
        Head head = new Head();
        head.setAppId(12);
        head.setAppVersion(ScreenUtils.getVersionName(YXBApplication.getInstance().getApplicationContext()));
        head.setImei(AppUtils.getAndroidId(YXBApplication.getInstance().getApplicationContext()));
        head.setSysType("Android");
        head.setSysVersion(Build.VERSION.RELEASE);
        head.setDeviceName(Build.MODEL);
        head.setDeviceProduct(Build.BRAND);
        head.setHttps(1);
        return head;
    }

    /**
     * 生成 sign 参数
     * @param body 报文体数据
     * @return sign 数据
     */
    private static String buildSign(Head head, Object body) {
        Gson gson = new Gson();
        String headStr = gson.toJson(head);
        String bodyStr = gson.toJson(body);
        // Hashes the head JSON, the body JSON and a fixed salt in that order, then keeps only the
        // last eight characters. Gson decides the JSON text, so a field added to Head changes the
        // sign.
        String source = HashUtils.hash(headStr + bodyStr + "SIGN_SALT");
        return source.substring(source.length() - 8);
    }

    private static String getToken() {
        return new TokenPreference(YXBApplication.getInstance().getApplicationContext()).getToken();
    }
}
