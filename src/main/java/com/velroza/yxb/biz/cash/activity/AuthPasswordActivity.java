/*
 * Cash screen opened through the ARouter path /cash/AuthPasswordActivity. It shows
 * cash_activity_authpass and leaves its logic to an AuthPasswordViewModel built from this activity
 * and its binding.
 */
package com.velroza.yxb.biz.cash.activity;

import android.os.Bundle;
import android.view.Gravity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.cash.viewmodel.AuthPasswordViewModel;
import com.velroza.yxb.databinding.AuthPasswordBinding;

@Route(path = "/cash/AuthPasswordActivity")
public class AuthPasswordActivity extends BaseActivity {

    @Override
    public BaseViewModel onCreateViewModel() {
        AuthPasswordViewModel viewModel = initViewModel();
        return viewModel;
    }

    public AuthPasswordViewModel initViewModel() {
        // The cast throws ClassCastException unless getBinding() returns an AuthPasswordBinding,
        // so a change to the binding type must be matched here.
        return new AuthPasswordViewModel(this,(AuthPasswordBinding)getBinding());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cash_activity_authpass;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }
}
