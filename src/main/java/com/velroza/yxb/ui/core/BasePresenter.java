/*
 * Base for screen logic, with empty lifecycle hooks for subclasses to override and a
 * CompositeDisposable that tracks Rx subscriptions between onCreate and onDestroyView or
 * onDestroy.
 */
package com.velroza.yxb.ui.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 基础presenter，可定义通用的一些方法，如处理Activity内事件方法，Rx订阅管理等
 */
public class BasePresenter {

    private CompositeDisposable disposables;

    public void onCreate(Bundle savedInstanceState) {
        // The composite is created only once, so a repeated onCreate keeps the earlier
        // subscriptions.
        if (disposables == null){
            disposables = new CompositeDisposable();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onNewIntent(Intent intent) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroyView() {
        if (disposables != null){
            // clear disposes every tracked subscription; setting the field to null then stops
            // tracking until the next onCreate.
            disposables.clear();
            disposables = null;
        }
    }

    public void onDestroy() {
        if (disposables != null){
            disposables.clear();
            disposables = null;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // false tells the caller the key event was not consumed.
        return false;
    }

    public void onAttach(Context context) {
    }

    public void onResume() {
    }

    public void onBackPressed() {
    }

    public void onShown() {
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDetach() {
    }

    /**
     * 添加Rx订阅
     */
    public void addDisposable(Disposable disposable){
        // Outside the window from onCreate to destroy, the disposable is not tracked, so this
        // presenter will never dispose it.
        if (disposables != null){
            disposables.add(disposable);
        }

    }

    /** 系统权限处理基类方法 **/
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){

    }


}
