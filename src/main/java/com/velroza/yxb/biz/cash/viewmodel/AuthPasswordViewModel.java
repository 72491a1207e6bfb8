/*
 * Collects the withdrawal password, checks its length locally, then asks
 * LoginRepository.checkPassword whether it matches. On a flag of "1" it moves on. When the intent
 * extra "from" is 1 it goes to the phone-binding screen. Otherwise it opens the withdrawal
 * confirmation screen with request code 1, and a RESULT_OK from that screen closes this one too.
 * The EditText from the binding is held directly, so the show/hide toggle and the validation read
 * and change the view itself. errorMessage, errorVisible and eyeIcon drive the layout through data
 * binding.
 */
package com.velroza.yxb.biz.cash.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.FlagBean;
import com.velroza.yxb.biz.login.repository.LoginRepository;
import com.velroza.yxb.databinding.AuthPasswordBinding;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

public class AuthPasswordViewModel extends BaseViewModel {

    /**
     * 内容区域的密码显示
     */
    public ObservableField<Drawable> eyeIcon = new ObservableField<>(context.getResources().getDrawable(R.drawable.cash_ic_eye_close));

    /**
     * 错误信息
     */
    public ObservableField<String> errorMessage = new ObservableField<>();

    /**
     * 错误信息是否显示
     */
    public ObservableField<Integer> errorVisible = new ObservableField<>(View.GONE);

    public TitleBarViewModel titleBar;

    private EditText passwordInput;
    /**
     * 页面来源
     * 0：提现；  1：修改手机号；
     */
    private int fromType;
    /**
     * 是否显示密码
     */
    private boolean passwordVisible;
    /**
     * 账户api调用
     */
    private LoginRepository accountApi;

    public AuthPasswordViewModel(Context context, AuthPasswordBinding binding) {
        super(context);
        passwordInput = binding.etPassword;
        accountApi = new LoginRepository();
        init();
    }

    public void init() {
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set(context.getString(R.string.string_cash_auth_password));

        if(getIntent()!=null){
            fromType = getIntent().getIntExtra("from",0);
        }
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_confirm:
                if(validatePassword()){
                    // The server check runs only after the local check passes, so an empty or
                    // overlong entry never reaches the network.
                    verifyPassword(passwordInput.getText().toString());
                }
                break;
            case R.id.iv_show_or_hide_password://显示密码
                if (passwordVisible) {
                    // Hiding: the plain password variation masks the characters.
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    eyeIcon.set(context.getResources().getDrawable(R.drawable.cash_ic_eye_close));
                    passwordVisible = false;
                } else {
                    // Showing: the visible-password variation bit is added, so the text appears
                    // unmasked.
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    eyeIcon.set(context.getResources().getDrawable(R.drawable.cash_ic_eye_open));
                    passwordVisible = true;
                }
                // Changing the input type resets the cursor, so it is moved back to the end of the
                // text.
                passwordInput.setSelection(passwordInput.getText().length());
                default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            finishActivity();
        }

    }

    /**
     * 校验密码输入
     */
    private boolean validatePassword() {
        String passString = passwordInput.getText().toString();
        // Accepts 1 to 20 characters; an empty entry or one of 21 characters shows the error
        // message instead.
        if (passString.length() <= 20 && !TextUtils.isEmpty(passString)) {
            errorVisible.set(View.GONE);
            return true;
        } else {
            errorMessage.set(context.getString(R.string.string_cash_authentication_pass_error_msg));
            errorVisible.set(View.VISIBLE);
            return false;
        }
    }

    private void verifyPassword(String password) {
        accountApi.checkPassword(password, new BaseObserver<FlagBean>(this) {
            @Override
            public void onSuccess(FlagBean s) {
                // Any other flag, or a null result, keeps the user on this screen with a toast.
                if (s != null && s.getFlag().equals("1")) {
                    if(fromType == 1){
                        ARouter.getInstance().build("/personalCenter/BindingPhoneActivity").navigation();
                    }else{
                        ARouter.getInstance().build("/cash/CashConfirmWithDrawalActivity").navigation(getActivity(), 1);
                    }
                    return;
                }else {
                    Toast.makeText(context,"输入密码不正确!",Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
