/*
 * Password reset step that receives the phone number as the "mobile" intent extra. On submit it
 * passes that number, together with the trimmed new password, to PasswordViewModel. The password
 * field feeds the view model's watcher, and the icon clicks toggle password visibility or empty
 * the field.
 */
package com.velroza.yxb.biz.login.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.login.page.PasswordViewModel;
import com.velroza.yxb.databinding.ResetPasswordBaseBinding;

@Route(path = "/login/ResetPassWordActivity")
public class ResetPassWordActivity extends BaseActivity implements View.OnClickListener {
    private String mobile;

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_resetpasswrod;
    }

    @Override
    public int getItemType() {
        // data binding variable id of the view model
        return 17;
    }

    public PasswordViewModel initViewModel() {
        return new PasswordViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once in onCreate; if the extra is absent, mobile stays null and is passed on as
        // null when submitting.
        mobile = getIntent().getStringExtra("mobile");

        ((ResetPasswordBaseBinding) getBinding()).submitButton.setOnClickListener(this);
        ((ResetPasswordBaseBinding) getBinding()).leftIcon.setOnClickListener(this);
        ((ResetPasswordBaseBinding) getBinding()).iconView.setOnClickListener(this);
        ((ResetPasswordBaseBinding) getBinding()).passwordInput.addTextChangedListener(((PasswordViewModel) getViewModel()).watcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_cansee:
                ((PasswordViewModel) getViewModel()).togglePasswordVisibility();
                break;
            case R.id.iv_cancel:
                ((ResetPasswordBaseBinding) getBinding()).passwordInput.setText("");
                break;
            case R.id.btn_submit:
                ((PasswordViewModel) getViewModel()).submit(mobile, ((ResetPasswordBaseBinding) getBinding()).passwordInput.getText().toString().trim());
                break;
        }
    }
}
