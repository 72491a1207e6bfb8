/*
 * Hosts the client list. onCreate binds a SearchViewModel title bar, reads the current user's id
 * from UserInfoPreference and adds a MyClientFragment for that user to fl_container. A tap on the
 * title bar's search calls onSearchClick, which opens the search screen through ARouter.
 */
package com.velroza.yxb.biz.myclient.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.SearchViewModel;
import com.velroza.yxb.biz.myclient.ui.MyClientFragment;
import com.velroza.yxb.biz.myclient.viewmodel.ClientBaseViewModel;
import com.velroza.yxb.databinding.FrameBindingBase;
import com.velroza.yxb.prefs.UserInfoPreference;

@Route(path = "/myclient/MyClientListActivity")
public class MyClientListActivity extends BaseActivity implements SearchViewModel.SearchClickListener {

    /**
     * Title bar model; it is set in onCreate and is null before then.
     */
    public SearchViewModel titleBar;
    @Override
    public int getLayoutId() {
        return R.layout.myclient_activity_my_client;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public ClientBaseViewModel initViewModel(){
        return new ClientBaseViewModel(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = new SearchViewModel(this);
        titleBar.setSearchListener(this);
        ((FrameBindingBase)getBinding()).setViewModel(titleBar);
        final int userId = new UserInfoPreference(this).getUserInfo().getUserId();
        // When the activity is recreated, the fragment manager restores the fragment it already
        // holds. The fragment is therefore added only on first creation, so no second copy is
        // stacked.
        if (savedInstanceState == null) {
            MyClientFragment fragment = MyClientFragment.newInstance(userId);

            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }

    }

    @Override
    public void onSearchClick(View v) {
            // Navigates to the search activity by its route path. No extras are attached, so that
            // screen finds no keyword and starts empty.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/myclient/MyClientSearchActivity").navigation();
    }
}
