/*
 * Drives the SMS verification step: it shows the stored mobile number masked, sends a code on
 * request, and submits the entered code through LoginRepository. The intent extra "from" chooses
 * both the business type sent with the code and where a verified user goes next. A value of 1
 * leads to phone binding, 2 to setting the login password, and anything else to withdrawal
 * confirmation opened with request code 1. Sending disables the resend button; it stays disabled
 * through a 60-second ResendTimer on success and is re-enabled at once on a failed reply or error.
 * onDestroy cancels any running timer.
 */
package com.velroza.yxb.biz.cash.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.biz.login.repository.LoginRepository;
import com.velroza.yxb.databinding.BindingBase;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class VerifyCodeViewModel extends BaseViewModel {

    public ObservableField<String> phoneText = new ObservableField<>();
    /**
     * 重发按钮控制
     */
    public ObservableBoolean resendEnabled = new ObservableBoolean(true);
    /**
     * 重发按钮文本
     */
    public ObservableField<String> resendText = new ObservableField<>();

    public TitleBarViewModel titleBar;
    /**
     * 验证码输入框
     */
    private EditText codeInput;
    /**
     * 用户信息保存
     */
    private UserInfoPreference userManager;
    /**
     * 重发验证码倒计时定时器
     */
    private ResendTimer countDownTimer;

    private LoginRepository accountApi;
    /**
     * 页面来源
     * 0：提现；  1：修改手机号；
     */
    private int fromType;

    public VerifyCodeViewModel(Context context, BindingBase binding) {
        super(context);
        codeInput = binding.etVerifyCode;
        init();
    }

    public void init() {
        userManager = new UserInfoPreference(context);
        accountApi = new LoginRepository();

        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getString(R.string.string_cash_auth_phone));

        resendText.set(context.getString(R.string.btn_get_verification_code));
        if(userManager.getUserInfo().getUserMobile()!=null
                && userManager.getUserInfo().getUserMobile().length()!=0){
            // Fills the screen's format string with the masked number; left empty when no mobile
            // is stored.
            phoneText.set(String.format(context.getString(R.string.tring_cash_auth_phone), maskPhone(userManager.getUserInfo().getUserMobile())));
        }

        if(getIntent()!=null){
            fromType = getIntent().getIntExtra("from",0);
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                //提交验证码校验结果
                String verifyCode = codeInput.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    Toast.makeText(context, R.string.string_cash_verifycode_empty_inform, Toast.LENGTH_SHORT).show();
                    return;
                }
                submitCode(verifyCode);
                break;
            case R.id.btn_count:///发送验证码的操作
                // Sending is skipped without any message when no mobile is stored.
                if(userManager.getUserInfo().getUserMobile()!=null
                        && userManager.getUserInfo().getUserMobile().length()!=0){
                    sendCode(userManager.getUserInfo().getUserMobile());
                }
                break;
            default:break;
        }
    }

    private void submitCode(String code) {
        // The mobile is read from storage again rather than from the masked text shown on screen.
        accountApi.verifyMsgCode(userManager.getUserInfo().getUserMobile(), code, new BaseObserver<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult httpResult) {

                if (httpResult.isSuccess()) {
                    if(fromType == 1){
                        ARouter.getInstance().build("/personalCenter/BindingPhoneActivity").navigation();
                    }else if(fromType == 2){
                        ARouter.getInstance().build("/personalCenter/SetLoginPassWordActivity").navigation();
                    }else{
                        ARouter.getInstance().build("/cash/CashConfirmWithDrawalActivity").navigation(getActivity(), 1);
                    }
                } else {
                    Toast.makeText(context, httpResult.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void sendCode(String mobile) {
        // 防止重复发送
        resendEnabled.set(false);
        String bizType;
        // Maps from to a business type: 1 gives "3", 2 gives "1", and 0 or any other value gives
        // "2".
        if(fromType == 1){
            bizType = "3";
        }else if (fromType==2){
            bizType = "1";
        }else{
            bizType = "2";
        }

        accountApi.sendMsgCode(mobile, bizType, new BaseObserver<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                if (result.isSuccess()) {
                    // A new timer is made for every successful send; the button stays disabled
                    // until that timer finishes.
                    countDownTimer = new ResendTimer();// 开始倒计时
                    countDownTimer.start();
                } else {
                    resendEnabled.set(true);
                    Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void showError(int errorCode, String errrorMessage) {
                super.showError(errorCode, errrorMessage);
                // Re-enables the button here because no timer starts on an error, so nothing else
                // would turn it back on.
                resendEnabled.set(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            // Closes this screen when the withdrawal confirmation opened with code 1 reports
            // success.
            finishActivity();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops further ticks from writing to resendText after the screen is gone.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private String maskPhone(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 重发验证码倒计时器
     */
    private class ResendTimer extends CountDownTimer {

        ResendTimer() {
            // Runs for 60 seconds in total and ticks once per second.
            super(60000L, 1000L);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds rounded down, so 42,300 ms left shows 42.
            long second = millisUntilFinished / 1000;
            resendText.set(String.format(context.getString(R.string.string_cash_count_down_re_verify), second));
        }

        @Override
        public void onFinish() {
            resendText.set(context.getString(R.string.string_cash_get_code_again));
            // Only the end of the countdown or a failed send turns the resend button back on.
            resendEnabled.set(true);
        }
    }
}
