/*
 * Cash screen routed at /cash/AuthPhoneActivity that shows cash_activity_authphone, with its logic
 * in a VerifyCodeViewModel given this activity and its binding.
 */
package com.velroza.yxb.biz.cash.activity;

import android.os.Bundle;
import android.view.Gravity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.cash.viewmodel.VerifyCodeViewModel;
import com.velroza.yxb.databinding.BindingBase;

@Route(path = "/cash/AuthPhoneActivity")
public class AuthPhoneActivity extends BaseActivity {

   @Override
    public BaseViewModel onCreateViewModel() {
       VerifyCodeViewModel viewModel = initViewModel();
       return viewModel;
    }

    public VerifyCodeViewModel initViewModel() {
        // getBinding() must return something assignable to BindingBase, or building the view model
        // fails with ClassCastException.
        return new VerifyCodeViewModel(this, (BindingBase)getBinding());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cash_activity_authphone;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }
}
