/*
 * Shows the enterprise detail screen by inflating its layout and delegating to an
 * EnterpriseDetailViewModel. That model receives this activity and the typed
 * EnterpriseInfoBaseBinding, and the viewModel binding id is returned for the layout variable.
 */
package com.velroza.yxb.biz.tibao.activity;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.enterprise.EnterpriseDetailViewModel;
import com.velroza.yxb.databinding.EnterpriseInfoBaseBinding;
import com.velroza.yxb.base.BaseActivity;

/**
 * 企业详细信息页面
 */
@Route(path = "/tibao/EnterpriseDetailedActivity")
public class EnterpriseDetailedActivity extends BaseActivity<EnterpriseDetailViewModel, EnterpriseInfoBaseBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.tibao_activity_enterprise_detailed;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public EnterpriseDetailViewModel onCreateViewModel() {
        return new EnterpriseDetailViewModel(this, getBinding());
    }
}
