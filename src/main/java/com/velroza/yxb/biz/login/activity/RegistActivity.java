/*
 * Registration screen that LoginActivity starts for a result. It passes the typed phone number to
 * RegisterViewModel to request a code, and submits the phone with the password. Leaving by the
 * back icon or the back key reports RESULT_CANCELED to the caller.
 */
package com.velroza.yxb.biz.login.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.login.page.RegisterViewModel;
import com.velroza.yxb.databinding.PhoneLoginBaseBinding;

@Route(path = "/login/RegistActivity")
public class RegistActivity extends BaseActivity implements View.OnClickListener{


    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_register;
    }

    @Override
    public int getItemType() {
        // data binding variable id of the view model
        return 11;
    }

    public RegisterViewModel initViewModel() {
        return new RegisterViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans rather than resizes the window when the keyboard opens, so the form layout keeps
        // its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((PhoneLoginBaseBinding) getBinding()).backImage.setOnClickListener(this);
        ((PhoneLoginBaseBinding) getBinding()).sendButton.setOnClickListener(this);
        ((PhoneLoginBaseBinding) getBinding()).nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                cancelAndFinish();
                break;
            // The phone is trimmed at tap time, so the code request always uses the field's
            // current content.
            case R.id.btn_get_validate:
                ((RegisterViewModel) getViewModel()).sendCode(((PhoneLoginBaseBinding) getBinding()).phoneInput.getText().toString().trim());
                break;
            // Phone and password are both re-read and trimmed here, separately from the earlier
            // code request.
            case R.id.btn_regist:
                ((RegisterViewModel) getViewModel()).submit(((PhoneLoginBaseBinding) getBinding()).phoneInput.getText().toString().trim(), ((PhoneLoginBaseBinding) getBinding()).passwordInput.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelAndFinish();
    }

    /**
     * The result has to be set before finish so that it reaches the caller. LoginActivity closes
     * itself only on RESULT_OK.
     */
    private void cancelAndFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
