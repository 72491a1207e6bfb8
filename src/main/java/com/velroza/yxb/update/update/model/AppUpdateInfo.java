/*
 * Copies the new-version fields out of an AppUpdateVOBean once, in the constructor, and offers
 * them through getters only, so an instance keeps the values the bean held when it was built.
 */
package com.velroza.yxb.update.update.model;

import com.velroza.yxb.bean.http.AppUpdateVOBean;

/**
 * 新版本信息
 */
public class AppUpdateInfo {

    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String updateContent;
    private boolean force;

    /**
     * Reads every field from the bean at once; a null bean throws NullPointerException here.
     */
    public AppUpdateInfo(AppUpdateVOBean bean) {
        versionCode = bean.getVersionCode();
        versionName = bean.getVersionName();
        downloadUrl = bean.getDownloadUrl();
        updateContent = bean.getUpdateContent();
        force = bean.isForceUpdate();
    }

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

    public boolean isForce() {
        return force;
    }
}
