/*
 * Guide screen that gives BaseActivity its layout id, its binding variable id and a new
 * GuidePageViewModel, with no behaviour of its own.
 */
package com.velroza.yxb.biz.login.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.login.page.GuidePageViewModel;

@Route(path = "/login/GuideActivity")
public class GuideActivity extends BaseActivity {

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_guide;
    }

    @Override
    public int getItemType() {
        // data binding variable id of the view model
        return 17;
    }

    /**
     * Called by onCreateViewModel; each call builds a new view model bound to this activity.
     */
    public GuidePageViewModel initViewModel() {
        return new GuidePageViewModel(this);
    }
}
