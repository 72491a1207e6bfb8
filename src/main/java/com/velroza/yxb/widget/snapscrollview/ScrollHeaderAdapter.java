package com.velroza.yxb.widget.snapscrollview;

import android.content.Context;
import android.view.View;

/**
 * Upper page of a SnapPageLayout. It is at its bottom when its view cannot scroll further down.
 */
public class ScrollHeaderAdapter {

    private final View view;

    public ScrollHeaderAdapter(Context context, View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public boolean isAtBottom() {
        return !view.canScrollVertically(1);
    }
}
