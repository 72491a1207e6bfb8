/*
 * Delivery information screen: it gives the base activity its layout, the BR.viewModel binding
 * variable and, through onCreateViewModel, a DeliveryInfoViewModel built on this activity.
 */
package com.velroza.yxb.biz.myclient.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.myclient.viewmodel.DeliveryInfoViewModel;

@Route(path = "/myclient/DeliveryInfoActivity")
public class DeliveryInfoActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.myclient_activity_delivery_infos;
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
     * Receives only the activity, not the binding.
     */
    public DeliveryInfoViewModel initViewModel(){
       return new DeliveryInfoViewModel(this);
    }
}
