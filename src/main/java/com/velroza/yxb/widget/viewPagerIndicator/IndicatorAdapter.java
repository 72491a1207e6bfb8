package com.velroza.yxb.widget.viewPagerIndicator;

/**
 * Implemented by a ViewPager adapter to style the page indicator bound to its pager.
 */
public interface IndicatorAdapter {

    /**
     * Drawable of the dot for a page in IconPageIndicator, normally a selector on
     * state_selected. 0 draws no dot.
     */
    default int getIndicatorRes(int index) {
        return 0;
    }

    /**
     * Colour resource of the line under the selected tab in TabPageIndicator. 0 draws no line.
     */
    default int getIndicatorColor(int position) {
        return 0;
    }
}
