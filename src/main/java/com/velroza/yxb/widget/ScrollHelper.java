/*
 * Wraps one ScrollChild, answers scroll and refresh questions about the view it exposes, and
 * passes a fling on to that view according to its type. With no child set, or with a child that
 * returns no view, each instance query returns false and fling does nothing.
 */
package com.velroza.yxb.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.velroza.yxb.widget.pulltoreflesh.RefreshLayout;

public class ScrollHelper {
    private ScrollChild scrollChild;

    public void setScrollChild(ScrollChild scrollChild) {
        this.scrollChild = scrollChild;
    }

    private View getScrollChild() {
        return scrollChild == null ? null : scrollChild.getScrollView();
    }

    private boolean hasRefreshLayout() {
        return scrollChild == null ? false : scrollChild.isRefreshLayout();
    }

    /**
     * Asks the child itself, unlike isRefreshLayout, which checks the type of the view the child
     * returns.
     */
    public boolean canRefresh() {
        return hasRefreshLayout();
    }


    public static boolean isListAtTop(AdapterView adapterView) {
        if (adapterView != null) {
            int firstVisiblePosition = adapterView.getFirstVisiblePosition();
            View child = adapterView.getChildAt(0);
            // An empty list counts as at the top; otherwise the first item must be the first
            // visible one and its top must sit exactly at the top padding, e.g. an item scrolled
            // up by 1 pixel gives false.
            if (child == null ||
                firstVisiblePosition == 0 && child.getTop() == adapterView.getPaddingTop()) {
                return true;
            }
        }
        return false;
    }

    public boolean isRefreshAtTop() {
        View scrollChild = getScrollChild();
        if (scrollChild instanceof RefreshLayout) {
            return ((RefreshLayout) scrollChild).isAtTop();
        }
        return false;
    }

    public boolean isRefreshLayout() {
        return getScrollChild() instanceof RefreshLayout;
    }

    /**
     * distance is handed to the view as a fling velocity; x and y are used only below API 21,
     * where smoothScrollBy takes x as the pixel distance and y as the duration in milliseconds.
     */
    @SuppressLint("NewApi")
    public void fling(int distance, int x, int y) {
        View scrollChild = getScrollChild();
        if (scrollChild instanceof AbsListView) {
            final AbsListView absListView = (AbsListView) scrollChild;
            final int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                absListView.fling(distance);
            } else {
                absListView.smoothScrollBy(x, y);
            }
        } else if (scrollChild instanceof ScrollView) {
            ((ScrollView) scrollChild).fling(distance);
        } else if (scrollChild instanceof WebView) {
            ((WebView) scrollChild).flingScroll(0, distance);
        }
    }

    public interface ScrollChild {
        boolean isRefreshLayout();
        View getScrollView();
    }
}
