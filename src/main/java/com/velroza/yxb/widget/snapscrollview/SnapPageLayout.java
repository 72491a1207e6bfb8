/*
 * Stacks two children, the upper page's view and the lower page's view, each sized to the layout,
 * and switches between them by scrolling the layout itself by one height. onInterceptTouchEvent
 * takes over a vertical drag only when the shown page can scroll no further that way, asking
 * ScrollHeaderAdapter.isAtBottom on the upper page and ScrollContentAdapter.isAtTop on the lower
 * one. onTouchEvent then follows the finger, and on release it calls snapTo, which animates
 * through the Scroller and computeScroll and reports a page change. No touch is taken until
 * setSnapPages has been called.
 */
package com.velroza.yxb.widget.snapscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two full-height pages one above the other. Dragging up past the end of the upper page pulls
 * the lower page in, dragging down at the top of the lower page brings the upper one back; on
 * release the layout snaps to whichever page is shown enough and reports it.
 */
public class SnapPageLayout extends ViewGroup {

    public interface OnPageSnapListener {
        void onPageSnap(int currentPage);
    }

    /**
     * Share of the height a drag must cover before the release switches page.
     */
    private static final float SNAP_RATIO = 0.2f;

    private final Scroller scroller;
    private final int touchSlop;
    private ScrollHeaderAdapter topPage;
    private ScrollContentAdapter contentPage;
    private OnPageSnapListener pageSnapListener;
    /**
     * Index of the page shown or being snapped to: 0 for the upper page, 1 for the lower; snapTo
     * sets it as soon as a snap starts.
     */
    private int currentScreen;
    private float downX;
    private float downY;
    /**
     * Scroll offset at the start of the drag; onTouchEvent moves relative to it.
     */
    private int downScrollY;

    public SnapPageLayout(Context context) {
        this(context, null);
    }

    public SnapPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Replaces any children, so the upper view becomes child 0 and the lower view child 1, which
     * matches the page indices used by onLayout and snapTo.
     */
    public void setSnapPages(ScrollHeaderAdapter topPage, ScrollContentAdapter contentPage) {
        this.topPage = topPage;
        this.contentPage = contentPage;
        removeAllViews();
        addView(topPage.getView());
        addView(contentPage.getView());
    }

    public void setPageSnapListener(OnPageSnapListener listener) {
        this.pageSnapListener = listener;
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    public void backToTop() {
        snapTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Each page is measured at exactly the layout's own size, so one page fills the screen
            // at a time.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i spans i*height to (i+1)*height; with a height of 800 the lower page lies at
            // 800 to 1600, one full scroll below the upper page.
            child.layout(0, i * height, r - l, (i + 1) * height);
        }
        // Keeps the current page in place when the size changes, unless a snap is running.
        if (scroller.isFinished()) {
            scrollTo(0, currentScreen * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (topPage == null || contentPage == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScrollY = getScrollY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A move counts only past the touch slop and only when it is more vertical than
                // horizontal, so taps and sideways swipes still reach the children.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    if (currentScreen == 0 && dy < 0 && topPage.isAtBottom()) {
                        startDrag(ev);
                        return true;
                    }
                    // A drag down is taken only when no registered scroll view shown on the lower
                    // page can scroll up.
                    if (currentScreen == 1 && dy > 0 && contentPage.isAtTop()) {
                        startDrag(ev);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Restarts the drag from the point of interception, so the page does not jump by the slop
     * already moved, and stops any snap still running.
     */
    private void startDrag(MotionEvent ev) {
        scroller.forceFinished(true);
        downY = ev.getY();
        downScrollY = getScrollY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a negative dy and raises the scroll: from a downScrollY
                // of 0, a move of 150 px up gives 150. The clamp to 0..height keeps either page
                // from being overshot.
                int y = downScrollY - Math.round(ev.getY() - downY);
                scrollTo(0, Math.max(0, Math.min(y, getHeight())));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a height of 1000 the threshold is 200. From the upper page, a scroll past
                // 200 snaps to the lower page; from the lower page, a scroll below 800 snaps back
                // up.
                int threshold = Math.round(getHeight() * SNAP_RATIO);
                if (currentScreen == 0) {
                    snapTo(getScrollY() > threshold ? 1 : 0);
                } else {
                    snapTo(getScrollY() < getHeight() - threshold ? 0 : 1);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void snapTo(int screen) {
        // The listener fires when the animation starts, and only if the page index changes; the
        // animation runs for 300 ms.
        boolean changed = screen != currentScreen;
        currentScreen = screen;
        int targetY = screen * getHeight();
        scroller.forceFinished(true);
        scroller.startScroll(0, getScrollY(), 0, targetY - getScrollY(), 300);
        invalidate();
        if (changed && pageSnapListener != null) {
            pageSnapListener.onPageSnap(screen);
        }
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame moves the scroll to its current value, and
        // invalidate asks for the next frame until it finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }
}
