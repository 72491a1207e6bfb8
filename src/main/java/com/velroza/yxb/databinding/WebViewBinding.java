/*
 * Binds a layout whose root holds a single web view. The constructor maps two slots, gives the web
 * view to the base and marks itself dirty. No view reads data, so a rebind just clears the dirty
 * state, and the presenter is only stored.
 */
package com.velroza.yxb.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.product.presenter.WebProductPresenter;

public class WebViewBinding extends WebViewBaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        // The web view is found by id into slot 1; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.product_webview, 1);
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Observable slot count 0: nothing is listened to, so onFieldChange always returns false.
        super(bindingComponent, view, 0, (WebView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (17 != i) {
            return false;
        }
        setViewModel((WebProductPresenter) obj);
        return true;
    }

    /**
     * Stores the presenter without setting a dirty bit or requesting a rebind, since
     * executeBindings reads nothing from it.
     */
    public void setViewModel(WebProductPresenter webProductPresenter) {
        this.viewModel = webProductPresenter;
    }
}
