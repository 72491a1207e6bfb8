/*
 * Backs a password-change screen. It holds the bindable fields for the error state, message,
 * visibility toggle, eye icon and clear button, and turns a submitted password into a service
 * call. submit runs validateInput first and reaches changePassword only when it passes. A
 * successful update broadcasts a logout intent, opens the login route and closes the screen.
 */
package com.velroza.yxb.biz.personalcenter.password;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.personalcenter.repository.PersonalCenterApi;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.http.BaseObserver;

public class PasswordViewModel extends BaseViewModel {

    private PersonalCenterApi accountService;

    public TitleBarViewModel header;
    public ObservableField<Boolean> passwordError = new ObservableField<>(false);
    public ObservableField<String> errorMessage = new ObservableField<>();
    public ObservableField<Boolean> passwordVisible = new ObservableField<>(false);
    /**
     * Field initializers run after super(context) returns, so this reads the context field as the
     * base constructor left it. The open-eye icon pairs with passwordVisible starting as false.
     */
    public ObservableField<Drawable> eyeIcon = new ObservableField<>(context.getResources().getDrawable(R.drawable.login_open_eye_icon));
    public ObservableField<Integer> clearVisibility = new ObservableField<>(View.GONE);

    public PasswordViewModel(Context context) {
        super(context);

        this.header = new TitleBarViewModel(context);
        this.header.title.set(context.getResources().getString(R.string.login_password_str));
        this.accountService = new PersonalCenterApi();
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means whitespace-only input hides the clear button: "   " gives GONE, while
            // " a" gives VISIBLE.
            if (TextUtils.isEmpty(s.toString().trim())) {
                clearVisibility.set(View.GONE);
            } else {
                clearVisibility.set(View.VISIBLE);
            }
        }
    };

    /**
     * 提交
     */
    public void submit(String password){
        if (validateInput(password)) {
            changePassword(password);
        }
    }

    /**
     * 密码可见
     */
    public void togglePasswordVisibility() {
        // The flag starts as false, so the first call makes the password visible and swaps in the
        // closed-eye icon; the next call reverses both.
        boolean visible = !passwordVisible.get();
        passwordVisible.set(visible);
        if (visible) {
            eyeIcon.set(context.getResources().getDrawable(R.drawable.login_close_eye_icon));
        } else {
            eyeIcon.set(context.getResources().getDrawable(R.drawable.login_open_eye_icon));
        }
    }

    private Boolean validateInput(String password) {
        // The empty case and lengths 1 to 5 raise the same message, so "abc" (length 3) fails. No
        // trimming happens, so six spaces pass.
        if ("".equals(password)) {
            passwordError.set(true);
            errorMessage.set(context.getResources().getString(R.string.input_length_tishi));
            return false;
        } else if (password.length() > 0 && password.length() < 6) {
            passwordError.set(true);
            errorMessage.set(context.getResources().getString(R.string.input_length_tishi));
            return false;
        }

        // Clearing both fields on success removes any error left from an earlier failed submit.
        passwordError.set(false);
        errorMessage.set("");
        return true;
    }

    private void changePassword(String password) {
        // Only onSuccess is overridden, so any other outcome is left to BaseObserver.
        accountService.updatePassword(password, new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(Object obj) {
                // The broadcast goes out before navigating to the login route, and finishActivity
                // runs last, so this screen closes after the login screen is requested.
                PasswordViewModel.this.context.sendBroadcast(new Intent("USERS_LOGIN_OUT"));
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                PasswordViewModel.this.finishActivity();
            }
        });
    }
}
