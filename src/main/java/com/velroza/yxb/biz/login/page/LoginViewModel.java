/*
 * Backs the login screen with observable fields for error text, error visibility and clear-button
 * visibility, which a data-bound layout reads. login validates the two inputs and calls
 * LoginRepository.login only when validation passes. On success the observer saves the returned
 * user to UserInfoPreference, routes to the home screen and closes this page. The two text
 * watchers only toggle the clear buttons and never touch the error fields.
 */
package com.velroza.yxb.biz.login.page;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Process;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.bean.http.AccountInfoBean;
import com.velroza.yxb.bean.http.UserInfo;
import com.velroza.yxb.biz.login.repository.LoginRepository;
import com.velroza.yxb.prefs.UserInfoPreference;

public class LoginViewModel extends BaseViewModel {

    public ObservableField<String> accountError = new ObservableField<>();

    public ObservableField<Boolean> accountErrorVisible = new ObservableField<>(false);

    public ObservableField<String> passwordError = new ObservableField<>();

    public ObservableField<Boolean> passwordErrorVisible = new ObservableField<>(false);

    /**
     * Holds View visibility constants rather than a boolean, so a binding can apply the value
     * directly.
     */
    public ObservableField<Integer> clearAccountVisible = new ObservableField<>(View.GONE);

    public ObservableField<Integer> clearPasswordVisible = new ObservableField<>(View.GONE);

    private LoginRepository repository;

    /**
     * The context passed to the constructor, used to look up the error strings.
     */
    private Context appContext;

    public LoginViewModel(Context context) {
        super(context);
        appContext = context;
        repository = new LoginRepository();
        Intent intent = getIntent();
        // An "exit" extra closes the page and ends the process
        if (intent != null && intent.getBooleanExtra("exit", false)) {
            finishActivity();
            // Ends the app's own process right after the finish request.
            Process.killProcess(Process.myPid());
        }
    }

    public void login(String account, String password) {
        if (validateInput(account, password)) {
            doLogin(account, password);
        }
    }

    public void hideAccountError() {
        accountErrorVisible.set(false);
    }

    public void hidePasswordError() {
        passwordErrorVisible.set(false);
    }

    private boolean validateInput(String account, String password) {
        // The checks stop at the first failure, so only one error appears at a time: account
        // first, then empty password, then password length.
        if ("".equals(account)) {
            accountError.set(appContext.getResources().getString(R.string.input_account_tishi));
            accountErrorVisible.set(true);
            return false;
        } else if ("".equals(password)) {
            passwordError.set(appContext.getResources().getString(R.string.input_password_tishi));
            passwordErrorVisible.set(true);
            return false;
        } else if (password.length() > 0 && password.length() < 6) {
            passwordError.set(appContext.getResources().getString(R.string.input_length_tishi));
            passwordErrorVisible.set(true);
            return false;
        } else {
            // On success both error labels are hidden, which clears any left over from an earlier
            // attempt.
            accountErrorVisible.set(false);
            passwordErrorVisible.set(false);
            return true;
        }
    }

    private void doLogin(String account, String password) {
        // The request carries this device's JPush registration ID along with the account and
        // password.
        AccountInfoBean requestInfo = new AccountInfoBean(account, password, JPushInterface.getRegistrationID(context));
        repository.login(context, requestInfo, new BaseObserver<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Runs only after the repository chain has stored the token and fetched the user.
                new UserInfoPreference(LoginViewModel.this.context).saveUserInfo(userInfo);
                ARouter.getInstance().build("/home/MainActivity").navigation();
                LoginViewModel.this.finishActivity();
            }
        });
    }

    public TextWatcher accountWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The text is trimmed, so a field holding only spaces keeps the clear button hidden.
            String content = editable.toString().trim();
            if (TextUtils.isEmpty(content)) {
                clearAccountVisible.set(View.GONE);
            } else {
                clearAccountVisible.set(View.VISIBLE);
            }
        }
    };

    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String content = editable.toString().trim();
            if (TextUtils.isEmpty(content)) {
                clearPasswordVisible.set(View.GONE);
            } else {
                clearPasswordVisible.set(View.VISIBLE);
            }
        }
    };
}
