/*
 * Backs the message detail screen: the constructor sets the title text and back action, and
 * onCreate copies the "messageContent" and "showTime" extras from the hosting activity's intent
 * into the bound content and sendTime fields. Both the title-bar back button and the system back
 * key end in exitPage, which sets RESULT_OK and finishes the activity.
 */
package com.velroza.yxb.biz.messagecenter.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.velroza.yxb.R;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class MessageDetailViewModel extends BaseViewModel {

    public final TitleBarViewModel titleBar;

    public final ObservableField<String> sendTime = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();

    public MessageDetailViewModel(Context context) {
        super(context);
        this.titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getString(R.string.message_center_lb_title_msg_detail));
        titleBar.setBackListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        exitPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMessageDetail();
    }

    /**
     * Requires the context to be an Activity, or the cast throws. A missing showTime extra is
     * passed to the format string as null, so the label still shows, with the text null in it.
     */
    private void loadMessageDetail() {
        Intent intent = ((Activity) context).getIntent();
        if (intent == null) {
            return;
        }
        String messageContent = intent.getStringExtra("messageContent");
        String showTime = intent.getStringExtra("showTime");
        String time = context.getString(R.string.message_center_send_time, showTime);
        sendTime.set(time);
        content.set(messageContent);
    }

    private void exitPage() {
        setResultCode(Activity.RESULT_OK);
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitPage();
    }
}
