/*
 * Controls the main screen. It swaps fragments inside the fl_content container, exits only on a
 * second back press within two seconds, and runs a silent update check through AppUpdater whose
 * lifecycle follows this presenter's resume and destroy. switchFragment casts the context to
 * FragmentActivity, so this presenter must be built with one.
 */
package com.velroza.yxb.biz.home.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.update.update.AppUpdater;
import com.velroza.yxb.update.update.listener.AppUpdateCallback;
import com.velroza.yxb.update.update.model.AppUpdateInfo;

public class MainPresenter extends BaseViewModel {

    /**
     * The fragment shown last; the next switch hides it.
     */
    private Fragment currentFragment;
    /**
     * Time of the last back press that showed the exit toast, in milliseconds; 0 until the first
     * press.
     */
    private long lastBackPressTime;
    private AppUpdater updateManager;

    public MainPresenter(Context context) {
        super(context);
        updateManager = new AppUpdater(this.context, this);
    }

    /**
     * 切换Fragment
     *
     * @param clazzName
     */
    public void switchFragment(String clazzName) {
        FragmentManager fm = ((FragmentActivity)context).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        Fragment fragment = fm.findFragmentByTag(clazzName);
        if (fragment == null) {
            fragment = Fragment.instantiate(context, clazzName);
            transaction.add(R.id.fl_content, fragment, clazzName);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }


    /**
     * 双击退出
     */
    public void exitOnDoubleBack() {
        long now = System.currentTimeMillis();
        // The window is 2000 ms; e.g. presses at 0 and 1500 finish the activity, while presses at
        // 0 and 2500 show the toast again and restart the window from 2500.
        if (now - lastBackPressTime > 2000) {
            Toast.makeText(context, R.string.click_again_exit, Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        } else {
            finishActivity();
        }
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        startUpdateCheck();

    }

    /**
     * 启动更新检查
     */
    private void startUpdateCheck() {
        updateManager.setCallback(new AppUpdateCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onUpdateAvailable(AppUpdateInfo updateInfo) {

            }

            @Override
            public void onResult(boolean isSuccess) {

            }
        });
        updateManager.setSilent(true);
        updateManager.startCheck(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the updater that the screen is in the foreground again.
        updateManager.setResumed(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The updater is released with the context it was built with, and only when that context
        // is still present.
        if (context != null)
            updateManager.release(context);
    }

}
