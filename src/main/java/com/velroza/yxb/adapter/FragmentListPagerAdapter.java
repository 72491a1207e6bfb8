/*
 * Serves a ViewPager the fragments passed to setData, with page ids taken from matching keys.
 */
package com.velroza.yxb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentListPagerAdapter<T> extends FragmentPagerAdapter{
    private ArrayList<Fragment> fragments;
    private ArrayList<T> itemKeys;

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(ArrayList<Fragment> fragments, ArrayList<T> itemKeys){
        this.fragments = fragments;
        this.itemKeys = itemKeys;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 :fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter looks up an already-added fragment by this id. A null key list, or
        // a position past its end, falls back to the position: keys ["a"] with two fragments give
        // ids "a".hashCode() and 1.
        if (null != itemKeys && itemKeys.size() > position){
            return itemKeys.get(position).hashCode();
        }else {
            return position;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for every page makes the ViewPager drop and re-request pages
        // after notifyDataSetChanged, so data from setData shows.
        return POSITION_NONE;
    }
}
