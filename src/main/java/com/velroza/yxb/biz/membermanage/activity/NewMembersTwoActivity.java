/*
 * Shows the second new-member step from activity_new_members_two. AddMemberViewModel, built from
 * the activity alone, holds all behaviour, and the activity adds no handlers of its own.
 */
package com.velroza.yxb.biz.membermanage.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.biz.membermanage.viewmodel.AddMemberViewModel;

@Route(path = "/membermanage/NewMembersTwoActivity")
public class NewMembersTwoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_members_two;
    }

    @Override
    public AddMemberViewModel onCreateViewModel() {
        return new AddMemberViewModel(this);
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }
}
