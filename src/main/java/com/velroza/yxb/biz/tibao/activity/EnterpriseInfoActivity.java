/*
 * Shows the enterprise information screen that search result rows open with an "info" extra. It
 * inflates its layout and uses an EnterpriseDetailPresenter2, built from this activity alone, as
 * the object behind the viewModel binding id.
 */
package com.velroza.yxb.biz.tibao.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.ViewDataBinding;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.enterprise.EnterpriseDetailPresenter2;
import com.velroza.yxb.base.BaseActivity;

/**
 * 企业详情页面
 */
@Route(path = "/tibao/EnterpriseInfoActivity")
public class EnterpriseInfoActivity extends BaseActivity<EnterpriseDetailPresenter2, ViewDataBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.tibao_activity_enterprise_info;
    }

    @Override
    public EnterpriseDetailPresenter2 onCreateViewModel() {
        return new EnterpriseDetailPresenter2(this);
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }
}
