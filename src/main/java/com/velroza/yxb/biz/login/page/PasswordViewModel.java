/*
 * Drives a reset-password screen. submit validates the new password, then sends it with the mobile
 * number through LoginRepository.resetPassword. On a successful result it opens the login screen
 * and finishes with RESULT_OK. The title bar's back button and the system back key both finish
 * with RESULT_CANCELED through reset. passwordVisible and eyeIcon change together, so a bound
 * layout can switch both the input mode and the icon.
 */
package com.velroza.yxb.biz.login.page;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.biz.login.repository.LoginRepository;

public class PasswordViewModel extends BaseViewModel {

    /**
     * The title-bar model, whose title and back action are set in the constructor.
     */
    public TitleBarViewModel inputHelper;

    public ObservableField<String> errorText = new ObservableField<>();

    public ObservableField<Boolean> errorVisible = new ObservableField<>(false);

    public ObservableField<Integer> clearVisible = new ObservableField<>(View.GONE);

    public ObservableField<Boolean> passwordVisible = new ObservableField<>(false);

    public ObservableField<Drawable> eyeIcon = new ObservableField<>();

    private LoginRepository repository;

    public PasswordViewModel(Context context) {
        super(context);
        inputHelper = new TitleBarViewModel(context);
        inputHelper.title.set(context.getResources().getString(R.string.reset_password_str));
        inputHelper.setBackListener(this::onBackClick);
        // Starts on the open-eye icon, which matches passwordVisible starting as false.
        eyeIcon.set(context.getResources().getDrawable(R.drawable.login_open_eye_icon));
        repository = new LoginRepository();
    }

    private void onBackClick(View view) {
        reset();
    }

    public void togglePasswordVisibility() {
        // The field starts at false, so the first toggle sets it to true and shows the close-eye
        // icon.
        boolean current = passwordVisible.get();
        boolean next = !current;
        passwordVisible.set(next);
        if (next) {
            eyeIcon.set(context.getResources().getDrawable(R.drawable.login_close_eye_icon));
        } else {
            eyeIcon.set(context.getResources().getDrawable(R.drawable.login_open_eye_icon));
        }
    }

    public void submit(String mobile, String password) {
        // Empty and short passwords get the same length message. For example "12345" fails and
        // "123456" passes; the text is not trimmed.
        if (TextUtils.isEmpty(password)) {
            errorText.set(context.getResources().getString(R.string.input_length_tishi));
            errorVisible.set(true);
        } else if (password.length() < 6) {
            errorText.set(context.getResources().getString(R.string.input_length_tishi));
            errorVisible.set(true);
        } else {
            // Clears the message text as well as hiding it before the request goes out.
            errorText.set("");
            errorVisible.set(false);
            resetPassword(mobile, password);
        }
    }

    private void resetPassword(String mobile, String password) {
        repository.resetPassword(mobile, password, new BaseObserver<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                // A reply that is not a success leaves the page open with nothing changed here.
                if (result.isSuccess()) {
                    // The login screen is opened before this page sets RESULT_OK and finishes.
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    PasswordViewModel.this.setResultCode(Activity.RESULT_OK);
                    PasswordViewModel.this.finishActivity();
                }
            }
        });
    }

    public TextWatcher watcher = new TextWatcher() {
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
                clearVisible.set(View.GONE);
            } else {
                clearVisible.set(View.VISIBLE);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // super runs first; reset then sets RESULT_CANCELED and finishes.
        super.onBackPressed();
        reset();
    }

    // Closes the page without a result
    private void reset() {
        setResultCode(Activity.RESULT_CANCELED);
        finishActivity();
    }
}
