/*
 * Wraps a Dialog that shows a title and content, or content alone, above OK and cancel buttons.
 * Button taps are forwarded to DialogInterface.OnClickListener callbacks. The constructor inflates
 * the layout and routes all three buttons to this class's onClick. setContent, setOkButton and
 * setCancelButton fill in text and listeners before show.
 */
package com.velroza.yxb.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.sollavex.kkmy.util.ScreenUtils;

/**
 * 带有LinearyLayout 的自定义Dialog弹出窗
 *
 */
public class CustomAlertDialog implements View.OnClickListener {
    private Dialog dialog;
    private Button cancelButton, okButton;
    private TextView titleText, contentText, onlyContentText;
    private LinearLayout buttonContainer;
    private DialogInterface.OnClickListener okListener, cancelListener, rightCancelListener;
    private View buttonDivider, rightCancelButton;
    private int dialogWidth = 0;

    /**
     * 构造方法
     *
     * @param context
     * @param cancelable 是否显示取消按钮
     */
    public CustomAlertDialog(Context context, boolean cancelable) {
        // The screen width in pixels, later used to give the content container three quarters of
        // it.
        dialogWidth = (int) ScreenUtils.getScreenWidth(context);
        dialog = new Dialog(context, R.style.CustomDialog);
        initViews(cancelable);
    }

    private void initViews(boolean cancelable) {

        dialog.setContentView(R.layout.custom_dialog);

        titleText = (TextView) dialog.findViewById(R.id.custom_dialog_title);
        contentText = (TextView) dialog
                .findViewById(R.id.custom_dialog_content);
        onlyContentText = (TextView) dialog
                .findViewById(R.id.custom_dialog_only_content);
        okButton = (Button) dialog.findViewById(R.id.custom_dialog_btnOk);
        okButton.setOnClickListener(this);
        cancelButton = (Button) dialog.findViewById(R.id.custom_dialog_btnCancel);
        cancelButton.setOnClickListener(this);
        rightCancelButton = dialog
                .findViewById(R.id.cancel_right_btn);
        rightCancelButton.setOnClickListener(this);
        buttonDivider = dialog.findViewById(R.id.custom_dialog_btn_line);

        // Hiding the cancel button and its divider is only visual. Whether back-press dismisses
        // the dialog is set separately through setCancelable.
        if (!cancelable) {
            cancelButton.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
        }

        if (dialogWidth != 0) {
            buttonContainer = (LinearLayout) dialog.findViewById(R.id.custom_dialog_ll);
            // On a 1080 px wide screen the container becomes 3 * 1080 / 4 = 810 px.
            buttonContainer.getLayoutParams().width = 3 * dialogWidth / 4;
        }

    }

    public void setContent(String title, String content) {

        // TextUtils.isEmpty treats null and "" alike, so either one switches to the single content
        // view.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
            onlyContentText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.VISIBLE);
            onlyContentText.setVisibility(View.GONE);
        }
        // Both content views always receive the text, so the other layout shows correct content
        // whenever the title changes.
        titleText.setText(title);
        contentText.setText(content);
        onlyContentText.setText(content);
    }

    public void setOkButton(String text, DialogInterface.OnClickListener listener) {
        okButton.setText(text);
        okListener = listener;
    }

    public void setCancelButton(String text, DialogInterface.OnClickListener listener) {
        cancelButton.setText(text);
        cancelListener = listener;
    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Uses cancel, which on Dialog also notifies any OnCancelListener before dismissing.
        dialog.cancel();
    }

    public void setCancelable(boolean b) {
        dialog.setCancelable(b);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_dialog_btnOk:
                // The listener receives the wrapped Dialog and a button constant. Nothing here
                // dismisses the dialog, so the listener must close it if needed.
                okListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                break;
            case R.id.cancel_right_btn:
                rightCancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                break;
            case R.id.custom_dialog_btnCancel:
                cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                break;
            default:
                break;
        }
    }
}
