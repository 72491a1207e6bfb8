package com.velroza.yxb.update.update.listener;

import com.velroza.yxb.update.update.model.AppUpdateInfo;

/**
 * AppUpdater.startCheck 的检查过程回调 (AppUpdater.setCallback)
 */
public interface AppUpdateCallback {

    /** 开始检查 */
    void onStart();

    /** 服务器有更新的版本 */
    void onUpdateAvailable(AppUpdateInfo updateInfo);

    /** 检查结束, isSuccess 为 false 表示请求失败 */
    void onResult(boolean isSuccess);
}
