/*
 * Hosts a full-screen WebView page whose loading and JS bridge logic live in WebPageController.
 * initView builds the WebView before it constructs the controller, because the controller's
 * constructor reads the launch intent and at once asks this activity, through WebViewCallback, to
 * load the page. WebViewHelper reports progress, file-input requests and JS calls back here. JS
 * calls are dispatched by event code, mostly to the controller, which answers the page by passing
 * a javascript: URL to loadData. Back presses, activity results and lifecycle events go to the
 * WebView or the controller, and a login-success broadcast closes the page.
 */
package com.velroza.yxb.biz.web.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.web.jsbridge.WebPageController;
import com.velroza.yxb.databinding.ActivityWebviewBinding;
import com.velroza.yxb.util.WebViewHelper;
import com.sollavex.kkmy.util.Logger;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONException;

@Route(path = "/web/WebViewActivity")
public class WebViewActivity extends BaseActivity implements View.OnClickListener, WebPageController.WebViewCallback, WebViewHelper.WebViewListener {

	private ActivityWebviewBinding binding;

	private WebView webView;

	private WebPageController webController;

	@Override
	public BaseViewModel onCreateViewModel() {
		return initViewModel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}
	
	public WebPageController initViewModel() {
		return new WebPageController(this, this);
	}

	protected void initView() {
		binding = (ActivityWebviewBinding) DataBindingUtil.setContentView(this, R.layout.activity_webview);

		// The WebView is created in code and fills webContainer (-1 is MATCH_PARENT for both
		// sides). It must exist before the controller is built below, since the controller's
		// constructor calls loadUrl, which returns without loading while webView is null.
		webView = new WebView(this);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		binding.webContainer.addView(webView, new LinearLayout.LayoutParams(-1, -1));

		// Bound to the layout as its view model, so the nav visibility and title that the
		// constructor sets drive the header.
		webController = new WebPageController(this, this);

		binding.setViewModel(webController);

		webController.bindBinding(binding);

		WebViewHelper webHelper = new WebViewHelper(this);
		webHelper.setupWebView(webView);
		webHelper.setListener(this);

		binding.backBtn.setOnClickListener(this);
		binding.btnClose.setOnClickListener(this);
		binding.rightBtn.setOnClickListener(webController.emptyClickListener);

		// Unregistered in onDestroy; the receiver finishes this page when the action it filters
		// for arrives.
		loginReceiver = new LoginSuccessReceiver();
		registerReceiver(loginReceiver, new IntentFilter("KKMYM_LOGIND_SUCCESS"));
	}

	private LoginSuccessReceiver loginReceiver;

	private class LoginSuccessReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("KKMYM_LOGIND_SUCCESS".equals(action)) {
				finish();
			}
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_webview;
	}

	@Override
	public int getItemType() {
		return Gravity.CENTER;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			handleBack();
			break;
		case R.id.btn_close:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 处理后退事件
	 */
	private void handleBack() {
		// When the page has claimed back handling, the press only sends a CanHandleBack call to
		// the page and leaves navigation to it; otherwise it walks the WebView history and
		// finishes on the first page.
		if (webController.canHandleBack) {
			String jsStr = "javascript:webMutual.platformCall('CanHandleBack')";
			loadData(jsStr);
		} else {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
		}
	}

	/******************************* WebViewHelper.WebViewListener ********************************/

	@Override
	public void onProgress(int newProgress) {
		// A finished load (100) resets canHandleBack, so each newly loaded page starts with native
		// back handling until the flag is set again; for a value of 40 the bar is shown if hidden
		// and set to 40.
		if (newProgress >= 100) {
			webController.canHandleBack = false;
			binding.progressBar.setVisibility(View.GONE);
		} else {
			if (binding.progressBar.getVisibility() == View.GONE) {
				binding.progressBar.setVisibility(View.VISIBLE);
			}
			binding.progressBar.setProgress(newProgress);
		}
	}

	/**
	 * 处理 input file 事件
	 */
	@Override
	public void onFileChooser(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> filePathCallback, String acceptType) {
		webController.showUploadDialog(uploadMsg, filePathCallback);
	}

	/**
	 * 处理 Js 调用事件
	 */
	@Override
	public void onJsCall(int eventCode, final String methodName, final String jsonStr, final String callbackId) {
		// Calls that arrive after onDestroy has nulled webView are dropped.
		if (webView == null) return;
		
		webController.appendLog("\nGet Js data \n model = " + eventCode + "  handler = " + methodName + "\njsonData" + jsonStr);
		
		// Code 1 hands methodName, jsonStr and callbackId to the controller, and a JSONException
		// from it, such as a missing rechargeResult, is only printed; 4 toasts jsonStr when it is
		// non-empty; 5 and 6 show and hide loading; other codes are ignored.
		switch (eventCode) {
			case 1:
				Logger.debug("com.velroza.kkmy", "将数据传递到JS = " + methodName + jsonStr);
				try {
					webController.handleJsCall(methodName, jsonStr, callbackId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 4:
				if (!TextUtils.isEmpty(jsonStr)) {
					Toast.makeText(this, jsonStr, Toast.LENGTH_SHORT).show();
				}
				break;
			case 5:
				webController.showLoading();
				break;
			case 6:
				webController.hideLoading();
				break;
			default:
				break;
		}
	}
	
	/*************************** WebView生命周期事件 ***********************************/

	@Override
	protected void onPause() {
		super.onPause();
		if (webView != null) {
			// WebView.onPause and onResume exist from API 11, hence the version check here and in
			// onResume.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				webView.onPause();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (webView != null) {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				webView.onResume();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is detached from its container before it is stopped, has JavaScript
		// disabled, is cleared and destroyed; webView is then nulled so loadUrl, loadData, reload
		// and onJsCall do nothing for late callbacks.
		if (webView != null) {
			if (null != binding.webContainer) {
				binding.webContainer.removeView(webView);
			}
			webView.stopLoading();
			webView.getSettings().setJavaScriptEnabled(false);
			webView.clearHistory();
			webView.clearView();
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}


		// Unregisters the receiver that initView registered.
		if(null != loginReceiver){
			unregisterReceiver(loginReceiver);
		}
	}

	/******************* 提供给 JS的方法 ********************************************/

	/**
	 * 加载 Url
	 */
	@Override
	public void loadUrl(String url) {
		if (webView == null || TextUtils.isEmpty(url)) {
			return;
		}
		Logger.debug("com.velroza.kkmy", "webView loadUrl");
		webView.loadUrl(url);
	}

	/**
	 * 加载 Data
	 */
	@Override
	public void loadData(String data) {
		// The data passed in is a javascript: URL such as webMutual.platformCallback(...), run in
		// the current page through loadUrl; its text is also appended to the controller's test
		// log.
		if (webView == null || TextUtils.isEmpty(data)) {
			return;
		}
		Logger.debug("com.velroza.kkmy", "webView loadData");
		webView.loadUrl(data);

		webController.appendLog("\n loadData to JS\n" + data);
	}

	/**
	 * 刷新页面
	 */
	@Override
	public void reload() {
		if (webView != null) {
			// The reload runs location.reload inside the page rather than calling WebView.reload.
			String url = "javascript:window.location.reload( true )";
			webView.loadUrl(url);
		}
	}

	/**
	 * 后退事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key is always consumed here and goes through the same handleBack as
		// the header back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Activity 返回事件
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The share SDK sees the result first; the controller then maps request codes to page
		// reloads, user info replies or file chooser answers.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		webController.onActivityResult(requestCode, resultCode, data);
	}

}
