package com.velroza.yxb.biz.myclient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.k;
import android.support.v4.app.n;

import java.util.List;

public class FragmentListPagerAdapter extends n {

    /**
     * The list is held as given, not copied. a returns the fragment at a position and b returns
     * the list size, so pages follow list order.
     */
    private List<Fragment> fragments;

    public FragmentListPagerAdapter(k fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragments = fragmentList;
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}
