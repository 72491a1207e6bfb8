package com.velroza.yxb.biz.login.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.login.page.RegisterViewModel2;
import com.velroza.yxb.databinding.BaseRegisterBinding;

@Route(path = "/login/UserInfoActivity")
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    private String mobile;

    @Override
    public BaseViewModel onCreateViewModel() {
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

    public RegisterViewModel2 initViewModel() {
        return new RegisterViewModel2(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window pans so the focused field stays visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((BaseRegisterBinding) getBinding()).ivClearPhone.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).ivHeader.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).ivPwdVisibl.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).tvCity.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).ivUsercharClear.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).btnAgreeProtocol.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).btnApply.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).passwordEdit.addTextChangedListener(((RegisterViewModel2) getViewModel()).passwordWatcher);
        ((BaseRegisterBinding) getBinding()).nameEdit.addTextChangedListener(((RegisterViewModel2) getViewModel()).nameWatcher);
        ((BaseRegisterBinding) getBinding()).phoneEdit.addTextChangedListener(((RegisterViewModel2) getViewModel()).phoneWatcher);
        ((BaseRegisterBinding) getBinding()).btnAgreementDialog.setOnClickListener(this);

        // This is read after the listeners are attached. That order is harmless, because mobile is
        // only used on submit and clicks arrive after onCreate. It is null if the extra is
        // missing.
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_agree:
                ((RegisterViewModel2) getViewModel()).toggleAgreement();
                break;
            case R.id.btn_agree_protocol:
                ((RegisterViewModel2) getViewModel()).openServiceRule();
                break;
            case R.id.btn_submit:
                ((RegisterViewModel2) getViewModel()).register(mobile, ((BaseRegisterBinding) getBinding()).passwordEdit.getText().toString().trim(), ((BaseRegisterBinding) getBinding()).nameEdit.getText().toString().trim(), ((BaseRegisterBinding) getBinding()).tvCity.getText().toString().trim(), ((BaseRegisterBinding) getBinding()).phoneEdit.getText().toString().trim());
                break;
            case R.id.iv_cancel:
                ((BaseRegisterBinding) getBinding()).passwordEdit.setText("");
                ((RegisterViewModel2) getViewModel()).hidePasswordError();
                break;
            case R.id.iv_user_cancel:
                ((BaseRegisterBinding) getBinding()).nameEdit.setText("");
                ((RegisterViewModel2) getViewModel()).hideNameError();
                break;
            case R.id.iv_phone_cancel:
                ((BaseRegisterBinding) getBinding()).phoneEdit.setText("");
                ((RegisterViewModel2) getViewModel()).hidePhoneError();
                break;
            case R.id.iv_cansee:
                ((RegisterViewModel2) getViewModel()).togglePasswordVisibility();
                break;
            case R.id.tv_province:
                ((RegisterViewModel2) getViewModel()).showCityPicker();
                break;
        }
    }
}
