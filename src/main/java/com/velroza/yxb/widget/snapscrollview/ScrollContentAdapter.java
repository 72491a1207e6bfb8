package com.velroza.yxb.widget.snapscrollview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lower page of a SnapPageLayout. The scrolling views inside it (the pages of its pager, say)
 * register here; the page is at its top when none of them that is on screen can scroll up.
 */
public class ScrollContentAdapter {

    private final View view;
    private final List<View> scrollViews = new ArrayList<>();
    private final Rect visibleRect = new Rect();

    public ScrollContentAdapter(Context context, View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void addScrollView(View scrollView) {
        scrollViews.add(scrollView);
    }

    public boolean isAtTop() {
        for (View scrollView : scrollViews) {
            if (scrollView.isShown() && scrollView.getGlobalVisibleRect(visibleRect)
                    && scrollView.canScrollVertically(-1)) {
                return false;
            }
        }
        return true;
    }
}
