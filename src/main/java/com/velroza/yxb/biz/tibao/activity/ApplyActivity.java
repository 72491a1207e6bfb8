/*
 * Hosts the apply and qualification-upload screen registered under its route path. It inflates the
 * apply layout and hands the work to an EnterpriseInfoViewModel built from this activity and its
 * binding. Results from screens it starts are passed on to that model.
 */
package com.velroza.yxb.biz.tibao.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.enterprise.EnterpriseInfoViewModel;
import com.velroza.yxb.databinding.CashBindCardBaseBinding;
import com.velroza.yxb.base.BaseActivity;

/**
 * 申请提报及资质上传页面
 */
@Route(path = "/tibao/ApplyActivity")
public class ApplyActivity extends BaseActivity<EnterpriseInfoViewModel, CashBindCardBaseBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.tibao_activity_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after super, so the model sees every activity result with the request code,
        // result code and Intent unchanged.
        getViewModel().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public EnterpriseInfoViewModel onCreateViewModel() {
        return new EnterpriseInfoViewModel(this, getBinding());
    }

}
