/*
 * Base view model for a screen, built from either an Activity context or a Fragment. On top of
 * BasePresenter it adds a loading dialog, shortcuts to the hosting activity's intent, result and
 * finish, and a runtime-permission flow. The dialog exists only after onCreate, so showLoading and
 * hideLoading do nothing before then. Permission requests end in onPermissionsGranted or
 * onPermissionsDenied, either directly or after the system answers through
 * onRequestPermissionsResult.
 */
package com.velroza.yxb.ui.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.velroza.yxb.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseViewModel extends BasePresenter {

    protected final Context context;
    /**
     * Null when the view model is built from a Context.
     */
    protected final Fragment fragment;
    private LoadingDialog loadingDialog;

    public BaseViewModel(Context context) {
        this.context = context;
        this.fragment = null;
    }

    public BaseViewModel(Fragment fragment) {
        this.fragment = fragment;
        // Taken from the fragment at construction; it is null if the fragment has no activity yet,
        // and the context != null checks below then skip their work.
        this.context = fragment.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(context);
    }

    public Activity getActivity(){
        // Assumes the context is an Activity; any other Context makes this cast throw
        // ClassCastException.
        return (Activity) context;
    }

    public void showLoading(){
        // The isShowing checks make repeated calls harmless.
        if (loadingDialog != null && !loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    public void hideLoading(){
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * 获取启动Activity的intent对象
     */
    public Intent getIntent(){
        Intent intent = null;
        if (context != null){
            intent = getActivity().getIntent();
        }
        return intent;
    }

    public void setResultCode(int resultCode){
        if (context != null){
            getActivity().setResult(resultCode);
        }
    }

    public void setResult(int resultCode, Intent data){
        if (context != null){
            getActivity().setResult(resultCode, data);
        }
    }

    public void finishActivity(){
        if (context != null){
            getActivity().finish();
        }
    }

    /**
     * 请求系统权限
     * @param requestMAP 请求码
     */
    protected void requestPermissions(final String[]permissions, final int requestMAP){
        if (context == null) return;
        // A null or empty array only shows a toast, and neither callback runs.
        if (permissions == null || permissions.length == 0){
            Toast.makeText(context, "The request permission array is null", Toast.LENGTH_SHORT).show();
            return;
        }
        //API-23之前的版本不需要做权限处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before Android 6.0 permissions are granted at install time, so all of them are
            // reported granted at once.
            onPermissionsGranted(requestMAP, Arrays.asList(permissions));
        } else {
            Activity activity = getActivity();
            List<String> requestPermissions = new ArrayList<>();
            // Only permissions not yet granted are requested. For example, asking for CAMERA and
            // LOCATION when CAMERA is already granted requests just LOCATION.
            for (String permission : permissions) {
                //遍历权限列表，判断是否具有某项权限，若否，则将其存入待请求权限列表中
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions.add(permission);
                }
            }
            //若待请求权限列表不空，则说明当前有该项权限未授权，请求权限；反之，权限已授权
            if (!requestPermissions.isEmpty()) {
                ActivityCompat.requestPermissions(activity,
                        requestPermissions.toArray(new String[requestPermissions.size()]), requestMAP);
            } else {
                // When all are already granted, the full list goes to onPermissionsGranted without
                // asking the system.
                onPermissionsGranted(requestMAP, Arrays.asList(permissions));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted, and it triggers neither callback.
        if (grantResults != null && grantResults.length > 0) {
            List<String> grantedPermissions = new ArrayList<>();
            List<String> deniedPermissions = new ArrayList<>();
            // Splits the results by grant state. In the example above, a denied LOCATION calls
            // only onPermissionsDenied with [LOCATION], since CAMERA was never part of this
            // request.
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                //遍历权限，区分已授权和未授权的权限
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                } else {
                    grantedPermissions.add(permission);
                }
            }

            if (!grantedPermissions.isEmpty()) {
                onPermissionsGranted(requestCode, grantedPermissions);
            }
            if (!deniedPermissions.isEmpty()) {
                onPermissionsDenied(requestCode, deniedPermissions);
            }
        }
    }

    protected void onPermissionsGranted(int requestCode, List<String> permissions) {
    }

    protected void onPermissionsDenied(int requestCode, List<String> permissions) {
    }
}
