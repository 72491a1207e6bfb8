package com.velroza.yxb.widget.pulltoreflesh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * SwipeRefreshLayout that also loads more: when its list is pulled or scrolled to the last row
 * while load-more is on and nothing is loading, it calls the OnLoadListener and shows a spinner
 * row under the list until setLoading(false).
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad();
    }

    private AbsListView listView;
    /**
     * True when pull-to-refresh may start only while the list shows its first row at the top.
     */
    private boolean refreshAtListTop;
    private OnLoadListener onLoadListener;
    private boolean canLoadMore = true;
    private boolean loading;
    private View footerView;
    private boolean footerAdded;
    private final int touchSlop;
    private float downY;
    private float lastY;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sets the list whose last row starts a load. With refreshAtListTop the pull-down refresh
     * also follows this list, not the layout's direct child.
     */
    public void setTargetListView(AbsListView listView, boolean refreshAtListTop) {
        this.listView = listView;
        this.refreshAtListTop = refreshAtListTop;
        listView.setOnScrollListener(this);
    }

    public void setScrollChild(ListView listView, boolean refreshAtListTop) {
        setTargetListView(listView, refreshAtListTop);
    }

    public void setListView(ListView listView) {
        setTargetListView(listView, true);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Shows or hides the spinner row under a ListView.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!(listView instanceof ListView)) {
            return;
        }
        ListView list = (ListView) listView;
        if (loading && !footerAdded) {
            list.addFooterView(getFooterView(), null, false);
            footerAdded = true;
        } else if (!loading && footerAdded) {
            list.removeFooterView(footerView);
            footerAdded = false;
        }
    }

    public boolean isAtTop() {
        if (listView != null) {
            return !listView.canScrollVertically(-1);
        }
        return !canChildScrollUp();
    }

    @Override
    public boolean canChildScrollUp() {
        if (listView != null && refreshAtListTop) {
            return listView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // A pull up on a list that is already at its end (a short list, say) also loads.
                if (downY - lastY > touchSlop) {
                    loadIfAtBottom();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && view.canScrollVertically(-1)) {
            loadIfAtBottom();
        }
    }

    private void loadIfAtBottom() {
        if (listView == null || onLoadListener == null || !canLoadMore || loading || isRefreshing()) {
            return;
        }
        if (listView.getAdapter() == null || listView.getAdapter().getCount() == 0
                || listView.getLastVisiblePosition() < listView.getAdapter().getCount() - 1) {
            return;
        }
        setLoading(true);
        onLoadListener.onLoad();
    }

    private View getFooterView() {
        if (footerView == null) {
            LinearLayout footer = new LinearLayout(getContext());
            footer.setGravity(Gravity.CENTER);
            int padding = Math.round(8 * getResources().getDisplayMetrics().density);
            footer.setPadding(0, padding, 0, padding);
            footer.addView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall));
            footerView = footer;
        }
        return footerView;
    }
}
