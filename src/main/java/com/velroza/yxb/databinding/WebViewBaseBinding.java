/*
 * Holds the layout's web view and a WebProductPresenter slot; the web view reference is fixed at
 * construction and the presenter is filled in by the concrete binding.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

import com.velroza.yxb.biz.product.presenter.WebProductPresenter;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    protected WebProductPresenter viewModel;
    public final WebView webView;

    protected WebViewBaseBinding(DataBindingComponent bindingComponent, View view, int i, WebView webView) {
        super(bindingComponent, view, i);
        this.webView = webView;
    }
}
