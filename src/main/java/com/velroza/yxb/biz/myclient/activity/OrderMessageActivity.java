package com.velroza.yxb.biz.myclient.activity;

import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.myclient.viewmodel.OrderMarkViewModel;

public class OrderMessageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.myclient_activity_ordermessage;
    }

    @Override
    public int getVariableId() {
        return 17;
    }

    @Override
    public BaseViewModel createViewModel() {
        return initViewModel();
    }

    /**
     * The order message screen's view model takes only this activity.
     */
    public OrderMarkViewModel initViewModel(){
        return new OrderMarkViewModel(this);

    }

}
