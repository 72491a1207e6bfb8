/*
 * A check runs as one request through UpdateRepository. On success the server's version code is
 * compared with the installed one, both callbacks are told the result, the forced flag is stored,
 * and the update dialog is shown at once or parked until setResumed(true). Confirming the dialog
 * downloads the package on an IO thread with OkHttp, records its path and hands it to AppUtils for
 * installation. Loading, toasts and finishing the page go through the BaseViewModel, which also
 * receives the download's disposable; release drops the dialog, the parked update, the download
 * and both callbacks.
 */
package com.velroza.yxb.update.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.velroza.yxb.bean.http.AppUpdateVOBean;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.update.UpdateDialog;
import com.velroza.yxb.update.repository.UpdateRepository;
import com.velroza.yxb.update.update.listener.AppUpdateCallback;
import com.velroza.yxb.update.update.model.AppUpdateInfo;
import com.velroza.yxb.update.update.prefs.UpdatePreference;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.util.StorageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新: 向服务器查询最新版本, 有新版本时弹出更新对话框, 下载安装包后安装
 */
public class AppUpdater {

    private final Context context;
    private final BaseViewModel viewModel;
    private final UpdateRepository repository = new UpdateRepository();

    /**
     * Gets onStart, onUpdateAvailable and onResult(true or false) from startCheck.
     */
    private AppUpdateCallback callback;
    /**
     * Set by checkUpdate; gets onChecking, onCheckResult and onUpdateInfo, and no call at all when
     * the request fails.
     */
    private com.velroza.yxb.update.update.callback.AppUpdateCallback checkCallback;

    /**
     * Silent checks show neither the loading dialog nor request errors; the update dialog still
     * shows when a newer version exists.
     */
    private boolean silent = false;
    /**
     * An update found while the page is not resumed waits in pendingInfo until setResumed(true).
     */
    private boolean resumed = true;
    /**
     * Only the most recent parked update is kept; a later one overwrites it.
     */
    private AppUpdateInfo pendingInfo;

    private UpdateDialog dialog;
    /**
     * Kept so release can cancel a download that is still running.
     */
    private Disposable download;

    public AppUpdater(Context context, BaseViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    public void setCallback(AppUpdateCallback callback) {
        this.callback = callback;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
        if (resumed && pendingInfo != null) {
            AppUpdateInfo info = pendingInfo;
            // Cleared before showing, so each parked update is replayed once.
            pendingInfo = null;
            showUpdateDialog(info);
        }
    }

    /**
     * 检查更新, 结果交给 callback
     */
    public void checkUpdate(com.velroza.yxb.update.update.callback.AppUpdateCallback callback) {
        this.checkCallback = callback;
        startCheck(context);
    }

    /**
     * 向服务器查询最新版本
     */
    public void startCheck(final Context context) {
        if (callback != null) {
            callback.onStart();
        }
        if (checkCallback != null) {
            checkCallback.onChecking();
        }
        repository.fetchAppUpdate(new BaseObserver<AppUpdateVOBean>(viewModel, !silent) {
            @Override
            public void onSuccess(AppUpdateVOBean bean) {
                // Only a strictly newer version counts: with 12 installed, server 13 is an update
                // and server 12 is not; a null body counts as no update.
                boolean needUpdate = bean != null && bean.getVersionCode() > getVersionCode(context);
                AppUpdateInfo info = needUpdate ? new AppUpdateInfo(bean) : null;
                if (callback != null) {
                    // The available update is reported before onResult(true), which also follows
                    // when nothing is newer.
                    if (needUpdate) {
                        callback.onUpdateAvailable(info);
                    }
                    callback.onResult(true);
                }
                if (checkCallback != null) {
                    checkCallback.onCheckResult(needUpdate);
                    if (needUpdate) {
                        checkCallback.onUpdateInfo(info);
                    }
                }
                if (needUpdate) {
                    // The forced flag is stored for every update found, before the dialog appears
                    // or is parked.
                    UpdatePreference.getInstance(context).putBoolean(UpdatePreference.KEY_VERSION_ISFORCE, info.isForce());
                    if (resumed) {
                        showUpdateDialog(info);
                    } else {
                        pendingInfo = info;
                    }
                }
            }

            @Override
            public void showError(int code, String errorMsg) {
                // Whether or not the error is shown, callback still learns of the failure through
                // onResult(false).
                if (!silent) {
                    super.showError(code, errorMsg);
                }
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }

    private int getVersionCode(Context context) {
        PackageInfo pi = AppUtils.getPackageInfo(context, context.getPackageName());
        // Returns 0 when the package info cannot be read, so any positive server code then counts
        // as newer.
        return pi == null ? 0 : pi.versionCode;
    }

    private void showUpdateDialog(final AppUpdateInfo info) {
        // While a dialog is on screen a second one is not opened, and the new info is dropped.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // UpdateDialog shows its cancel button only for a forced update; there it quits the page.
        dialog = new UpdateDialog(context, info.isForce());
        dialog.setContent("发现新版本 " + (info.getVersionName() == null ? "" : info.getVersionName()),
                info.getUpdateContent());
        dialog.setOkButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                dialog.dismiss();
                downloadApk(info);
            }
        });
        dialog.setCancelButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                dialog.dismiss();
                viewModel.finishActivity();
            }
        });
        // Only an optional update can be cancelled; for a forced one the two buttons are the way
        // out.
        dialog.setCancelable(!info.isForce());
        dialog.show();
    }

    /**
     * 下载安装包到 StorageHelper.getApkUpdateDir(), 路径记入 "download_file_path" 后安装
     */
    private void downloadApk(final AppUpdateInfo info) {
        // An empty or null address ends here with a toast, before any loading is shown.
        if (TextUtils.isEmpty(info.getDownloadUrl())) {
            Toast.makeText(context, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        viewModel.showLoading();
        // The copy runs on an IO thread, and both results come back on the main thread, where the
        // views are touched.
        download = Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                // Version code 13 saves to yxb_13.apk; a second download of the same version
                // overwrites that file.
                File file = new File(StorageHelper.getApkUpdateDir(), "yxb_" + info.getVersionCode() + ".apk");
                save(info.getDownloadUrl(), file);
                return file;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        viewModel.hideLoading();
                        // The saved path is stored before the install starts.
                        UpdatePreference.getInstance(context).putString(UpdatePreference.KEY_DOWNLOAD_FILE_PATH,
                                file.getAbsolutePath());
                        AppUtils.installApk(context, file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        viewModel.hideLoading();
                        Toast.makeText(context, "下载失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        // A failed forced update brings the dialog back, or parks it when the page
                        // is not resumed; an optional one just ends with the toast.
                        if (info.isForce()) {
                            if (resumed) {
                                showUpdateDialog(info);
                            } else {
                                pendingInfo = info;
                            }
                        }
                    }
                });
        viewModel.addDisposable(download);
    }

    private static void save(String url, File file) throws IOException {
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            // A status outside 2xx or a missing body throws, and that reaches the error consumer
            // in downloadApk.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            // Closing the response also releases its body stream, including when the copy fails.
            response.close();
        }
    }

    /**
     * 页面销毁时释放对话框和下载任务
     */
    public void release(Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        // The parked update is dropped, so a later setResumed(true) shows nothing.
        pendingInfo = null;
        if (download != null && !download.isDisposed()) {
            download.dispose();
        }
        // With the callbacks cleared, a check still in flight reports to neither of them.
        callback = null;
        checkCallback = null;
    }
}
