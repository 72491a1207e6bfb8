/*
 * A routed screen whose three overrides supply the detail layout, an ApplyDetailPresenter as its
 * view model and viewModel as the layout variable that the presenter is bound to.
 */
package com.velroza.yxb.biz.apply.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.biz.apply.list.ApplyDetailPresenter;
import com.velroza.yxb.databinding.ApplyItemBinding;

/**
 * 审核详情: the apply detail layout bound to ApplyDetailPresenter, opened from the apply list.
 */
@Route(path = "/apply/ApplyDetailActivity")
public class ApplyDetailActivity extends BaseActivity<ApplyDetailPresenter, ApplyItemBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_detail;
    }

    @Override
    public ApplyDetailPresenter onCreateViewModel() {
        // The presenter is built with this activity as its context, and its constructor already
        // starts loading the task.
        return new ApplyDetailPresenter(this);
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }
}
