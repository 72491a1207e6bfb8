/*
 * Bank chooser screen that shows cash_activity_banks, with its logic in a BankSelectViewModel that
 * gets only the activity and no binding. It carries no route path, so callers open it with start,
 * which launches it for a result.
 */
package com.velroza.yxb.biz.cash.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.cash.viewmodel.BankSelectViewModel;

public class BankListActivity extends BaseActivity {


    @Override
    public BaseViewModel onCreateViewModel() {
        BankSelectViewModel viewModel = initViewModel();
        return viewModel;
    }


    /**
     * context must be an Activity, or the cast throws. requestCode comes back to that activity's
     * onActivityResult so it can tell this result from others.
     */
    public static void start(Context context,int requestCode) {
        Intent intent = new Intent(context,BankListActivity.class);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    public BankSelectViewModel initViewModel() {
        return new BankSelectViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cash_activity_banks;
    }

    @Override
    public int getItemType() {
        return Gravity.CENTER;
    }
}
