/*
 * Drives a web page from its launch intent and answers the page's JS bridge. The constructor reads
 * intent extras, plus an activity id from a deep-link URI whose hanleType is active. It then sets
 * the header observables and asks the host's WebViewCallback to load the URL. JS calls routed here
 * either end the host with a result code or get a generic success reply, sent back through
 * loadData as a webMutual.platformCallback script. Results from other screens arrive in
 * onActivityResult, which reloads the page, returns user info to JS, or resizes a chosen image and
 * hands it to the pending file chooser callback; filePathCallback and filePathArrayCallback are
 * shared by showUploadDialog, cancelFileChooser and handleSelectedFile.
 */
package com.velroza.yxb.biz.web.jsbridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import com.image.util.compress.core.ImageFileUtils;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.databinding.ActivityWebviewBinding;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.util.StorageHelper;
import com.sollavex.kkmy.util.Logger;
import com.sollavex.kkmy.util.ProgressDialog;
import com.sollavex.kkmy.util.ScreenUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web页面逻辑控制器。
 * <p/>
 * 负责解析页面参数、加载页面以及处理js回调。
 * <p/>
 */
public class WebPageController extends BaseViewModel {

    private String url = "";

    /**
     * -1 means no type was given; loadPage loads the URL the same way for every value, whether 0,
     * 2, 4, 7 or the default.
     */
    private int urlType = -1;

    private boolean isMyCoupon = false;

    private boolean hideNav = false;

    private String merchantId;

    private String couponId;

    private int activityId;

    private String titleStr;

    private boolean fromTest;

    /* 标志后退事件是否交由JS处理 */
    public boolean canHandleBack = false;

    private WebViewCallback webCallback;

    private UserInfoPreference userInfoPreference;

    private int screenWidth;

    private int screenHeight;

    private boolean yeePayCallbackReceived = false;

    /**
     * showUploadDialog overwrites both callbacks, and each is nulled once answered, so a callback
     * stored here is invoked at most once.
     */
    protected ValueCallback<Uri> filePathCallback;
    protected ValueCallback<Uri[]> filePathArrayCallback;

    private boolean rechargeDone = false;

    public WebPageController(Context context, WebViewCallback webCallback) {
        super(context);
        this.webCallback = webCallback;
        userInfoPreference = new UserInfoPreference(this.context);
        // The screen size is the bound later passed to ImageFileUtils.resizeImage for chosen
        // photos.
        screenWidth = (int) ScreenUtils.getScreenWidth(this.context);
        screenHeight = (int) ScreenUtils.getScreenHeight(this.context);
        // Parameters must be read before loadPage uses hideNav, titleStr and url. loadPage calls
        // back into the host during construction, so the host's WebView must already exist.
        loadIntentParams();
        loadPage();
    }

    private void loadIntentParams() {
        Intent intent = getIntent();
        // With no intent the defaults stay: an empty url and urlType -1, and loadPage falls back
        // to the default title.
        if (intent == null) return;
        url = intent.getStringExtra("url");
        urlType = intent.getIntExtra("urlType", -1);
        isMyCoupon = intent.getBooleanExtra("isMyCoupon", false);
        merchantId = intent.getStringExtra("merchantId");
        couponId = intent.getStringExtra("couponId");
        activityId = intent.getIntExtra("activityId", 0);
        titleStr = intent.getStringExtra("titleStr");
        hideNav = intent.getBooleanExtra("hideNav", false);
        fromTest = intent.getBooleanExtra("fromTest", false);

        Logger.debug("com.velroza.kkmy", "url = " + url);
        // 通过Uri数据打开活动页时，从参数中读取活动id
        Uri uriData = intent.getData();
        // A URI such as ...?hanleType=active&activityId=12 overrides the extras with urlType 2 and
        // activityId 12. A missing or non-numeric activityId makes parseInt throw
        // NumberFormatException, which is printed and leaves the extra's value (default 0).
        if (null != uriData && null != intent.getDataString()) {
            String hanleType = uriData.getQueryParameter("hanleType");
            if (null != hanleType) {
                if ("active".equals(hanleType)) {
                    this.urlType = 2;
                    String activityIdStr = uriData.getQueryParameter("activityId");
                    try {
                        this.activityId = Integer.parseInt(activityIdStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        appendLog("User:" + AppUtils.getUserName(context) + "\nH5 address:" + url);
    }

    private void loadPage() {
        // navVisibility and titleField reach the layout through binding.setViewModel in the host.
        if (hideNav) {
            navVisibility.set(View.GONE);
        } else {
            navVisibility.set(View.VISIBLE);
        }

        /* 如果有传标题，则设置 */
        if (!TextUtils.isEmpty(titleStr)) {
            this.titleField.set(titleStr);
        } else {
            this.titleField.set("活动详情"); // 默认的标题
        }

        switch (urlType) {
            case 0:
            case 4:
                webCallback.loadUrl(buildUrl(url));
                break;
            case 2:
                webCallback.loadUrl(buildUrl(url));
                break;
            case 7:
                webCallback.loadUrl(buildUrl(url));
                break;
            default:
                webCallback.loadUrl(buildUrl(url));
                break;
        }
    }

    private ImageView imageView;

    private ProgressDialog progressDialog = null;

    public void bindBinding(ActivityWebviewBinding binding) {
        imageView = binding.imageView;
    }

    /**
     * 构建url
     */
    private String buildUrl(String url) {
        // A null or empty URL is returned as is; otherwise the result equals the input, copied
        // through a StringBuffer and logged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuffer sburl = new StringBuffer(url);
        Logger.debug("com.velroza.kkmy", "拼接后的url地址：" + sburl.toString());
        return sburl.toString();
    }

    /** 空的点击事件 */
    public View.OnClickListener emptyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

        }
    };

    /** 显示上传图片的弹框 */
    public void showUploadDialog(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> filePathCallback) {
        // Both callbacks are stored before the dialog shows; cancelling the dialog answers them
        // with null through cancelFileChooser.
        this.filePathCallback = uploadMsg;
        this.filePathArrayCallback = filePathCallback;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelFileChooser();
            }
        });
        builder.setTitle("上传图片");
        builder.show();
    }

    /** 取消图片加载并清空回调ValueCallback */
    public void cancelFileChooser() {
        // Answering null tells the WebView the chooser ended with no file, so the page's file
        // input is not left waiting.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (filePathArrayCallback != null) {
            filePathArrayCallback.onReceiveValue(null);
            filePathArrayCallback = null;
        }
    }

    private File imageFile;

    StringBuffer logBuffer;

    public void appendLog(String log) {
        // Without fromTest nothing is stored and logBuffer stays null.
        if (!fromTest) {
            return;
        }
        if (null == logBuffer) {
            logBuffer = new StringBuffer();
        }
        logBuffer.append(log);
        logBuffer.append("\n");
    }

    private void sendResultToJs(boolean isSuccess, String msg, String callbackId, JSONObject json) {
        try {
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put with a null value removes the key, so a null json leaves "data" out
            // of the reply.
            jsonObject.put("callbackId", callbackId);
            jsonObject.put("message", msg);
            jsonObject.put("isSuccess", isSuccess);
            jsonObject.put("data", json);
            Logger.debug("com.velroza.kkmy", "传递数据到js：" + jsonObject.toString());
            // The serialized JSON is placed inside single quotes in the script, so the page
            // receives it as one string argument.
            webCallback.loadData("javascript:webMutual.platformCallback('" + jsonObject.toString() + "')");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理返回给 Js 的自定义的处理方法
     * @param methodName 方法名称
     * @param jsonStr 参数数据
     * @param callbackId 回调 Id
     */
    public void handleJsCall(String methodName, String jsonStr, String callbackId) throws JSONException {
        // YeePayCallback and BalanceRechargeCallback record a result code and call finishActivity
        // instead of replying to JS.
        if ("YeePayCallback".equals(methodName)) {
            yeePayCallbackReceived = true;
            setResultCode(Activity.RESULT_OK);
            finishActivity();
            return;
        }
        if ("BalanceRechargeCallback".equals(methodName)) {
            // jsonStr must be a JSON object with an integer rechargeResult; a parse failure or a
            // missing key throws JSONException to onJsCall. A result of 1 gives RESULT_OK, and any
            // other value, e.g. 0 or 2, gives RESULT_CANCELED.
            JSONObject jo = new JSONObject(jsonStr);
            int rechargeResult = jo.getInt("rechargeResult");
            if (1 == rechargeResult) {
                setResultCode(Activity.RESULT_OK);
            } else {
                setResultCode(Activity.RESULT_CANCELED);
            }
            finishActivity();
            return;
        }

        // Any other method name gets a success reply that carries only its callbackId, with no
        // data.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("callbackId", callbackId);
        jsonObject.put("message", "获取数据成功");
        jsonObject.put("isSuccess", true);
        webCallback.loadData("javascript:webMutual.platformCallback('" + jsonObject.toString() + "')");
    }

    private void sendUserInfoToJs(boolean isSuccess, String msg, String callbackId, JSONObject data) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("callbackId", callbackId);
            jsonObject.put("message", msg);
            jsonObject.put("isSuccess", isSuccess);
            // The user info is nested as data.userInfo; JSONObject.quote turns the whole reply
            // into an escaped, double-quoted literal, so the page receives one string argument.
            JSONObject jo = new JSONObject();
            jsonObject.put("data", jo);
            jo.put("userInfo", data);
            webCallback.loadData("javascript:webMutual.platformCallback(" + JSONObject.quote(jsonObject.toString()) + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 returns login data to JS, 0 reloads when the reflesh extra asks for it, 2
        // and 7 handle a captured image, and 4 and 5 reload on success.
        switch (requestCode) {
            case 1:
                String callbackId = "";
                if (data != null) {
                    callbackId = data.getStringExtra("callbackId");
                }
                // On RESULT_OK the jsonData extra must hold a JSON object, which is sent as
                // data.userInfo with the callbackId; any other result sends a failure reply with
                // no data.
                if (resultCode == Activity.RESULT_OK) {
                    // 登录成功
                    String jsonData = data.getStringExtra("jsonData");
                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        sendUserInfoToJs(true, "获取数据成功", callbackId, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    sendResultToJs(false, "获取数据失败", callbackId, null);
                }
                break;
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getBooleanExtra("reflesh", false)) {
                        webCallback.reload();
                    }
                }
                break;
            case 2:
                // Acts only when imageFile is set: the file is resized within the screen bounds,
                // decoded, and then the original is deleted.
                if (resultCode == Activity.RESULT_OK && imageFile != null) {
                    try {
                        String resizedFilePath = ImageFileUtils.resizeImage(imageFile, screenWidth, screenHeight);
                        BitmapFactory.decodeFile(resizedFilePath);
                        imageFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 7:
                // For the file chooser path, resizing runs here and compression runs on an
                // AsyncTask; a failure, a cancelled result or no imageFile answers the pending
                // callbacks with null through cancelFileChooser.
                if (resultCode == Activity.RESULT_OK && imageFile != null) {
                    try {
                        String resizedFilePath = ImageFileUtils.resizeImage(imageFile, screenWidth, screenHeight);
                        ImageCompressTask imageCompressTask = new ImageCompressTask();
                        imageCompressTask.execute(new String[]{resizedFilePath});
                    } catch (Exception e) {
                        e.printStackTrace();
                        cancelFileChooser();
                    }
                } else {
                    cancelFileChooser();
                }
                break;
            case 4: {
                if (resultCode == Activity.RESULT_OK) {
                    webCallback.reload();
                }
                break;
            }
            case 5: {
                if (resultCode == Activity.RESULT_OK) {
                    webCallback.reload();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * doInBackground receives the String[] passed to execute, decodes its first path and saves the
     * bitmap with StorageHelper.saveBitmap off the main thread; onPostExecute runs on the main
     * thread and hands the saved path to handleSelectedFile.
     */
    private class ImageCompressTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return compressImage((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            onCompressed((String) o);
        }

        protected String compressImage(String... sourcePath) {
            String targetFileName = StorageHelper.saveBitmap(BitmapFactory.decodeFile(sourcePath[0]));
            return targetFileName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected void onCompressed(String filePath) {
            super.onPostExecute(filePath);
            handleSelectedFile(filePath);
        }
    }

    private void handleSelectedFile(String sourcePath) {
        // Does nothing when no chooser is pending. An existing file is delivered as a file Uri,
        // preferring the array callback with a one-element array and consuming only that callback;
        // an empty or missing path answers both with null.
        if (this.filePathCallback != null || this.filePathArrayCallback != null) {
            if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                Uri uri = Uri.fromFile(new File(sourcePath));
                if (filePathArrayCallback != null) {
                    filePathArrayCallback.onReceiveValue(new Uri[]{uri});
                    filePathArrayCallback = null;
                } else if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(uri);
                    filePathCallback = null;
                }
            } else {
                Logger.debug("test", "sourcePath empty or not exists.");
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                if (filePathArrayCallback != null) {
                    filePathArrayCallback.onReceiveValue(null);
                    filePathArrayCallback = null;
                }
            }
        }
    }

    /**
     * Implemented by WebViewActivity; loadData receives javascript: URLs and reload reruns the
     * current page.
     */
    public interface WebViewCallback {
        void loadUrl(String url);

        void loadData(String data);

        void reload();
    }

    /* 头部Nav的显示/隐藏 */
    public final ObservableInt navVisibility = new ObservableInt(View.VISIBLE);

    /* 标题内容 */
    public final ObservableField<String> titleField = new ObservableField<>();

    public final ObservableInt progressVisibility = new ObservableInt(View.GONE);

    public final ObservableInt errorVisibility = new ObservableInt(View.INVISIBLE);

}
