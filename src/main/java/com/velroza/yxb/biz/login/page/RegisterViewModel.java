/*
 * Runs the first step of registration: it checks the phone number, asks the server to send a code,
 * and verifies the code before passing the number on to the user-info screen. sendCode disables
 * the send button and re-enables it on any failure. On success, a 60-second CountDownTimer
 * rewrites the button text every second and re-enables the button when it ends. submit validates
 * the phone and then the code, and a verified code opens UserInfoActivity with request code 1.
 * When that screen returns RESULT_OK, this page also finishes with RESULT_OK, and onDestroy
 * cancels any running timer.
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
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.biz.login.repository.LoginRepository;
import com.velroza.yxb.util.AppUtils;

public class RegisterViewModel extends BaseViewModel {

    public ObservableField<String> phoneError = new ObservableField<>();

    public ObservableField<Boolean> phoneErrorVisible = new ObservableField<>(false);

    public ObservableField<String> codeError = new ObservableField<>();

    public ObservableField<Boolean> codeErrorVisible = new ObservableField<>(false);

    /**
     * A boolean field, unlike clearCodeVisible, which holds View visibility constants.
     */
    public ObservableBoolean clearPhoneVisible = new ObservableBoolean(false);

    public ObservableField<Integer> clearCodeVisible = new ObservableField<>(View.GONE);

    public ObservableBoolean sendCodeEnabled = new ObservableBoolean(true);

    public ObservableField<String> sendCodeText = new ObservableField<>();

    /**
     * Null until the first successful send, and replaced by a new timer on each later success.
     */
    private CodeCountDownTimer countDownTimer;

    private LoginRepository repository;

    private class CodeCountDownTimer extends CountDownTimer {

        CodeCountDownTimer() {
            // Counts down 60000 ms in total, ticking every 1000 ms.
            super(60000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated, so 59400 ms shows 59.
            long second = millisUntilFinished / 1000;
            sendCodeText.set(context.getString(R.string.btn_refresh_verification_code, second));
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables sending once the minute is over.
            sendCodeText.set(context.getString(R.string.btn_get_verification_code));
            sendCodeEnabled.set(true);
        }
    }

    public RegisterViewModel(Context context) {
        super(context);
        repository = new LoginRepository();
        sendCodeText.set(context.getString(R.string.btn_get_verification_code));
    }

    public void sendCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            phoneError.set(context.getResources().getString(R.string.input_phone_str));
            phoneErrorVisible.set(true);
        } else if (phone.length() != 11) {
            phoneError.set(context.getResources().getString(R.string.input_right_length_num));
            phoneErrorVisible.set(true);
        } else if (!AppUtils.isMobileNumber(phone)) {
            phoneError.set(context.getResources().getString(R.string.input_right_phone));
            phoneErrorVisible.set(true);
        } else {
            // The button is disabled before the request, so repeated taps cannot send again while
            // a request is pending.
            sendCodeEnabled.set(false);
            requestCode(phone);
        }
    }

    private void requestCode(String phone) {
        // Passes type "0" with the number; sendCodeIfSuccess reuses the same request for the
        // send-code call.
        repository.checkRegisterAndSendCode(phone, "0", new BaseObserver<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                if (result.isSuccess()) {
                    countDownTimer = new CodeCountDownTimer();
                    countDownTimer.start();
                } else {
                    // A reply that is not a success re-enables the button without starting the
                    // timer.
                    sendCodeEnabled.set(true);
                }
            }

            @Override
            public void showError(int code, String message) {
                // The base handler shows the error first, then the button is re-enabled so the
                // user can retry.
                super.showError(code, message);
                sendCodeEnabled.set(true);
            }
        });
    }

    public void submit(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            phoneError.set(context.getResources().getString(R.string.input_phone_str));
            phoneErrorVisible.set(true);
        } else if (phone.length() != 11) {
            phoneError.set(context.getResources().getString(R.string.input_right_length_num));
            phoneErrorVisible.set(true);
        } else if (!AppUtils.isMobileNumber(phone)) {
            phoneError.set(context.getResources().getString(R.string.input_right_phone));
            phoneErrorVisible.set(true);
        } else if (code.length() == 0) {
            codeError.set(context.getResources().getString(R.string.input_validate_str));
            codeErrorVisible.set(true);
        } else if (code.length() != 6) {
            codeError.set(context.getResources().getString(R.string.input_right_code));
            codeErrorVisible.set(true);
        } else {
            // Clears both error states and both texts before the verify request goes out.
            phoneErrorVisible.set(false);
            codeErrorVisible.set(false);
            phoneError.set("");
            codeError.set("");
            verifyCode(phone, code);
        }
    }

    private void verifyCode(String phone, String code) {
        repository.verifyMsgCode(phone, code, new BaseObserver<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                if (result.isSuccess()) {
                    ARouter.getInstance()
                            .build("/login/UserInfoActivity")
                            .withString("mobile", phone)
                            .navigation(RegisterViewModel.this.getActivity(), 1);
                } else {
                    // On a reply that is not a success, the server's message is shown in a toast
                    // and the page stays open.
                    Toast.makeText(RegisterViewModel.this.context, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 1 closes this page; any other result leaves it open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResultCode(Activity.RESULT_OK);
            finishActivity();
        }
    }

    public final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Not trimmed, unlike the login watchers, so a field holding only spaces still shows
            // the clear button.
            if (editable.length() > 0) {
                clearPhoneVisible.set(true);
            } else {
                clearPhoneVisible.set(false);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops its ticks from writing to the fields after the page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
