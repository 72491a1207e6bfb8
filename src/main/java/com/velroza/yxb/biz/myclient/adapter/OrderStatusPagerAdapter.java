/*
 * Provides one OrderListFragment page per order status. Each page is built fresh with the
 * enterprise id under "eid" and the status name under "oStatus" in its arguments.
 */
package com.velroza.yxb.biz.myclient.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velroza.yxb.bean.http.OrderStatusInfo;
import com.velroza.yxb.biz.myclient.ui.OrderListFragment;

import java.util.List;

public class OrderStatusPagerAdapter extends FragmentStatePagerAdapter {

    private int enterpriseId;
    private List<OrderStatusInfo> statuses;

    public OrderStatusPagerAdapter(FragmentManager fm, int enterpriseId, List<OrderStatusInfo> statuses) {
        super(fm);
        this.enterpriseId = enterpriseId;
        this.statuses = statuses;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null when there is no status list or the position is past its end.
        if (statuses == null || position >= statuses.size()) {
            return null;
        }
        OrderListFragment fragment = new OrderListFragment();
        // The fragment reads these two keys, so renaming either key means changing both sides.
        Bundle args = new Bundle();
        args.putInt("eid", enterpriseId);
        args.putString("oStatus", statuses.get(position).getName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

}
