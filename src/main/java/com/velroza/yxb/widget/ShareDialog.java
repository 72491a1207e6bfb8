/*
 * Bottom sheet dialog that hosts a ShareView and a cancel button, sliding in with its own window
 * animation. The constructor builds the views first and only then calls initShare with the share
 * type, activity and configs, since shareView is null until initView has run.
 */
package com.velroza.yxb.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.AppShareConfig;

import java.util.List;

/**
 * Desc：自定义dialog,用以实现分享功能界面显示
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * 自定义dailog布局
     */
    protected View contentView;
    private ShareView shareView;

    private Button cancelButton;

    public ShareDialog(Activity activity, int shareType, List<AppShareConfig> shareConfigs) {
        super(activity, R.style.ShareDialog);
        initView();
        shareView.initShare(shareType, activity, shareConfigs);
    }

    private void initView() {
        contentView = getLayoutInflater().inflate(R.layout.share_dialog, null);
        shareView = (ShareView) contentView.findViewById(R.id.share_view);
        cancelButton = (Button) contentView.findViewById(R.id.cancel_btn);

        // The explicit MATCH_PARENT by WRAP_CONTENT params set the content size, since the layout
        // was inflated without a parent.
        setContentView(contentView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        window.setWindowAnimations(R.style.shareAnimation);
        window.setGravity(Gravity.BOTTOM); // 从底部划出
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;     // 设置全屏
        window.setAttributes(attrs);
        setCanceledOnTouchOutside(true); // 允许点击外部消除
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_btn) {
            // cancel rather than dismiss, so any OnCancelListener set on the dialog runs as it
            // closes.
            cancel();
        }
    }

}
