/*
 * Stores the access token and refresh token in their own preferences file; only the access token
 * is read back here.
 */
package com.velroza.yxb.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velroza.yxb.bean.http.TokenInfoBean;

/**
 * Description: token及refresh token的本地保存
 */
public class TokenPreference extends BasePreferences {

    private final static String KEY_TOKEN = "token";
    private final static String KEY_REFRESH_TOKEN = "refresh_token";

    public TokenPreference(Context context) {
        super(context, "token_preference");

    }

    /**
     * Both values go into one edit, which apply writes asynchronously.
     */
    public void saveToken(TokenInfoBean bean) {
        SharedPreferences.Editor editor = preferences.edit();
        if (editor != null) {
            editor.putString(KEY_TOKEN, bean.getToken());
            editor.putString(KEY_REFRESH_TOKEN, bean.getRefreshToken());
            editor.apply();
        }
    }

    /**
     * Clears every key in this file, not just the two token keys.
     */
    public void clearToken() {
        SharedPreferences.Editor editor = preferences.edit();
        if (editor != null) {
            editor.clear();
            editor.apply();
        }
    }

    public String getToken() {
        return getString(KEY_TOKEN);
    }
}
