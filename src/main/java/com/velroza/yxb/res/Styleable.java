package com.velroza.yxb.res;

import com.velroza.yxb.R;

/**
 * Attribute arrays for obtainStyledAttributes, taken from the styleables declared in
 * res/values/attrs.xml. The widgets read them by position, in the order listed there.
 */
public final class Styleable {

    // 0 image, 1 title, 2 subtitle
    public static final int[] emptylayout = R.styleable.emptylayout;

    // 0 line colour, 1 focused line colour, 2 error icon, 3 focused icon, 4 default icon, 5 clear icon
    public static final int[] lineEdittext = R.styleable.lineEdittext;

    // 0 text, 1 colour, 2 primary size, 3 second size, 4 useSecondSize, 5 alignment
    public static final int[] CouponDisplayView = R.styleable.CouponDisplayView;

    // 0 track colour, 1 progress colour
    public static final int[] ProgressBarView = R.styleable.ProgressBarView;

    private Styleable() {
    }
}
