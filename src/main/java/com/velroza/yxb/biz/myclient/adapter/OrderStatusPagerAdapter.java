package com.velroza.yxb.biz.myclient.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.k;
import android.support.v4.app.o;

import com.velroza.yxb.bean.http.OrderStatusInfo;
import com.velroza.yxb.biz.myclient.ui.OrderListFragment;

import java.util.List;

/**
 * One OrderListFragment per status. The page count is the size of the status list.
 */
public class OrderStatusPagerAdapter extends o {

    private int enterpriseId;
    private List<OrderStatusInfo> statuses;

    public OrderStatusPagerAdapter(k fm, int enterpriseId, List<OrderStatusInfo> statuses) {
        super(fm);
        this.enterpriseId = enterpriseId;
        this.statuses = statuses;
    }

    @Override
    public Fragment a(int position) {
        // A null list or an out-of-range position returns null instead of a fragment.
        if (statuses == null || position >= statuses.size()) {
            return null;
        }
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("eid", enterpriseId);
        // The status is passed by name, not by its position.
        args.putString("oStatus", statuses.get(position).getName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int b() {
        return statuses.size();
    }

}
