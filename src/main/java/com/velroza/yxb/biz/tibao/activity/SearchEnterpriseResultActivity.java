/*
 * Hosts the search result screen. It inflates the result layout, builds a SearchResultViewModel
 * from this activity and its SearchResultBinding, exposes it through the viewModel binding id, and
 * forwards activity results to it.
 */
package com.velroza.yxb.biz.tibao.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.enterprise.SearchResultViewModel;
import com.velroza.yxb.databinding.SearchResultBinding;
import com.velroza.yxb.base.BaseActivity;

/**
 * 搜索结果页面
 */
@Route(path = "/tibao/SearchEnterpriseResultActivity")
public class SearchEnterpriseResultActivity extends BaseActivity<SearchResultViewModel, SearchResultBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.tibao_activity_search_enterprise_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screens started from here report back through this call; the model receives the codes
        // and Intent unchanged, after the base handling.
        getViewModel().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public SearchResultViewModel onCreateViewModel() {
        // The typed binding lets the model reach the result layout's views directly.
        return new SearchResultViewModel(this, getBinding());
    }


}
