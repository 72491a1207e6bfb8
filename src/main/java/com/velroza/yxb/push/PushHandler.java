/*
 * Turns the extra JSON carried by a push message into a PushExtraInfo and acts on it: one business
 * code forces a logout, and an opened notification leads to a page. PushReceiver calls parseExtra
 * first and passes its result to handleBusinessCode or handleOpen.
 */
package com.velroza.yxb.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velroza.yxb.bean.http.PushExtraInfo;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.util.NavigationHelper;
import com.sollavex.kkmy.util.Logger;

import java.util.HashMap;

public class PushHandler {
    private static final String TAG = PushHandler.class.getSimpleName();

    /**
     * Returns a fresh, empty PushExtraInfo instead of parsing when extras is null or empty. If
     * fastjson throws, the failure is only logged and the empty object is returned.
     */
    PushExtraInfo parseExtra(String extras) {
        PushExtraInfo pushExtraInfo = new PushExtraInfo();
        if (TextUtils.isEmpty(extras)) {
            return pushExtraInfo;
        }

        try {
            pushExtraInfo = JSON.parseObject(extras, PushExtraInfo.class);
        } catch (Exception e) {
            Logger.info(TAG, "推送Extra数据 : " + extras, e);
        }
        return pushExtraInfo;
    }

    void handleBusinessCode(PushExtraInfo pushExtraInfo) {
        // Only the code "001" has an effect. Because equals is called on the literal, a null
        // business code is ignored rather than throwing.
        if ("001".equals(pushExtraInfo.getBusinessCode())) {
            NavigationHelper.logout();
        }
    }

    /**
     * 点击通知后跳转，未登录时不处理
     *
     * @param context
     * @param extraInfo
     */
    void handleOpen(Context context, PushExtraInfo extraInfo) {
        if (!AppUtils.isLoggedIn(context)) {
            return;
        }

        openPage(context, extraInfo);
    }

    private void openPage(Context context, PushExtraInfo extraInfo) {
        String pageUri = extraInfo.getPageUri();
        if (TextUtils.isEmpty(pageUri)) {
            return;
        }
        // In the foreground, pageUri opens directly. Otherwise the welcome screen is started with
        // the whole extraInfo under the key notification_message, and pageUri is not opened here.
        if (AppUtils.isAppOnTop(context, context.getPackageName())) { //在前台
            NavigationHelper.navigate(pageUri, extraInfo.getPageParam(), Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("notification_message", extraInfo);
            NavigationHelper.navigate("/login/WelcomeActivity", params, Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
    }
}
