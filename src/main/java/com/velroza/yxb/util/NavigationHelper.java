/*
 * Wraps ARouter navigation. Each public navigate overload turns its parameters, given as a JSON
 * string or as a map, into a set of entries, then hands them to one private method. That method
 * builds a Postcard, copies each value with its typed setter, picks the launch flags and starts
 * the route. Routes are started from the application context, which is not an Activity, so Android
 * needs FLAG_ACTIVITY_NEW_TASK in the flags; the two-argument overload supplies it. The logout
 * methods send a logout broadcast, clear the stored token and open the login route with the back
 * stack cleared.
 */
package com.velroza.yxb.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.velroza.yxb.YXBApplication;
import com.velroza.yxb.prefs.TokenPreference;
import com.sollavex.kkmy.util.Logger;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 此工具对ARouter进行一次封装, 简化使用过程
 */

public class NavigationHelper {

    /**
     * 通过ARouter进行路由导航
     *
     * @param path       目标地址
     * @param paramsJson 参数对象 JSON 格式
     */
    public static void navigate(String path, String paramsJson) {
        navigate(path, paramsJson, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void navigate(String path, String paramsJson, int flag) {
        // A JSON string that is empty or cannot be parsed still navigates, just without arguments.
        navigate(path, parseParams(paramsJson), flag);
    }

    /**
     * 通过ARouter进行页面跳转
     *
     * @param path   目标地址
     * @param params 跳转所需参数
     * @param flag   Intent 标志
     */
    public static void navigate(String path, Map<String, Object> params, int flag) {
        navigate(path, params != null ? params.entrySet() : null, flag);
    }

    private static void navigate(String path, Set<Map.Entry<String, Object>> params, int flag) {
        // A null or empty path does nothing. Null params skip the argument copy, but the route
        // still opens.
        if (TextUtils.isEmpty(path)) return;

        Postcard postcard = ARouter.getInstance().build(path);
        if (params != null) {
            putArguments(params, postcard);
        }

        // 主页使用固定的启动标志
        if ("/home/MainActivity".equals(path)) {
            // For the main page the caller's flag is ignored: SINGLE_TOP with CLEAR_TOP reuses a
            // running instance and removes the activities above it.
            postcard.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            postcard.withFlags(flag);
        }

        postcard.navigation(YXBApplication.getInstance().getApplicationContext());
    }


    /**
     * 注销登录
     */
    public static void logout() {
        // The steps run in order: broadcast, clear the token, then open login with CLEAR_TOP, so
        // activities above an existing login page are removed.
        Context context = YXBApplication.getInstance().getApplicationContext();
        context.sendBroadcast(new Intent("USERS_LOGIN_OUT"));
        new TokenPreference(context).clearToken();

        ARouter.getInstance().build("/login/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).navigation(context);
    }

    /**
     * Same steps as logout(), but it also passes the given value to the login page under the key
     * exit.
     */
    public static void logout(boolean exit) {
        Context context = YXBApplication.getInstance().getApplicationContext();
        context.sendBroadcast(new Intent("USERS_LOGIN_OUT"));
        new TokenPreference(context).clearToken();

        ARouter.getInstance().build("/login/LoginActivity")
              .withBoolean("exit", exit)
              .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
              .navigation(context);
    }

    /**
     * 对 ARouter 中的 Postcard 进行参数设置
     *
     * @param params   将要跳转的参数
     * @param postcard 负责页面跳转的对象
     */
    private static void putArguments(Set<Map.Entry<String, Object>> params, Postcard postcard) {
        // Boxed types and String are checked before Serializable, because they are Serializable
        // too and would otherwise all go through withSerializable. A class that is both
        // Serializable and Parcelable is sent as Serializable. Null values, and values that match
        // no branch, are dropped without notice.
        for (Map.Entry<String, Object> param : params) {
            String key = param.getKey();
            Object value = param.getValue();

            if (value instanceof Integer) {
                postcard.withInt(key, (Integer) value);

            } else if (value instanceof String) {
                postcard.withString(key, (String) value);

            } else if (value instanceof Double) {
                postcard.withDouble(key, (Double) value);

            } else if (value instanceof Float) {
                postcard.withFloat(key, (Float) value);

            } else if (value instanceof Long) {
                postcard.withLong(key, (Long) value);

            } else if (value instanceof Boolean) {
                postcard.withBoolean(key, (Boolean) value);

            } else if (value instanceof Serializable) {
                postcard.withSerializable(key, (Serializable) value);

            } else if (value instanceof Parcelable) {
                postcard.withParcelable(key, (Parcelable) value);
            }
        }
    }


    /************************* 将 JSON 参数解析为键值对 ************** */

    private static Set<Map.Entry<String, Object>> parseParams(String paramsJson) {
        JSONObject jsonObject;
        Set<Map.Entry<String, Object>> entrys = new HashSet<>();
        // Returns an empty set for empty input, and also when parsing throws, for example on a
        // JSON array.
        if (TextUtils.isEmpty(paramsJson)) return entrys;
        try {
            jsonObject = JSONObject.parseObject(paramsJson);
            // Renames the key, so {"title":"Help"} becomes {"titleStr":"Help"}.
            if (jsonObject.containsKey("title")) {
                String title = jsonObject.getString("title");
                jsonObject.remove("title");
                jsonObject.put("titleStr", title);
            }
            if (jsonObject.containsKey("hasTitle")) {
                String hidenav = jsonObject.getString("hasTitle");
                jsonObject.remove("hasTitle");
                // Inverts the value into hideNav: only the text "1" gives false, and any other
                // value, such as 0 or true, gives true.
                jsonObject.put("hideNav", !"1".equals(hidenav));
            }
            entrys = jsonObject.entrySet();
        } catch (Exception e) {
            Logger.error("OpenActivityUtils", e.getMessage());
        }
        return entrys;
    }


}
