/*
 * Backs the verify-code step of password recovery. sendVerificationCode checks the phone number,
 * disables the send button and requests a code; on success a 60-second countdown shows the
 * remaining seconds on the button and re-enables it at the end. resetPassword checks the entered
 * code and, on success, opens the reset-password page with request code 1. When that page returns
 * RESULT_OK, this page finishes too. Text watchers toggle the phone clear button and the
 * codeNotEmpty flag.
 */
package com.velroza.yxb.biz.login.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.biz.login.repository.LoginRepository;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.util.AppUtils;

/**
 * 描述：验证码校验页面ViewModel
 */
public class VerifyIdentityViewModel extends BaseViewModel {

    public ObservableField<String> phoneErrorText = new ObservableField<>();
    public ObservableField<Boolean> phoneErrorVisible = new ObservableField<>(false);
    public ObservableField<Integer> phoneClearVisibility = new ObservableField<>(View.GONE);

    public ObservableField<String> codeErrorText = new ObservableField<>();
    public ObservableField<Boolean> codeErrorVisible = new ObservableField<>(false);
    /**
     * True as soon as the code field holds any character, spaces included, since codeWatcher does
     * not trim.
     */
    public ObservableBoolean codeNotEmpty = new ObservableBoolean(false);

    /**
     * Disabled from the moment a request is sent until it fails or the countdown ends, so a second
     * code cannot be requested in the meantime.
     */
    public ObservableBoolean sendButtonEnabled = new ObservableBoolean(true);
    public ObservableField<String> sendButtonText = new ObservableField<>();

    public TitleBarViewModel titleBar;

    /**
     * Null until the first successful send; onDestroy cancels it.
     */
    private CodeCountdownTimer countDownTimer;
    private LoginRepository loginRepository;


    public VerifyIdentityViewModel(Context context) {
        super(context);
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getResources().getString(R.string.yanzheng_str));
        sendButtonText.set(context.getString(R.string.btn_get_verification_code));
        loginRepository = new LoginRepository();
    }

    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString().trim())) {
                phoneClearVisibility.set(View.GONE);
            } else {
                phoneClearVisibility.set(View.VISIBLE);
            }
        }
    };

    public final TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                codeNotEmpty.set(true);
            } else {
                codeNotEmpty.set(false);
            }
        }
    };

    /**
     * 发送验证码
     * 成功后开始倒计时
     */
    public void sendVerificationCode(String phone) {
        // Each failed check sets phoneErrorText and returns before any request is made or the
        // button is disabled. Example: a 10-digit number stops at the length check.
        if (TextUtils.isEmpty(phone)) {
            phoneErrorText.set(context.getResources().getString(R.string.input_phone_str));
            return;
        }
        if (phone.length() != 11) {
            phoneErrorText.set(context.getResources().getString(R.string.input_right_length_num));
            return;
        }
        if (!AppUtils.isMobileNumber(phone)) {
            phoneErrorText.set(context.getResources().getString(R.string.input_right_phone));
            return;
        }
        sendButtonEnabled.set(false);
        // The button is re-enabled on a non-success reply or an error, but after a success it
        // stays disabled until the countdown's onFinish.
        loginRepository.sendMsgCode(phone, "1", new BaseObserver<HttpResult>(VerifyIdentityViewModel.this) {
            @Override
            public void onSuccess(HttpResult response) {
                if (response.isSuccess()) {
                    // A fresh timer is made for each successful send; the button stays disabled
                    // meanwhile, so no second timer starts while one is running.
                    countDownTimer = new CodeCountdownTimer();
                    countDownTimer.start();
                } else {
                    sendButtonEnabled.set(true);
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void showError(int errorCode, String message) {
                super.showError(errorCode, message);
                sendButtonEnabled.set(true);
            }
        });
    }

    public void clearPhoneError() {
        phoneErrorText.set("");
        phoneErrorVisible.set(false);
    }

    /**
     * 密码找回,校验验证码
     */
    public void resetPassword(String phone, String code) {
        loginRepository.verifyMsgCode(phone, code, new BaseObserver<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult httpResult) {
                if (httpResult.isSuccess()) {
                    // Request code 1 ties this launch to the check in onActivityResult.
                    ARouter.getInstance().build("/login/ResetPassWordActivity")
                            .withString("mobile", phone)
                            .navigation(getActivity(), 1);
                } else {
                    Toast.makeText(context, httpResult.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 重置密码页返回RESULT_OK时关闭本页
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finishActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls from updating fields after the page is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 倒计时
     */
    private class CodeCountdownTimer extends CountDownTimer {

        CodeCountdownTimer() {
            // 60 seconds in total, with a tick every second.
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Milliseconds are truncated to whole seconds; for example, 45800 ms left shows 45.
            long time = millisUntilFinished / 1000;
            sendButtonText.set(context.getString(R.string.btn_refresh_verification_code, time));
        }

        @Override
        public void onFinish() {
            // Restores the original button text and lets the user request a new code.
            sendButtonText.set(context.getString(R.string.btn_get_verification_code));
            sendButtonEnabled.set(true);
        }
    }
}
