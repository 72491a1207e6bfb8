/*
 * Identity check for password recovery. The user enters a phone number and a code, taps to have
 * VerifyIdentityViewModel send a verification code to that number, and then submits both values to
 * resetPassword. Two watchers from the view model follow the phone and code fields. The phone
 * clear icon empties the field and clears its error. Both calls pass trimmed text, so leading or
 * trailing spaces never reach the view model.
 */
package com.velroza.yxb.biz.login.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.login.page.VerifyIdentityViewModel;
import com.velroza.yxb.databinding.BaseResetPasswordBinding;

@Route(path = "/login/VerificateIdentifyActivity")
public class VerificateIdentifyActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_verificate;
    }

    @Override
    public int getItemType() {
        // data binding variable id of the view model
        return 17;
    }

    public VerifyIdentityViewModel initViewModel() {
        return new VerifyIdentityViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans rather than resizes the window when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((BaseResetPasswordBinding) getBinding()).nextButton.setOnClickListener(this);
        ((BaseResetPasswordBinding) getBinding()).clearPhoneIcon.setOnClickListener(this);
        ((BaseResetPasswordBinding) getBinding()).backButton.setOnClickListener(this);
        ((BaseResetPasswordBinding) getBinding()).phoneEdit.addTextChangedListener(((VerifyIdentityViewModel) getViewModel()).phoneWatcher);
        ((BaseResetPasswordBinding) getBinding()).codeEdit.addTextChangedListener(((VerifyIdentityViewModel) getViewModel()).codeWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The phone is read at tap time, so the code goes to whatever number is in the field
            // at that moment.
            case R.id.btn_get_validate:
                ((VerifyIdentityViewModel) getViewModel()).sendVerificationCode(((BaseResetPasswordBinding) getBinding()).phoneEdit.getText().toString().trim());
                break;
            // Phone and code are re-read from the fields here, so changing the phone after
            // requesting a code submits the new number.
            case R.id.btn_submit:
                ((VerifyIdentityViewModel) getViewModel()).resetPassword(((BaseResetPasswordBinding) getBinding()).phoneEdit.getText().toString().trim(), ((BaseResetPasswordBinding) getBinding()).codeEdit.getText().toString().trim());
                break;
            // Clearing the text and clearing the phone error go together, so a stale error is not
            // left on an empty field.
            case R.id.phone_cancel_image:
                ((BaseResetPasswordBinding) getBinding()).phoneEdit.setText("");
                ((VerifyIdentityViewModel) getViewModel()).clearPhoneError();
                break;
        }
    }
}
