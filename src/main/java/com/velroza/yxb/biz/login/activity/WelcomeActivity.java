/*
 * Welcome screen that hands BaseActivity its layout and a SplashViewModel, and otherwise only
 * overrides back handling.
 */
package com.velroza.yxb.biz.login.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.login.page.SplashViewModel;

@Route(path = "/login/WelcomeActivity")
public class WelcomeActivity extends BaseActivity {
    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_welcome;
    }

    @Override
    public int getItemType() {
        // data binding variable id of the view model
        return 17;
    }

    public SplashViewModel initViewModel() {
        return new SplashViewModel(this);
    }

    /**
     * Left empty and does not call super, so the back key does nothing while this screen is
     * showing.
     */
    @Override
    public void onBackPressed() {

    }
}
