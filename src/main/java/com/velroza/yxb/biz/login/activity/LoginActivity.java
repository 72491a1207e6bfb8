/*
 * Login screen that supplies its layout and a LoginViewModel to BaseActivity. It wires the bound
 * views to its own click handler and the account and password fields to the view model's text
 * watchers. Clicks are routed by view id to log in, clear a field with its error, or open
 * registration or password recovery. Registration is started for a result, so a successful sign-up
 * also closes this screen.
 */
package com.velroza.yxb.biz.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.login.page.LoginViewModel;
import com.velroza.yxb.databinding.LoginFormBinding;

@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_login;
    }

    @Override
    public int getItemType() {
        // data binding variable id of the view model
        return 17;
    }

    public LoginViewModel initViewModel() {
        return new LoginViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens, so the form keeps
        // its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((LoginFormBinding) getBinding()).closeIcon.setOnClickListener(this);
        ((LoginFormBinding) getBinding()).codeButton.setOnClickListener(this);
        ((LoginFormBinding) getBinding()).logoImage.setOnClickListener(this);
        ((LoginFormBinding) getBinding()).submitButton.setOnClickListener(this);
        ((LoginFormBinding) getBinding()).titleText.setOnClickListener(this);
        ((LoginFormBinding) getBinding()).phoneInput.addTextChangedListener(((LoginViewModel) getViewModel()).accountWatcher);
        ((LoginFormBinding) getBinding()).passwordInput.addTextChangedListener(((LoginViewModel) getViewModel()).passwordWatcher);
        ((LoginFormBinding) getBinding()).titleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both values are trimmed before reaching the view model, so surrounding spaces never
            // count as part of the account or password.
            case R.id.login_bt:
                ((LoginViewModel) getViewModel()).login(((LoginFormBinding) getBinding()).phoneInput.getText().toString().trim(), ((LoginFormBinding) getBinding()).passwordInput.getText().toString().trim());
                break;
            // Clearing the account text also tells the view model to hide any account error it is
            // showing.
            case R.id.user_cancel_image:
                ((LoginFormBinding) getBinding()).phoneInput.setText("");
                ((LoginViewModel) getViewModel()).hideAccountError();
                break;
            case R.id.password_cancel_image:
                ((LoginFormBinding) getBinding()).passwordInput.setText("");
                ((LoginViewModel) getViewModel()).hidePasswordError();
                break;
            case R.id.btn_new_register:
                // Request code 1 ties this launch to the check in onActivityResult below.
                ARouter.getInstance().build("/login/RegistActivity").navigation(this, 1);
                break;
            case R.id.btn_forget_password:
                ARouter.getInstance().build("/login/VerificateIdentifyActivity").navigation();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a registration that returns RESULT_OK closes login. RegistActivity's back paths set
        // RESULT_CANCELED, so this screen stays open.
        if (requestCode == 1 && resultCode == RESULT_OK){
            finish();
        }
    }
}
