/*
 * Bank-card binding screen routed at /cash/BindBankActivity that shows cash_activity_bind_bank and
 * builds a BindBankViewModel from the CashBindCardBinding. Results of activities started from here
 * reach this activity first and are then handed to that view model, so the view model owns all
 * result handling.
 */
package com.velroza.yxb.biz.cash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.cash.viewmodel.BindBankViewModel;
import com.velroza.yxb.databinding.CashBindCardBinding;

@Route(path = "/cash/BindBankActivity")
public class BindBankActivity extends BaseActivity {

    @Override
    public BaseViewModel onCreateViewModel() {
        BindBankViewModel viewModel = initViewModel();
        return viewModel;
    }

    public BindBankViewModel initViewModel() {
        return new BindBankViewModel(this, (CashBindCardBinding) getBinding());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This cast holds only while getViewModel() hands back the BindBankViewModel built in
        // onCreateViewModel. Replacing that view model breaks result delivery here.
        BindBankViewModel viewModel = (BindBankViewModel) getViewModel();
        // Each result is passed on whatever its requestCode or resultCode, so the view model has
        // to filter them. data may be null when the started activity set no result intent.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cash_activity_bind_bank;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }
}
