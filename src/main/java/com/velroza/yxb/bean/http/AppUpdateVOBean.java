/*
 * Holds the newest app version from the server: its code and name, where to download it and what
 * changed.
 */
package com.velroza.yxb.bean.http;

/**
 * 服务器返回的最新版本信息
 */
public class AppUpdateVOBean {

    /**
     * An int, so it can be compared with the installed app's version code.
     */
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String updateContent;
    /**
     * 是否强制更新
     */
    private boolean forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
