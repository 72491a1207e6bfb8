/*
 * Binds a new phone number in two steps. sendCode validates the number, requests an SMS code, and
 * on success starts a 60-second countdown that disables the code button. verifyAndBind validates
 * again, has the server check the code, and only after that check succeeds updates the mobile on
 * the server. Once the update succeeds, the cached UserInfo is patched and saved, the safety
 * center screen is brought back with a refresh extra, and this screen finishes. The timer is the
 * state carried between calls, and onDestroy cancels it.
 */
package com.velroza.yxb.biz.personalcenter.password;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.velroza.yxb.R;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.login.repository.LoginRepository;
import com.velroza.yxb.biz.personalcenter.activity.SafetyCenterActivity;
import com.velroza.yxb.biz.personalcenter.repository.PersonalCenterApi;
import com.velroza.yxb.prefs.UserInfoPreference;

public class BindPhoneViewModel extends BaseViewModel {
    private LoginRepository loginApi;
    private PersonalCenterApi api;
    private VerifyCodeTimer timer;
    private UserInfoPreference userManager;

    /**
     * This snapshot is read from preferences once, at construction. saveMobile edits and saves
     * this same object instead of rereading preferences.
     */
    private UserInfo userInfo;
    public TitleBarViewModel toolbar;
    public ObservableBoolean codeButtonEnabled = new ObservableBoolean(true);
    public ObservableField<String> codeButtonText = new ObservableField<>();
    public ObservableField<Boolean> loading = new ObservableField<>();
    public ObservableField<String> phoneHint = new ObservableField<>();

    public BindPhoneViewModel(Context context) {
        super(context);
        toolbar = new TitleBarViewModel(context);
        toolbar.title.set(context.getResources().getString(R.string.bingding_phone_numner));
        codeButtonText.set(this.context.getString(R.string.btn_get_verification_code));
        userManager = new UserInfoPreference(this.context);
        userInfo = userManager.getUserInfo();
        api = new PersonalCenterApi();
        loginApi = new LoginRepository();
    }

    private void requestVerifyCode(String phone) {
        // A success result starts the countdown. A non-success result leaves the button unchanged,
        // and an error re-enables it after the base error handling runs.
        loginApi.sendMsgCode(phone, "3", new BaseObserver<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult httpResult) {
                if (httpResult.isSuccess()) {
                    // The button stays disabled until onFinish, so the button cannot trigger
                    // another send during the countdown.
                    timer = new VerifyCodeTimer();
                    timer.start();
                    codeButtonEnabled.set(false);
                }
            }

            @Override
            public void showError(int code, String errorMsg) {
                super.showError(code, errorMsg);
                codeButtonEnabled.set(true);
            }
        });
    }

    private void bindPhone(final String phone, final String code) {
        // The server must confirm the code before saveMobile runs. A rejected code only shows the
        // server's message, and the number is not changed.
        loginApi.verifyMsgCode(phone, code, new BaseObserver<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult httpResult) {
                if (httpResult.isSuccess()) {
                    saveMobile(phone);
                } else {
                    Toast.makeText(context, httpResult.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    private void saveMobile(final String mobile) {
        api.updateMobile(mobile, new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                // The local copy changes only after the server has accepted the new number.
                userInfo.setUserMobile(mobile);
                userManager.saveUserInfo(userInfo);

                //回退到安全中心
                Intent intent = new Intent(getActivity(), SafetyCenterActivity.class);
                // CLEAR_TOP together with SINGLE_TOP finishes any activities above an existing
                // SafetyCenterActivity in the task. That existing instance then receives this
                // intent through onNewIntent instead of being recreated, with refresh set to 1.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("refresh", 1);
                getActivity().startActivity(intent);

                // Finishing after startActivity closes this screen even if SafetyCenterActivity
                // was not already in the task.
                finishActivity();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to codeButtonText after the screen is gone.
        // Clearing the field makes a second onDestroy a no-op.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * An invalid number only shows a toast from checkPhone, and no request is sent.
     */
    public void sendCode(String phone) {
        if (!checkPhone(phone)) {
            return;
        }
        requestVerifyCode(phone);
    }

    public void verifyAndBind(String phone, String code) {
        if (!checkPhone(phone)) {
            return;
        }

        bindPhone(phone, code);
    }

    private class VerifyCodeTimer extends CountDownTimer {
        VerifyCodeTimer() {
            // 60000 ms in total with a 1000 ms interval gives about one tick per second for a
            // minute.
            super(60000, 1000);
        }

        @Override
        public void onTick(long l) {
            // Integer division floors the remaining milliseconds. The tick fired at start, with
            // about 60000 ms left, shows 60, and 1999 ms left shows 1.
            long seconds = l / 1000;
            codeButtonText.set(String.format(context.getString(R.string.string_cash_count_down_re_verify), seconds));
        }

        @Override
        public void onFinish() {
            codeButtonText.set(context.getString(R.string.string_cash_get_code_again));
            codeButtonEnabled.set(true);
        }
    }


    /**
     * Checks only for an empty string and a length of 11. The characters are not checked, so any
     * 11 characters pass. The phone must be non-null, because length() is called on it.
     */
    private boolean checkPhone(String phone) {
        if ("".equals(phone)) {
            Toast.makeText(context, R.string.input_phone_str, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (phone.length() != 11) {
            Toast.makeText(context, R.string.input_right_length_num, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
