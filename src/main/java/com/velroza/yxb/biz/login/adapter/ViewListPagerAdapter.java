/*
 * PagerAdapter over a fixed list of ready-made views. Each page is the view itself: it is added to
 * the container when instantiated and removed when destroyed, which is why isViewFromObject
 * compares by identity.
 */
package com.velroza.yxb.biz.login.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
    private List<View> views;
    @Override
    public int getCount() {
        // A null list yields zero pages instead of a failure.
        return views != null ? views.size() :0;
    }

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }


}
