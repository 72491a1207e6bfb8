/*
 * Wraps an Android Dialog built from the dialog_update layout to show a title, scrollable text and
 * one or two buttons. The constructor looks up all views at once, so setContent, setOkButton and
 * setCancelButton can be called right after construction and before show. Clicks are forwarded to
 * the stored DialogInterface listeners together with the wrapped Dialog and BUTTON_POSITIVE or
 * BUTTON_NEGATIVE. The wrapper does not close the dialog on click, so any closing is left to those
 * listeners.
 */
package com.velroza.yxb.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.sollavex.kkmy.util.ScreenUtils;

/**
 * 自定义AlertDialog
 */
public class UpdateDialog implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private Button okButton;
    private Button cancelButton;
    private LinearLayout buttonLayout;
    private View divider;

    /**
     * Set by setOkButton. onClick calls it without a null check, so it must be set before the OK
     * button can be tapped.
     */
    private DialogInterface.OnClickListener okListener;

    /**
     * Set by setCancelButton. It is needed only while the cancel button is visible, because
     * onClick calls it unchecked.
     */
    private DialogInterface.OnClickListener cancelListener;
    /**
     * Stays 0 if ScreenUtils reports 0, and in that case the button row keeps its layout width.
     */
    private int screenWidth = 0;

    private Dialog dialog;

    /**
     * 自定义的AlertDialog构造方法
     *
     * @param context
     */
    public UpdateDialog(Context context, boolean isForce) {
        screenWidth = (int) ScreenUtils.getScreenWidth(context);
        dialog = new Dialog(context, R.style.CustomDialog);
        // The flag becomes initViews' hasCancel: true keeps the cancel button and divider, while
        // false hides both.
        initViews(isForce);
    }

    private void initViews(boolean hasCancel) {
        dialog.setContentView(R.layout.dialog_update);
        titleView = (TextView) dialog.findViewById(R.id.custom_dialog_title);
        contentView = (TextView) dialog.findViewById(R.id.custom_dialog_content);
        okButton = (Button) dialog.findViewById(R.id.custom_dialog_btnOk);
        okButton.setOnClickListener(this);
        cancelButton = (Button) dialog.findViewById(R.id.custom_dialog_btnCancel);
        cancelButton.setOnClickListener(this);
        divider = dialog.findViewById(R.id.custom_dialog_btn_line);

        // Lets text longer than the content view scroll inside it.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (!hasCancel) {
            cancelButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        if (screenWidth != 0) {
            buttonLayout = (LinearLayout) dialog.findViewById(R.id.custom_dialog_ll);
            // Sets the width to three quarters of the screen, for example 1080 becomes 810 px.
            // Multiplying before dividing keeps integer truncation to a single step.
            buttonLayout.getLayoutParams().width = screenWidth * 3 / 4;
        }
    }

    /**
     * 设置提示语
     *
     * @param title
     * @param text
     */
    public void setContent(String title, String text) {
        // 设置标题
        if (TextUtils.isEmpty(title)) {
            // A null or empty title hides the title view, but setText still runs with it.
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(title);
        contentView.setText(text);
    }

    /**
     * 设置确定按钮
     *
     * @param text
     * @param listener
     */
    public void setOkButton(String text, DialogInterface.OnClickListener listener) {
        okButton.setText(text);
        this.okListener = listener;
    }

    /**
     * 设置取消按钮
     *
     * @param text
     * @param listener
     */
    public void setCancelButton(String text, DialogInterface.OnClickListener listener) {
        cancelButton.setText(text);
        this.cancelListener = listener;
    }

    /**
     * 显示Dialog
     */
    public void show() {
        dialog.show();
    }

    /**
     * 关掉Dialog
     */
    public void dismiss() {
        // Uses cancel rather than dismiss, so an OnCancelListener on the Dialog also fires before
        // it closes.
        dialog.cancel();
    }

    /**
     * 是否正在展示
     *
     * @return
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_dialog_btnCancel:
                cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                break;
            case R.id.custom_dialog_btnOk:
                okListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                break;
            default:
                break;
        }

    }

}
