/*
 * Login password screen at "/personalCenter/SetLoginPassWordActivity". PasswordViewModel watches
 * the password input, the eye icon toggles visibility through the view model, the clear icon
 * empties the field, and confirm submits the trimmed password. Visibility and submission live in
 * the view model, while clearing is done on the view directly.
 */
package com.velroza.yxb.biz.personalcenter.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.personalcenter.password.PasswordViewModel;
import com.velroza.yxb.databinding.PasswordFormBaseBinding;

/**
 * 设置登录密码
 */
@Route(path = "/personalCenter/SetLoginPassWordActivity")
public class SetLoginPassWordActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.personal_center_activity_set_password;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public PasswordViewModel initViewModel() {
        return new PasswordViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((PasswordFormBaseBinding) getBinding()).btnConfirm.setOnClickListener(this);
        ((PasswordFormBaseBinding) getBinding()).ivEye.setOnClickListener(this);
        ((PasswordFormBaseBinding) getBinding()).ivClear.setOnClickListener(this);
        ((PasswordFormBaseBinding) getBinding()).etPassword.addTextChangedListener(((PasswordViewModel) getViewModel()).textWatcher);
    }

    @Override
    public void onClick(View view) {
        // The icons and the confirm button dispatch by view id, and unlisted ids do nothing.
        switch (view.getId()) {
            case R.id.iv_cansee:
                ((PasswordViewModel) getViewModel()).togglePasswordVisibility();
                break;
            case R.id.iv_cancel:
                ((PasswordFormBaseBinding) getBinding()).etPassword.setText("");
                break;
            case R.id.btn_confirm:
                ((PasswordViewModel) getViewModel()).submit(((PasswordFormBaseBinding) getBinding()).etPassword.getText().toString().trim());
                break;
        }
    }

}
