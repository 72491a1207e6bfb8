/*
 * Configures a WebView for a product page and loads the address taken from the fragment arguments:
 * JavaScript is turned on, network images are allowed and, from API 21, mixed content uses
 * compatibility mode.
 */
package com.velroza.yxb.biz.product.presenter;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.databinding.WebViewBaseBinding;

public class WebProductPresenter extends BaseViewModel {
    private WebView webView;

    public WebProductPresenter(Fragment fragment) {
        super(fragment);
    }

    public void bindWebView(WebViewBaseBinding mBinding,Bundle bundle) {//关联webView布局
        // The WebView is stored even when there are no arguments, so it stays bound but shows
        // nothing.
        webView = mBinding.webView;
        if (bundle!=null){
            loadUrl((String) bundle.get("Url"));
        }
    }

    /**
     * @function 加载url地址
     */
    private void loadUrl(String url) {
        webView.getSettings().setJavaScriptEnabled(true);// 是否允许执行js，默认为false
        webView.getSettings().setBlockNetworkImage(false);// 是否显示网络图像 默认true
        // 在android 5.0及以上允许混合内容中的图片等被动内容，不加载混合的脚本
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The settings are applied before loading, so they already hold for the first page.
        webView.loadUrl(url);
    }
}
