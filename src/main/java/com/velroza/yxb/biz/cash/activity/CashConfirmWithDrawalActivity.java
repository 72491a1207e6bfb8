/*
 * Withdrawal confirmation screen routed at /cash/CashConfirmWithDrawalActivity. It shows
 * cash_activity_banks_confirm_withdrawal and hands its logic to a ConfirmWithdrawalViewModel built
 * with this activity and its binding.
 */
package com.velroza.yxb.biz.cash.activity;

import android.os.Bundle;
import android.view.Gravity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.cash.viewmodel.ConfirmWithdrawalViewModel;
import com.velroza.yxb.databinding.PriceDetailBindingBase;

@Route(path = "/cash/CashConfirmWithDrawalActivity")
public class CashConfirmWithDrawalActivity extends BaseActivity {

    @Override
    public BaseViewModel onCreateViewModel() {
        ConfirmWithdrawalViewModel viewModel = initViewModel();
        return viewModel;
    }

    public ConfirmWithdrawalViewModel initViewModel() {
        // The binding is cast to PriceDetailBindingBase, which throws ClassCastException if
        // getBinding() returns an unrelated type.
        return new ConfirmWithdrawalViewModel(this,(PriceDetailBindingBase)getBinding());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cash_activity_banks_confirm_withdrawal;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }
}
