/*
 * Receives JPush broadcasts, parses their extra JSON through a lazily created PushHandler, then
 * branches on the intent action. A new registration ID is uploaded to the backend only while the
 * user is logged in. A received notification is checked for a business code, and an opened
 * notification is routed and then reported back to JPush. Custom messages, rich-push callbacks,
 * connection changes and unknown actions are only logged. The upload runs on an IO thread, and its
 * observer disposes of its own subscription when it gets a result, an error or completion.
 */
package com.velroza.yxb.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.PushExtraInfo;
import com.velroza.yxb.biz.messagecenter.api.MessageCenterApi;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.util.HttpRequestFactory;
import com.sollavex.kkmy.util.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PushReceiver extends BroadcastReceiver {
	private final static String TAG = PushReceiver.class.getSimpleName();
	/**
	 * Created on the first onReceive and reused by later calls on the same receiver instance.
	 */
	private PushHandler handler;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Logger.info(TAG, "[PushReceiver] onReceive - " + intent.getAction());

		/*
		 * 推送消息处理的核心类
		 * */
		if (null == handler) {
			handler = new PushHandler();
			Logger.info(TAG, "[PushReceiver] create PushHandler");
		}

		// The extra is parsed before the action is checked, so every branch sees a PushExtraInfo.
		// An action without an extra yields the handler's empty object.
		String extraJsonStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
		Logger.info(TAG, "[PushReceiver] Extra Info: " + extraJsonStr);
		PushExtraInfo extraInfo = handler.parseExtra(extraJsonStr);

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String registrationId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Logger.info(TAG, "[PushReceiver] 接收Registration Id : " + registrationId);

			// When the user is not logged in, the ID is logged but not sent.
			if (AppUtils.isLoggedIn(context)) {
				uploadRegistrationId(registrationId);
			}

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) { // 自定义消息不会展示在通知栏，完全要开发者写代码去处理
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			Logger.info(TAG, "[PushReceiver] 接收到推送下来的自定义消息: " + message);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			/*
			 * 收到通知消息
			 * */
			Logger.info(TAG, "[PushReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Logger.info(TAG, "[PushReceiver] 接收到推送下来的通知的ID: " + notifactionId);

			// 按业务码处理，例如退出登录
			handler.handleBusinessCode(extraInfo);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Logger.info(TAG, "[PushReceiver] 用户点击打开了通知");
			// 从handler中拿到数据，做跳转逻辑
			handler.handleOpen(context, extraInfo);

			// 上报推送消息打开事件
			JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Logger.info(TAG, "[PushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Defaults to false when the intent carries no connection-change extra.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Logger.debug(TAG, "[PushReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Logger.info(TAG, "[PushReceiver] Unhandled intent - " + intent.getAction());
		}
	}


	/**
	 * 上传registrationId到后台
	 * @param registrationId
	 */
	private void uploadRegistrationId(String registrationId) {
		// The backend receives the ID under the key regId.
		HashMap<String, String> params = new HashMap<>();
		params.put("regId", registrationId);

		// The request is subscribed and unsubscribed on the IO scheduler, and callbacks are
		// delivered on the Android main thread.
		HttpManager.getInstance()
				.create(MessageCenterApi.class)
				.insertRegId(HttpRequestFactory.newRequest(params))
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer() {
					// Stored in onSubscribe, which RxJava calls before any other callback, so each
					// terminal path can dispose of the subscription.
					private Disposable subscription;

					@Override
					public void onSubscribe(Disposable d) {
						subscription = d;
					}

					@Override
					public void onNext(Object o) {
						// The raw Observer receives Object, so the emission is cast to HttpResult
						// before success or failure is logged.
						HttpResult result = (HttpResult) o;
						handleResult(result);
					}

					public void handleResult(HttpResult result) {
						String msg = result.isSuccess() ? "上报Registration ID成功" : "上报Registration ID失败";
						Logger.info(TAG, msg);
						subscription.dispose();
					}

					@Override
					public void onError(Throwable e) {
						Logger.info(TAG, "上报Registration ID失败 : " + e.getMessage());
						subscription.dispose();
					}

					@Override
					public void onComplete() {
						subscription.dispose();
					}
				});
	}
}
