/*
 * Base for the app's named preference files: each subclass opens one private SharedPreferences
 * file by name and stores strings and booleans through these helpers. Writes go through commit, so
 * they reach disk before the call returns.
 */
package com.velroza.yxb.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description: 应用配置基类
 */
public class BasePreferences {
    protected SharedPreferences preferences;

    /**
     * Fails at once on a null context rather than at the first read or write.
     */
    public BasePreferences(Context context, String name) {
        if (context == null) {
            throw new NullPointerException("context is null!");
        }
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {

        SharedPreferences.Editor editor = preferences.edit();
        if (editor != null){
            editor.putString(key, value).commit();
        }

    }

    /**
     * A missing key reads as an empty string, not null.
     */
    public String getString(String key) {
        return preferences != null ? preferences.getString(key, "") : "";
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (editor != null){
            editor.putBoolean(key, value).commit();
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences != null ? preferences.getBoolean(key, defaultValue) : defaultValue;
    }

    /**
     * Throws rather than doing nothing when no preferences object is held.
     */
    public void removeKey(String key) {
        if (preferences != null) {
            preferences.edit().remove(key).commit();
        } else {
            throw new NullPointerException("SharedPreferences is null!");
        }
    }

}
