/*
 * Withdrawal list screen routed at /cash/CashwithDrawalDetailActivity. It shows
 * cash_activity_withdrawal_detail and gives its logic to a WithdrawalListViewModel built from this
 * activity and its binding.
 */
package com.velroza.yxb.biz.cash.activity;

import android.os.Bundle;
import android.view.Gravity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.cash.viewmodel.WithdrawalListViewModel;
import com.velroza.yxb.databinding.CashListBinding;

@Route(path = "/cash/CashwithDrawalDetailActivity")
public class CashwithDrawalDetailActivity extends BaseActivity {
    @Override
    public BaseViewModel onCreateViewModel() {
        WithdrawalListViewModel viewModel = initViewModel();
        return viewModel;
    }

    public WithdrawalListViewModel initViewModel() {
        // The cast throws ClassCastException unless getBinding() returns a CashListBinding.
        return new WithdrawalListViewModel(this, (CashListBinding) getBinding());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cash_activity_withdrawal_detail;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }
}
