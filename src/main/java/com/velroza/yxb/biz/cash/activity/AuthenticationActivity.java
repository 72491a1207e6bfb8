/*
 * Cash screen routed at /cash/AuthenticationActivity that shows cash_activity_authentication and
 * passes itself and its binding to an AuthMethodViewModel.
 */
package com.velroza.yxb.biz.cash.activity;

import android.os.Bundle;
import android.view.Gravity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.cash.viewmodel.AuthMethodViewModel;
import com.velroza.yxb.databinding.AuthMethodBinding;

@Route(path = "/cash/AuthenticationActivity")
public class AuthenticationActivity extends BaseActivity {

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public AuthMethodViewModel initViewModel() {
        // The cast to AuthMethodBinding fails with ClassCastException if getBinding() returns any
        // other binding type.
        return new AuthMethodViewModel(this, (AuthMethodBinding) getBinding());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cash_activity_authentication;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }
}
