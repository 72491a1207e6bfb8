package com.velroza.yxb.update.update.callback;

import com.velroza.yxb.update.update.model.AppUpdateInfo;

/**
 * AppUpdater.checkUpdate 的检查过程回调
 */
public interface AppUpdateCallback {

    /** 开始检查 */
    void onChecking();

    /** 检查成功, isNeedUpdate 表示服务器是否有更新的版本 */
    void onCheckResult(boolean isNeedUpdate);

    /** 服务器有更新的版本 */
    void onUpdateInfo(AppUpdateInfo updateInfo);
}
