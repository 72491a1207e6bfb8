/*
 * Builds one ImageView dot per page from the pager's adapter and marks the current page's dot
 * selected. A page-change listener registered on the pager keeps that mark in step. setViewPager
 * moves the listener off any previous pager and builds the dots. notifyDataSetChanged has to be
 * called again after the adapter's pages change.
 */
package com.velroza.yxb.widget.viewPagerIndicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of dots, one per page of a ViewPager whose adapter is an IndicatorAdapter. The dot of the
 * current page is selected.
 */
public class IconPageIndicator extends LinearLayout {

    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentItem(position);
        }
    };

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Binds to the pager and builds the dots from its current adapter.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        // viewPager is read here, so setViewPager must come first; with no adapter the row stays
        // empty.
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // The pager's adapter has to implement IndicatorAdapter for this cast.
        IndicatorAdapter iconAdapter = (IndicatorAdapter) adapter;
        int margin = Math.round(4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            int res = iconAdapter.getIndicatorRes(i);
            // A resource of 0 leaves the dot with no image, which is what IndicatorAdapter returns
            // by default.
            if (res != 0) {
                dot.setImageResource(res);
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        setCurrentItem(viewPager.getCurrentItem());
    }

    private void setCurrentItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // The selected state lets a state_selected drawable switch the dot's look; a position
            // past the last dot selects none.
            getChildAt(i).setSelected(i == position);
        }
    }
}
