/*
 * Persists the user profile as Gson JSON under one key, plus a flag for whether the guide screen
 * was shown, in one preferences file.
 */
package com.velroza.yxb.prefs;

import android.content.Context;

import com.google.gson.Gson;
import com.velroza.yxb.bean.http.UserInfo;

/**
 * Description: 以json保存用户信息及引导页显示状态
 */
public class UserInfoPreference extends BasePreferences {

    private Gson gson;

    private final static String KEY_USER_INFO = "user_info";
    private final static String HAS_SHOW_GUIDE = "has_show_guide";

    public UserInfoPreference(Context context) {
        super(context, "user_info_preference");
        gson = new Gson();
    }

    public void saveUserInfo(UserInfo userInfo) {
        // 组成json然后保存键值对
        String json = gson.toJson(userInfo);
        putString(KEY_USER_INFO, json);
    }

    /**
     * An empty stored value, or text that Gson can't parse, yields a fresh UserInfo rather than an
     * exception, so callers get default fields when nothing readable is saved.
     */
    public UserInfo getUserInfo() {
        String str = getString(KEY_USER_INFO);
        UserInfo userInfo = null;
        if(str == null || "".equals(str)){
            userInfo = new UserInfo();
        }else {
            try {
                userInfo = gson.fromJson(str, UserInfo.class);
            }catch (Exception ex){
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    public void setGuideShown(boolean hasShowGuide) {
        putBoolean(HAS_SHOW_GUIDE, hasShowGuide);
    }

    /**
     * Defaults to false until setGuideShown writes the flag.
     */
    public boolean isGuideShown() {
        return getBoolean(HAS_SHOW_GUIDE, false);
    }
}
