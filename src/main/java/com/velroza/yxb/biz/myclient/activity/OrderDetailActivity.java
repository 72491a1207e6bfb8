/*
 * Order details screen that gives the base activity its layout, the BR.viewModel binding variable
 * and an OrderDetailViewModel2.
 */
package com.velroza.yxb.biz.myclient.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.myclient.viewmodel.OrderDetailViewModel2;
import com.velroza.yxb.databinding.BaseMyClientBinding;

@Route(path = "/myclient/OrderDetailActivity")
public class OrderDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.myclient_activity_order_details;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public OrderDetailViewModel2 initViewModel(){
        // The cast to BaseMyClientBinding holds only if getBinding returns that type at this
        // point. Any other type throws ClassCastException.
        return new OrderDetailViewModel2(this, (BaseMyClientBinding) getBinding());
    }
}
