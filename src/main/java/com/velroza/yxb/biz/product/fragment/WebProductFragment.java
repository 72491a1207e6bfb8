/*
 * Shows a product introduction page in a WebView. newInstance stores the page address under the
 * "Url" key. onCreateView then hands the binding and the arguments to WebProductPresenter, which
 * sets up the WebView and loads that address.
 */
package com.velroza.yxb.biz.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.product.presenter.WebProductPresenter;
import com.velroza.yxb.databinding.WebViewBaseBinding;

public class WebProductFragment extends BaseFragment {
    public static final String TAG = "d";
    @Override
    public BaseViewModel onCreateViewModel() {
        return newPresenter();
    }
    public static WebProductFragment newInstance(String url){
        WebProductFragment webProductFragment=new WebProductFragment();
        Bundle bundle=new Bundle();
        // The key is case-sensitive and must match the "Url" key WebProductPresenter reads.
        bundle.putString("Url",url);
        webProductFragment.setArguments(bundle);
        return webProductFragment;
    }

    public WebProductPresenter newPresenter(){
        return new WebProductPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=super.onCreateView(inflater,container,savedInstanceState);
        ((WebProductPresenter) getViewModel()).bindWebView((WebViewBaseBinding) getBinding(), getArguments());
        return v;
    }

    @Override
    public int getLayoutId() {
        return R.layout.velroza_product_fragment_webshow;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }


}
