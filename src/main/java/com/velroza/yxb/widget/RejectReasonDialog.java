/*
 * Bottom sheet dialog for entering a rejection reason. The edit text reports its changes to this
 * dialog, which shows the current length as a counter in the title view. The close button calls
 * onCancel, and the confirm button calls onSubmit with the text or shows a toast when the text is
 * empty. The dialog does not dismiss itself on either button, so the listener decides when to
 * close it.
 */
package com.velroza.yxb.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velroza.yxb.R;
import com.velroza.yxb.databinding.RejectApplyBaseBinding;

public class RejectReasonDialog extends Dialog implements TextWatcher{
    private Context context;
    /**
     * Actually the binding's title view; its text is replaced with the character count on every
     * change.
     */
    private TextView countView;
    private OnRejectReasonListener listener;


    public RejectReasonDialog(Context context) {
        super(context, R.style.ShareDialog);
        this.context = context;
        initView();
    }

    private void initView() {
        RejectApplyBaseBinding rejectApplyBaseBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.reject_apply_view, null, false);
        bindViews(rejectApplyBaseBinding);
        setContentView(rejectApplyBaseBinding.getRoot());
        Window window = getWindow();
        // getWindow can return null, so the sheet placement is only applied when a window exists.
        if (null != window) {
            window.setGravity(Gravity.BOTTOM); // 从底部划出
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT;     // 设置全屏
            window.setAttributes(attrs);
        }
        setCanceledOnTouchOutside(true); // 允许点击外部消除
    }

    private void bindViews(RejectApplyBaseBinding rejectApplyBaseBinding) {
        countView = rejectApplyBaseBinding.tvTitle;
        final EditText editText = rejectApplyBaseBinding.etRejectApply;
        editText.addTextChangedListener(this);
        rejectApplyBaseBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        rejectApplyBaseBinding.btnRejectConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String info = editText.getText().toString();
                // Only an empty string is rejected; a reason of spaces alone passes and is
                // submitted as typed.
                if (TextUtils.isEmpty(info)) {
                    Toast.makeText(context, context.getResources().getString(R.string.input_reject_reason), Toast.LENGTH_SHORT).show();
                } else {
                    if (listener != null) {
                        listener.onSubmit(info);
                    }
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int remainNum = s.length();
        // e.g. 57 typed characters show 57/200; the 200 is fixed text, not a limit checked here.
        String str = remainNum + "/" + "200";
        countView.setText(str);
    }

    public interface OnRejectReasonListener {
        void onSubmit(String reason);

        void onCancel();
    }

    public void setOnRejectReasonListener(OnRejectReasonListener listener) {
        this.listener = listener;
    }
}
