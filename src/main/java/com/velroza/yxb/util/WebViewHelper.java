/*
 * Configures a WebView for an activity's web pages and connects it back to that activity.
 * setupWebView applies the settings, installs page and chrome clients that report progress, load
 * errors and file chooser requests, and registers two JavaScript objects, androidWeb and android.
 * Calls from page scripts to androidWeb.execute arrive on a WebView background thread; they are
 * moved to the UI thread, parsed as JSON and passed to the WebViewListener set through
 * setListener. Calls to android close the activity. While no listener is set, progress, file
 * chooser and script calls are dropped.
 */
package com.velroza.yxb.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ZoomButtonsController;

import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.databinding.SimpleBaseBinding;
import com.sollavex.kkmy.util.Logger;
import com.sollavex.kkmy.util.ScreenUtils;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewHelper {

    private BaseActivity activity;
    private LayoutInflater inflater;
    private WebViewListener listener;
    /**
     * Set to true by the older onReceivedError overload and never reset in this class; callers
     * read it directly.
     */
    public boolean hasError = false;

    public WebViewHelper(BaseActivity activity) {
        this.activity = activity;
        // The inflater is used only by showErrorPage to build the error overlay.
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Call this before loading a URL. Objects added with addJavascriptInterface become visible to
     * JavaScript only from the next page load, and the clients must be in place to see the first
     * load.
     */
    public void setupWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false); // 关闭应用缓存
        webSettings.setAppCachePath(activity.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath()); // 应用缓存路径
        webSettings.setDatabaseEnabled(true); // 开启database storage API功能（h5新特性）
        // One private folder holds both the web database data and the geolocation data.
        String databasePath = activity.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(databasePath); // 可以启用地理定位，定位的数据库路径
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setAllowFileAccess(true); // 允许在WebView中访问文件
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存

        // 关闭缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // The settings above turn zoom off; this call also hides the on-screen zoom buttons.
        applyZoomSettings(webSettings, webView);

        webView.setWebViewClient(new ViewClient());
        webView.setWebChromeClient(new ChromeClient());
        webView.addJavascriptInterface(new JsBridge(), "androidWeb");
        webView.addJavascriptInterface(new ContractJsBridge(), "android");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setting exists only from Lollipop on. Compatibility mode lets an HTTPS page
            // load some HTTP content, such as images.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        setUserAgent(webSettings);
    }

    private void applyZoomSettings(WebSettings webSettings, WebView webView) {
        // On API 11 and up, setDisplayZoomControls is enough; only older devices fall back to the
        // reflection in removeZoomButtons.
        if (disableDisplayZoom(webSettings)) return; // 高版本使用此API
        removeZoomButtons(webView);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private boolean disableDisplayZoom(WebSettings webSettings) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return false;
        }
        webSettings.setDisplayZoomControls(false); // 隐藏缩放控件
        return true;
    }

    private void removeZoomButtons(WebView webView) {
        // Puts a ZoomButtonsController whose controls are GONE into the WebView's private
        // mZoomButtonsController field. If the field is missing or cannot be accessed, the
        // exception is only printed and the default buttons stay.
        try {
            final Field zoomField = WebView.class.getDeclaredField("mZoomButtonsController");
            zoomField.setAccessible(true);
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(webView);
            zoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                zoomField.set(webView, zoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    private void setUserAgent(WebSettings webSettings) {
        // Appends the screen size, truncated to whole pixels, and the app version to the default
        // agent, giving something like default 1080*1920 KKMY_M/versionName. Pages can read these
        // from navigator.userAgent.
        String oldUserAgent = webSettings.getUserAgentString();
        StringBuffer buffer = new StringBuffer(oldUserAgent);
        buffer.append(" " + ((int) ScreenUtils.getScreenWidth(activity)) + "*" + ((int) ScreenUtils.getScreenHeight(activity)));
        buffer.append(" KKMY_M/" + AppUtils.getVersionName(activity));

        //设置UA
        webSettings.setUserAgentString(buffer.toString());
    }

    /************************* WebView 页面显示 ************************** */
    final class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.debug("com.velroza.kkmy", "onProgressChanged: " + newProgress);
            if (listener != null) {
                // WebView reports progress from 0 to 100, and the value is forwarded unchanged.
                listener.onProgress(newProgress);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // Grants location to each origin that asks, but with retain set to false, so the grant
            // is not remembered and the prompt comes back next time.
            callback.invoke(origin, true, false);
        }

        // 扩展缓存空间
        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // Doubles the size that is needed, so a need of 5 MB gives a 10 MB quota.
            quotaUpdater.updateQuota(requiredStorage * 2);
        }

        // 设置web数据库大小
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // The new quota comes from the estimated size, not from the current quota: an estimate
            // of 2 MB gives 4 MB.
            quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means the listener now owns filePathCallback: it must call
            // onReceiveValue exactly once, with null on cancel, or WebView ignores later file
            // input clicks. The single-Uri callback is always passed as null, and the accept type
            // as an empty string.
            if (listener != null) {
                // Android 5.0以上
                listener.onFileChooser(null, filePathCallback, "");
            }
            return true;
        }
    }


    /************************* WebView 页面处理 ************************** */
    final class ViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug("com.velroza.kkmy", "shouldOverrideUrlLoading: ");
            // 其他站点的链接交给浏览器打开，不在带有 JS 接口的 WebView 中加载
            Uri link = Uri.parse(url);
            // Only hosts are compared, so scheme, port and path do not matter: from a.example.com,
            // a link to a.example.com/pay stays in this view, while b.example.com opens in another
            // app.
            if (!TextUtils.equals(link.getHost(), Uri.parse(view.getUrl()).getHost())) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, link));
                return true;
            }
            // Returning true tells WebView not to load the URL itself, so this explicit loadUrl is
            // what follows a link on the same host.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.debug("com.velroza.kkmy", "onPageStarted：" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.debug("com.velroza.kkmy", "onPageFinished：");
            // Runs after each finished load, including reloads and error pages. If the page
            // defines no webMutual, the call fails only inside the page's JavaScript.
            view.loadUrl("javascript:webMutual.activePlatform()");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.debug("com.velroza.kkmy", "onReceivedError");
            super.onReceivedError(view, errorCode, description, failingUrl);
            hasError = true;
            showErrorPage(view, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Logger.debug("com.velroza.kkmy", "onReceivedError2");
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP status errors, such as 404, are only logged and do not show the error view.
            super.onReceivedHttpError(view, request, errorResponse);
            Logger.debug("com.velroza.kkmy", "onReceivedHttpError");
        }
    }

    private void showErrorPage(WebView webView, String failingUrl) {
        // Failures for the favicon, and for a URL ending in [object%20Object], are ignored, so
        // they never cover the page. For other failures, loading stops and the error layout is
        // added as a child filling the WebView. Nothing in this class removes it. Its click
        // listener only logs, but it makes the overlay take the taps, so they do not reach the
        // page below.
        if(failingUrl != null && !failingUrl.endsWith("/favicon.ico") && !failingUrl.endsWith("/[object%20Object]")){
            webView.stopLoading();
            SimpleBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_webview_error, null, false);
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.debug("com.velroza.kkmy", "setOnClickListener: ");
                }
            });

            webView.addView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }


    /************************* WebView 页面交互 ************************** */

    /**
     * 创建原生与web交互的类
     */
    final class JsBridge {

        @JavascriptInterface
        public void execute(final String data) {
            // JavaScript interface calls arrive on a WebView background thread, so the data is
            // handed to the UI thread unchanged and parsed there.
            Logger.debug("com.velroza.kkmy", "JavaScriptInterface :" + data);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleJsCall(data);
                }
            });
        }
    }

    /**
     * data 结构体：
     * 1. handler － 方法名
     * 2. jsonData－参数体
     * 3. callbackId － 回调 id
     * 4. model - 整型标志
     */
    private void handleJsCall(String data) {
        // A missing handler, jsonData or callbackId falls back to an empty string, but model is
        // required: if it is absent or not an integer, the exception is printed and the listener
        // is not called. For example, {"handler":"share","model":"2","jsonData":{}} calls
        // onJsCall(2, "share", "{}", "").
        String handler = "";
        String jsonData = "";
        String callbackId = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("handler"))
                handler = jsonObject.getString("handler");
            if (jsonObject.has("jsonData"))
                jsonData = jsonObject.getString("jsonData");
            if (jsonObject.has("callbackId"))
                callbackId = jsonObject.getString("callbackId");
            // getString turns numbers into text, so model may be 2 or "2". A value such as 2.5
            // fails parseInt and is caught below.
            int model = Integer.parseInt(jsonObject.getString("model"));
            if (listener != null) {
                listener.onJsCall(model, handler, jsonData, callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /************************* 回调接口 ************************** */
    public void setListener(WebViewListener listener) {
        // The listener may be set or replaced at any time, because each callback reads the field
        // when it fires.
        this.listener = listener;
    }

    /**
     * Every callback arrives on the UI thread. Progress and file chooser events come from the
     * chrome client, and script calls go through runOnUiThread.
     */
    public interface WebViewListener {
        void onProgress(int progress);

        void onJsCall(int model, String handler, String jsonData, String callbackId);

        void onFileChooser(ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> filePathCallbacks, String acceptType);
    }

    /* ****************************************************** 签约web交互 **************************************************** */
    final class ContractJsBridge {

        @JavascriptInterface
        public void bindCardBack() {
            // Page scripts call android.bindCardBack() or android.signContractBack(result,
            // message, orderNo), and either one closes the hosting activity.
            activity.finish();
        }

        @JavascriptInterface
        public void signContractBack(String result, String message, String orderNo) {
            activity.finish();
        }
    }
}
