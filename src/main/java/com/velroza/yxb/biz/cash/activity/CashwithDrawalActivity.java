/*
 * Withdrawal result screen routed at /cash/CashwithDrawalActivity that shows
 * cash_activity_banks_withdrawal, with its logic in a WithdrawalResultViewModel.
 */
package com.velroza.yxb.biz.cash.activity;

import android.os.Bundle;
import android.view.Gravity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.cash.viewmodel.WithdrawalResultViewModel;

@Route(path = "/cash/CashwithDrawalActivity")
public class CashwithDrawalActivity extends BaseActivity {

    @Override
    public BaseViewModel onCreateViewModel() {
        WithdrawalResultViewModel viewModel = initViewModel();
        return viewModel;
    }

    public WithdrawalResultViewModel initViewModel() {
        // Only the activity is passed, so the view model gets no binding from here.
        return new WithdrawalResultViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cash_activity_banks_withdrawal;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }
}
