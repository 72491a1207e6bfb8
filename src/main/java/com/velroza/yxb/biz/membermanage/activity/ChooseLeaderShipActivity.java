/*
 * Shows the screen from activity_choose_leadership and leaves all behaviour to
 * MemberListViewModel, which is built from the activity alone and is given no binding.
 */
package com.velroza.yxb.biz.membermanage.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.biz.membermanage.viewmodel.MemberListViewModel;

@Route(path = "/membermanage/ChooseLeaderShipActivity")
public class ChooseLeaderShipActivity extends BaseActivity{

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_leadership;
    }

    @Override
    public MemberListViewModel onCreateViewModel() {
        return new MemberListViewModel(this);
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }
}
