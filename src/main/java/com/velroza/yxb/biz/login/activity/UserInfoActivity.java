package com.velroza.yxb.biz.login.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.login.page.UserInfoViewModel;
import com.velroza.yxb.databinding.BaseRegisterBinding;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    private String mobile;

    @Override
    public BaseViewModel getViewModel() {
        return initViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_userinfo;
    }

    @Override
    public int getItemType() {
        // data binding variable id of the view model
        return 17;
    }

    public UserInfoViewModel initViewModel() {
        return new UserInfoViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window pans so the focused field stays visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((BaseRegisterBinding) getBinding()).phoneClearIcon.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).avatarIcon.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).eyeIcon.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).tipText.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).userIcon.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).agreeCheckBox.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).submitButton.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).passwordEdit.addTextChangedListener(((UserInfoViewModel) getPage()).passwordWatcher);
        ((BaseRegisterBinding) getBinding()).nameEdit.addTextChangedListener(((UserInfoViewModel) getPage()).nameWatcher);
        ((BaseRegisterBinding) getBinding()).phoneEdit.addTextChangedListener(((UserInfoViewModel) getPage()).phoneWatcher);
        ((BaseRegisterBinding) getBinding()).agreeProtocolText.setOnClickListener(this);

        // This is read after the listeners are attached. That order is harmless, because mobile is
        // only used on submit and clicks arrive after onCreate. It is null if the extra is
        // missing.
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_agree:
                ((UserInfoViewModel) getPage()).toggleAgreement();
                break;
            case R.id.btn_agree_protocol:
                ((UserInfoViewModel) getPage()).openServiceRule();
                break;
            case R.id.btn_submit:
                ((UserInfoViewModel) getPage()).register(mobile, ((BaseRegisterBinding) getBinding()).passwordEdit.getText().toString().trim(), ((BaseRegisterBinding) getBinding()).nameEdit.getText().toString().trim(), ((BaseRegisterBinding) getBinding()).tipText.getText().toString().trim(), ((BaseRegisterBinding) getBinding()).phoneEdit.getText().toString().trim());
                break;
            case R.id.iv_cancel:
                ((BaseRegisterBinding) getBinding()).passwordEdit.setText("");
                ((UserInfoViewModel) getPage()).hidePasswordError();
                break;
            case R.id.iv_user_cancel:
                ((BaseRegisterBinding) getBinding()).nameEdit.setText("");
                ((UserInfoViewModel) getPage()).hideNameError();
                break;
            case R.id.iv_phone_cancel:
                ((BaseRegisterBinding) getBinding()).phoneEdit.setText("");
                ((UserInfoViewModel) getPage()).hidePhoneError();
                break;
            case R.id.iv_cansee:
                ((UserInfoViewModel) getPage()).togglePasswordVisibility();
                break;
            case R.id.tv_province:
                ((UserInfoViewModel) getPage()).showCityPicker();
                break;
        }
    }
}
