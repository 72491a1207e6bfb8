/*
 * Order message screen: the base activity receives its layout, the BR.viewModel binding variable
 * and an OrderMarkViewModel created with this activity.
 */
package com.velroza.yxb.biz.myclient.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.myclient.viewmodel.OrderMarkViewModel;

@Route(path = "/myclient/OrderMessageActivity")
public class OrderMessageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.myclient_activity_ordermessage;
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
     * Each call builds a new OrderMarkViewModel that holds only the activity.
     */
    public OrderMarkViewModel initViewModel(){
        return new OrderMarkViewModel(this);

    }

}
