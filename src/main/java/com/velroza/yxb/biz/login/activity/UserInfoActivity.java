/*
 * Final registration form, with the account mobile taken from the "mobile" intent extra. The user
 * fills in password, name, city and a phone field, and three watchers from UserInfoViewModel
 * follow the password, name and phone text as it changes. Each clear icon empties its field and
 * asks the view model to hide that field's error. Submit sends the mobile plus the four trimmed
 * values to register. Other clicks toggle agreement or password visibility, open the service rule,
 * or show the city picker.
 */
package com.velroza.yxb.biz.login.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.login.page.UserInfoViewModel;
import com.velroza.yxb.databinding.BaseRegisterBinding;

@Route(path = "/login/UserInfoActivity")
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from the intent at the end of onCreate; it stays null when the starting screen passes no
     * extra.
     */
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

    public UserInfoViewModel initViewModel() {
        return new UserInfoViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window when the keyboard opens instead of resizing the long form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((BaseRegisterBinding) getBinding()).ivClearPhone.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).ivHeader.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).ivPwdVisibl.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).tvCity.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).ivUsercharClear.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).btnAgreeProtocol.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).btnApply.setOnClickListener(this);
        ((BaseRegisterBinding) getBinding()).passwordEdit.addTextChangedListener(((UserInfoViewModel) getViewModel()).passwordWatcher);
        ((BaseRegisterBinding) getBinding()).nameEdit.addTextChangedListener(((UserInfoViewModel) getViewModel()).nameWatcher);
        ((BaseRegisterBinding) getBinding()).phoneEdit.addTextChangedListener(((UserInfoViewModel) getViewModel()).phoneWatcher);
        ((BaseRegisterBinding) getBinding()).btnAgreementDialog.setOnClickListener(this);

        // onCreate returns before any click is dispatched, so mobile is already set whenever
        // submit runs.
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_agree:
                ((UserInfoViewModel) getViewModel()).toggleAgreement();
                break;
            case R.id.btn_agree_protocol:
                ((UserInfoViewModel) getViewModel()).openServiceRule();
                break;
            case R.id.btn_submit:
                ((UserInfoViewModel) getViewModel()).register(mobile, ((BaseRegisterBinding) getBinding()).passwordEdit.getText().toString().trim(), ((BaseRegisterBinding) getBinding()).nameEdit.getText().toString().trim(), ((BaseRegisterBinding) getBinding()).tvCity.getText().toString().trim(), ((BaseRegisterBinding) getBinding()).phoneEdit.getText().toString().trim());
                break;
            case R.id.iv_cancel:
                ((BaseRegisterBinding) getBinding()).passwordEdit.setText("");
                ((UserInfoViewModel) getViewModel()).hidePasswordError();
                break;
            case R.id.iv_user_cancel:
                ((BaseRegisterBinding) getBinding()).nameEdit.setText("");
                ((UserInfoViewModel) getViewModel()).hideNameError();
                break;
            case R.id.iv_phone_cancel:
                ((BaseRegisterBinding) getBinding()).phoneEdit.setText("");
                ((UserInfoViewModel) getViewModel()).hidePhoneError();
                break;
            case R.id.iv_cansee:
                ((UserInfoViewModel) getViewModel()).togglePasswordVisibility();
                break;
            // The city picker is opened through the view model rather than built here.
            case R.id.tv_province:
                ((UserInfoViewModel) getViewModel()).showCityPicker();
                break;
        }
    }
}
