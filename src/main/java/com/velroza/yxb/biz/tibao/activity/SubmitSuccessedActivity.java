/*
 * Hosts the submission success screen. It inflates its layout and hands control to a
 * SubmitSuccessViewModel built from this activity alone, exposed through the viewModel binding id.
 */
package com.velroza.yxb.biz.tibao.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.enterprise.SubmitSuccessViewModel;
import com.velroza.yxb.base.BaseActivity;

/**
 * 提交成功页面
 */
@Route(path = "/tibao/SubmitSuccessedActivity")
public class SubmitSuccessedActivity extends BaseActivity<SubmitSuccessViewModel, ViewDataBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.tibao_activity_submit_succeed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the model after the base handling, with the request code, result code and
        // Intent unchanged, so screens started from here report back through the model.
        getViewModel().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public SubmitSuccessViewModel onCreateViewModel() {
        return new SubmitSuccessViewModel(this);
    }
}
