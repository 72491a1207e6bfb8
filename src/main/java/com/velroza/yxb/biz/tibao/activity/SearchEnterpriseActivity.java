/*
 * Hosts the enterprise search screen. It inflates the search layout, builds a
 * SearchEnterpriseViewModel from this activity alone, exposes it through the viewModel binding id,
 * and passes every activity result on to that model.
 */
package com.velroza.yxb.biz.tibao.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.enterprise.SearchEnterpriseViewModel;
import com.velroza.yxb.base.BaseActivity;

/**
 * 搜索页面
 */
@Route(path = "/tibao/SearchEnterpriseActivity")
public class SearchEnterpriseActivity extends BaseActivity<SearchEnterpriseViewModel, ViewDataBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.tibao_activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the base handling, so the model gets the same request code and result code,
        // and the data Intent, which may be null, exactly as delivered.
        getViewModel().onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public SearchEnterpriseViewModel onCreateViewModel() {
        return new SearchEnterpriseViewModel(this);
    }
}
