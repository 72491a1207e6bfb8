package com.velroza.yxb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container in the login form whose size follows the window when the soft keyboard opens or
 * closes.
 */
public class SoftKeyBoardSatusView extends LinearLayout {

    public SoftKeyBoardSatusView(Context context) {
        super(context);
    }

    public SoftKeyBoardSatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
