/*
 * Runs the splash screen. It asks for external-storage write permission as soon as it is built.
 * When that is granted, it sets up the crash handler and posts a message that fires one second
 * later. The handler then picks the next page: the guide page if the guide has not been shown,
 * else the home page when logged in (passing on any push payload from the launching intent), else
 * login, and then finishes the splash. Denial closes the splash at once, and onDestroy drops a
 * message that is still pending.
 */
package com.velroza.yxb.biz.login.page;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.CrashHandler;
import com.velroza.yxb.bean.http.PushExtraInfo;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.util.AppUtils;

import java.util.List;

/**
 * 描述：启动界面
 */
public class SplashViewModel extends BaseViewModel {


    private UserInfoPreference preferenceStore;

    @SuppressLint("HandlerLeak")
    private Handler navigationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (preferenceStore.isGuideShown()) {
                    if (AppUtils.isLoggedIn(context)) {
                        // 取出推送消息（如有）并传给首页
                        Intent intent2 = getIntent();
                        // info stays null when there is no launching intent, so the home page then
                        // receives a null notification_message.
                        PushExtraInfo info = null;
                        if (intent2 != null) {
                            info = intent2.getParcelableExtra("notification_message");
                        }
                        ARouter.getInstance().build("/home/MainActivity")
                                .withParcelable("notification_message", info)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                } else {
                    ARouter.getInstance().build("/login/GuideActivity").navigation();
                }
                finishActivity();
            }
        }
    };

    public SplashViewModel(Context context) {
        super(context);
        requestStoragePermission();
        // preferenceStore is assigned after the permission request, but only the handler reads it,
        // and the handler runs a full second after the grant.
        preferenceStore = new UserInfoPreference(context);
    }

    /**
     * 请求读写文件权限
     */
    private void requestStoragePermission() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
    }

    @Override
    protected void onPermissionsGranted(int requestCode, List<String> permissions) {
        super.onPermissionsGranted(requestCode, permissions);
        if (requestCode == 1000) {
            // 文件读写权限已经获取
            CrashHandler crashHandler = CrashHandler.getInstance();
            crashHandler.init(context);

            // 延时1秒进入其他页面
            navigationHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    protected void onPermissionsDenied(int requestCode, List<String> permissions) {
        super.onPermissionsDenied(requestCode, permissions);
        if (requestCode == 1000) {
            finishActivity();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing message 1 stops the handler from opening a page and finishing after this screen
        // is already gone.
        if (navigationHandler != null && navigationHandler.hasMessages(1)) {
            navigationHandler.removeMessages(1);
        }
    }
}
