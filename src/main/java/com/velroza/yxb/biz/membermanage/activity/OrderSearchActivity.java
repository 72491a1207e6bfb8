/*
 * Shows the order search page, routed at /membermanage/OrderSearchActivity. All logic sits in
 * OrderSearchViewModel, which gets the activity and its binding cast to LayoutBaseBinding.
 */
package com.velroza.yxb.biz.membermanage.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.biz.membermanage.viewmodel.OrderSearchViewModel;
import com.velroza.yxb.databinding.LayoutBaseBinding;

@Route(path = "/membermanage/OrderSearchActivity")
public class OrderSearchActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    public OrderSearchViewModel onCreateViewModel() {
        // The cast requires activity_order_search to generate LayoutBaseBinding.
        return new OrderSearchViewModel(this, (LayoutBaseBinding) getBinding());
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }
}
