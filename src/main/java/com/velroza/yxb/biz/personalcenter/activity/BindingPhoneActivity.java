/*
 * Phone binding screen at "/personalCenter/BindingPhoneActivity". The two buttons forward the
 * typed phone number to BindPhoneViewModel, and the confirm button also sends the verification
 * code. Sending the code and verifying the binding are separate calls, made by the send-code and
 * confirm buttons.
 */
package com.velroza.yxb.biz.personalcenter.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.personalcenter.password.BindPhoneViewModel;
import com.velroza.yxb.databinding.PhoneVerifyLayoutBinding;

/**
 * 绑定手机界面
 */
@Route(path = "/personalCenter/BindingPhoneActivity")
public class BindingPhoneActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.personal_center_activity_binding_phone;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public BindPhoneViewModel initViewModel() {
        return new BindPhoneViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Listeners are set after the base onCreate, which provides the binding used here.
        super.onCreate(savedInstanceState);
        ((PhoneVerifyLayoutBinding) getBinding()).btnConfirm.setOnClickListener(this);
        ((PhoneVerifyLayoutBinding) getBinding()).btnSendCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both inputs are read and trimmed at click time, so the view model gets the text as it is
        // now, not as it was when the code was requested.
        switch (view.getId()) {
            case R.id.btn_confirm:
                ((BindPhoneViewModel) getViewModel()).verifyAndBind(((PhoneVerifyLayoutBinding) getBinding()).phoneEdit.getText().toString().trim(),
                        ((PhoneVerifyLayoutBinding) getBinding()).codeEdit.getText().toString().trim());
                break;
            case R.id.btn_get_code:
                ((BindPhoneViewModel) getViewModel()).sendCode(((PhoneVerifyLayoutBinding) getBinding()).phoneEdit.getText().toString().trim());
                break;
        }
    }

}
