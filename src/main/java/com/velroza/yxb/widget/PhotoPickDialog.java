/*
 * Bottom sheet dialog with take-photo, pick-photo and cancel buttons, all routed to its own
 * onClick. Each button dismisses the dialog. The take and pick buttons then call the listener set
 * for them, if any, with the clicked button as the view.
 */
package com.velroza.yxb.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.velroza.yxb.R;

/**
 * desc: 图片选取自定义dialog
 */
public class PhotoPickDialog extends Dialog implements View.OnClickListener {
    private Button takePhotoButton;
    private Button pickPhotoButton;
    private Button cancelButton;

    /**
     * Optional; a button without a listener only closes the dialog.
     */
    private View.OnClickListener takePhotoListener;
    private View.OnClickListener pickPhotoListener;


    public PhotoPickDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public void setOnTakePhotoListener(View.OnClickListener listener) {
        this.takePhotoListener = listener;
    }

    public void setOnPickPhotoListener(View.OnClickListener listener) {
        this.pickPhotoListener = listener;
    }

    private void initView() {
        View layout = getLayoutInflater().inflate(R.layout.picture_popupwindow, null);
        takePhotoButton = (Button) layout.findViewById(R.id.btn_take_photo);
        pickPhotoButton = (Button) layout.findViewById(R.id.btn_pick_photo);
        cancelButton = (Button) layout.findViewById(R.id.btn_cancel);
        setContentView(layout);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 从底部划出
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;     // 设置全屏
        window.setAttributes(attrs);
        setCanceledOnTouchOutside(true); // 允许点击外部消除
        // The dialog handles every button itself so it can dismiss before delegating.
        takePhotoButton.setOnClickListener(this);
        pickPhotoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pick_photo:
                // Dismissing first closes the sheet before the listener runs, for example before
                // the listener opens a gallery or camera screen.
                dismiss();
                if (pickPhotoListener != null) {
                    pickPhotoListener.onClick(v);
                }
                break;
            case R.id.btn_take_photo:
                dismiss();
                if (takePhotoListener != null) {
                    takePhotoListener.onClick(v);
                }
                break;
            // Cancel only dismisses; no listener is told.
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
