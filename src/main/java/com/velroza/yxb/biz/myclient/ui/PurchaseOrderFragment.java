/*
 * Shows a client's purchase orders as tabs over a ViewPager. ClientOrderViewModel receives the
 * binding through initData, and showOrderTabs builds one custom tab per order status. Selecting a
 * tab moves the pager to the page at the same index. The fragment registers itself as tab listener
 * in onCreateView and removes itself in onDestroy.
 */
package com.velroza.yxb.biz.myclient.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velroza.yxb.BR;
import com.velroza.yxb.R;
import com.velroza.yxb.base.BaseFragment;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.bean.http.OrderStatusInfo;
import com.velroza.yxb.biz.myclient.viewmodel.ClientOrderViewModel;
import com.velroza.yxb.databinding.AbstractTabGridBinding;

import java.util.List;

public class PurchaseOrderFragment extends BaseFragment
        implements TabLayout.OnTabSelectedListener {

    @Override
    public int getLayoutId() {
        return R.layout.myclient_fragment_purchase_order;
    }

    @Override
    public BaseViewModel onCreateViewModel() {
        return createViewModel();
    }

    @Override
    public int getItemType() {
        return BR.viewModel;
    }

    public ClientOrderViewModel createViewModel() {
        return new ClientOrderViewModel(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be an AbstractTabGridBinding; the view model gets it before this
        // fragment starts listening to tab selection.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((ClientOrderViewModel) getViewModel()).initData((AbstractTabGridBinding)getBinding());
        ((AbstractTabGridBinding)getBinding()).tabLayout.addOnTabSelectedListener(this);
        return view;
    }

    /**
     * Appends one tab per status in list order without removing existing tabs, so a second call
     * adds a second set. Each tab shows getDesc as its label and getValue in parentheses; for
     * example, a value of 12 shows as "(12)".
     */
    public void showOrderTabs(List<OrderStatusInfo> orderStatusInfoList) {
        for (OrderStatusInfo orderStatus : orderStatusInfoList) {
            // Inflated with no parent; the view is attached only when it becomes the tab's custom
            // view.
            View tab = LayoutInflater.from(activity).inflate(R.layout.item_tab_purchase_order, null, false);
            TextView tvOrderType = (TextView) tab.findViewById(R.id.tv_type);
            TextView tvOrderCount = (TextView) tab.findViewById(R.id.tv_count);
            tvOrderType.setText(orderStatus.getDesc());
            tvOrderCount.setText("(" + orderStatus.getValue() + ")");

            TabLayout.Tab tabAt = ((AbstractTabGridBinding) getBinding()).tabLayout.newTab();
            TabLayout.Tab tabHolder = tabAt.setCustomView(tab);
            ((AbstractTabGridBinding) getBinding()).tabLayout.addTab(tabHolder);
        }
    }

    /**
     * The tab position is used directly as the pager page index, so tabs must be added in the same
     * order as the pager's pages.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((AbstractTabGridBinding) getBinding()).viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((AbstractTabGridBinding) getBinding()).tabLayout.removeOnTabSelectedListener(this);
    }
}
