/*
 * Lists follow-up messages for an order. It supplies the layout, the BR.viewModel variable and an
 * OrderFollowViewModel built with this activity and its binding.
 */
package com.velroza.yxb.biz.myclient.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.myclient.viewmodel.OrderFollowViewModel;
import com.velroza.yxb.databinding.OrderFollowBinding;

/**跟单留言列表*/
@Route(path = "/myclient/OrderFollowActivity")
public class OrderFollowActivity  extends BaseActivity{

    @Override
    public int getLayoutId() {
        return R.layout.myclient_activity_order_follow;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }

    public OrderFollowViewModel initViewModel(){
        // getBinding is read during onCreateViewModel and cast to OrderFollowBinding, so the
        // binding must exist by then and be of that type.
        return new OrderFollowViewModel(this, (OrderFollowBinding) getBinding());
    }
}
