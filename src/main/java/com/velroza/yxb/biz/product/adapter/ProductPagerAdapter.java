/*
 * Pages a list of fragments through the superclass and titles each tab with the product name at
 * the same index, using a transparent indicator color for every tab.
 */
package com.velroza.yxb.biz.product.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.velroza.yxb.R;
import com.velroza.yxb.adapter.FragmentListPagerAdapter;
import com.velroza.yxb.widget.viewPagerIndicator.IndicatorAdapter;

import java.util.ArrayList;

public class ProductPagerAdapter extends FragmentListPagerAdapter<String> implements IndicatorAdapter {
    /**
     * Same list object passed to the superclass, so title i belongs to fragment i and both lists
     * must have equal length.
     */
    private ArrayList<String> productNames;

    public ProductPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void setData(ArrayList<Fragment> results, ArrayList<String> products) {
        super.setData(results, products);
        productNames=products;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Stays null until setData runs, so titles can only be asked for after data is set.
        return productNames.get(position);

    }

    @Override
    public int getIndicatorColor(int position) {
        return R.color.transparent;
    }
}
