/*
 * Sets the enterprise search screen's title and, as soon as the view model is built, places a new
 * search fragment into the host activity's content container.
 */
package com.velroza.yxb.biz.tibao.enterprise;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.activity.SearchEnterpriseActivity;
import com.velroza.yxb.biz.tibao.fragment.SearchFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;

/**
 * Description: 搜索医院viewModel
 */
public class SearchEnterpriseViewModel extends BaseViewModel {
    public TitleBarViewModel titleBar;

    public SearchEnterpriseViewModel(Context context) {
        super(context);
        initTitleBar();
        showSearchFragment();
    }

    public void initTitleBar() {
        titleBar = new TitleBarViewModel(context);
        titleBar.title.set("企业查询");
    }

    /**
     * The context must be a SearchEnterpriseActivity or the cast fails. Each call replaces
     * whatever fragment sits in R.id.content with a fresh SearchFragment.
     */
    public void showSearchFragment() {
        FragmentTransaction fragmentTransaction = ((SearchEnterpriseActivity)context).getSupportFragmentManager().beginTransaction();
        SearchFragment experFragment = new SearchFragment();
        fragmentTransaction.replace(R.id.content, experFragment);
        fragmentTransaction.commit();

    }
}
