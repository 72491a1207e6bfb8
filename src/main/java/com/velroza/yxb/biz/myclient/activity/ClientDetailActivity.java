/*
 * Shows a client's details on a two-page ViewPager, switched by two checkable buttons. The base
 * activity takes the layout from getLayoutId, the binding variable id from getItemType and the
 * view model from onCreateViewModel, which builds a ClientDetailViewModel. onCreate then registers
 * this activity as the checked-change listener of both buttons.
 */
package com.velroza.yxb.biz.myclient.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseActivity;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.biz.myclient.viewmodel.ClientDetailViewModel;
import com.velroza.yxb.databinding.ClientDetailBaseBinding;

/**客户详情*/
@Route(path = "/myclient/ClientDetailActivity")
public class ClientDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    @Override
    public int getLayoutId() {
        return R.layout.myclient_activity_client_detail;
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return initViewModel();
    }


    public ClientDetailViewModel initViewModel(){
       return new ClientDetailViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ClientDetailBaseBinding)getBinding()).rbtnEnterpriseInfo.setOnCheckedChangeListener(this);
        ((ClientDetailBaseBinding)getBinding()).rbtnOrder.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button that becomes checked moves the pager. The call for a button being
        // unchecked is ignored, so each switch sets the page once.
        if (isChecked) {
            switch (buttonView.getId()) {

                // The enterprise info button selects page 0 and the order button selects page 1.
                // Any other id leaves the page unchanged.
                case R.id.rbtn_enterprise_info:

                    ((ClientDetailBaseBinding)getBinding()).viewPager.setCurrentItem(0);
                    break;
                case R.id.rbtn_order:

                   ((ClientDetailBaseBinding)getBinding()).viewPager.setCurrentItem(1);
                    break;
            }
        }
    }
}
