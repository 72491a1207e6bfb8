/*
 * Order details screen that gives the base activity its layout, the BR.viewModel binding variable
 * and an OrderDetailViewModel.
 */
package com.velroza.yxb.biz.myclient.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.myclient.viewmodel.OrderDetailViewModel;
import com.velroza.yxb.databinding.ClientInfoBaseBinding;

@Route(path = "/myclient/JiCaiOrderDetailsActivity")
public class JiCaiOrderDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.myclient_activity_jicai_details;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    /**
     * The binding is read while onCreateViewModel runs and is cast to ClientInfoBaseBinding. It
     * must already exist at that point and be of that type, otherwise the cast throws
     * ClassCastException.
     */
    public OrderDetailViewModel initViewModel(){
        return new OrderDetailViewModel(this, (ClientInfoBaseBinding) getBinding());
    }
}
