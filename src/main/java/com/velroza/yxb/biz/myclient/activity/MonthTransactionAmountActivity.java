/*
 * Lists clients' transaction amounts for the current month. The base activity gets the layout, the
 * BR.viewModel variable and a MonthTransactionAmountViewModel, and onCreate gives the list its
 * layout manager.
 */
package com.velroza.yxb.biz.myclient.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.myclient.viewmodel.MonthTransactionAmountViewModel;
import com.velroza.yxb.databinding.ListBindingBase2;

/**当月成交额*/
@Route(path = "/myclient/MonthTransactionAmountActivity")
public class MonthTransactionAmountActivity extends BaseActivity{

    @Override
    public int getLayoutId() {
        return R.layout.myclient_activity_month_transaction_amount;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the base setup, the binding's RecyclerView gets a LinearLayoutManager. A
        // RecyclerView lays out no rows without one; this one stacks rows vertically.
        super.onCreate(savedInstanceState);
        ((ListBindingBase2)getBinding()).mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public MonthTransactionAmountViewModel initViewModel(){
       return new MonthTransactionAmountViewModel(this);
    }
}
