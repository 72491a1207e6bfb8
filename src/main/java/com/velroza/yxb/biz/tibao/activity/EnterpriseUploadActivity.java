/*
 * Hosts the qualification upload screen. It inflates the upload layout and delegates to a
 * QualificationUploadPresenter built from this activity and its ListPanelBaseBinding, exposed
 * through the viewModel binding id.
 */
package com.velroza.yxb.biz.tibao.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.enterprise.QualificationUploadPresenter;
import com.velroza.yxb.databinding.ListPanelBaseBinding;
import com.velroza.yxb.base.BaseActivity;

/**
 * 资质上传
 */
@Route(path = "/tibao/EnterpriseUploadActivity")
public class EnterpriseUploadActivity extends BaseActivity<QualificationUploadPresenter, ListPanelBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.tibao_activity_enterprise_upload;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the base class sees results here; unlike ApplyActivity, nothing is passed on to the
        // presenter.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public QualificationUploadPresenter onCreateViewModel() {
        return new QualificationUploadPresenter(this, getBinding());
    }
}
