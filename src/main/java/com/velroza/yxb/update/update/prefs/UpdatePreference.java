/*
 * Keeps one process-wide preference store, passing the name update_preference to BasePreferences,
 * and reads string values through the preferences field it inherits.
 */
package com.velroza.yxb.update.update.prefs;

import android.content.Context;

import com.velroza.yxb.prefs.BasePreferences;

/**
 * 版本更新的本地记录: "download_file_path" 下载好的安装包路径, "version_isforce" 是否强制更新
 */
public class UpdatePreference extends BasePreferences {

    public static final String KEY_DOWNLOAD_FILE_PATH = "download_file_path";
    public static final String KEY_VERSION_ISFORCE = "version_isforce";

    private static UpdatePreference instance;

    private UpdatePreference(Context context) {
        super(context, "update_preference");
    }

    /**
     * Synchronized so two first calls at once cannot build two instances; later calls ignore their
     * context, and the instance holds the application context rather than the one passed in.
     */
    public static synchronized UpdatePreference getInstance(Context context) {
        if (instance == null) {
            instance = new UpdatePreference(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
