package com.velroza.yxb.widget.snapscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view of the upper snap page. Once it is scrolled to its end, a further drag up is taken
 * by the SnapPageLayout around it and moves on to the lower page.
 */
public class McoyScrollView extends ScrollView {

    public McoyScrollView(Context context) {
        super(context);
    }

    public McoyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
