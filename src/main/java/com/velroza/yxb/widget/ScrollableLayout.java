/*
 * Moves itself through its own scrollY, between 0 and maxY, the header's measured height.
 * dispatchTouchEvent sees every event before the children: once a move passes the touch slop
 * vertically, it drives scrollBy, cancels the children's gesture when it takes over, and sends
 * them a fresh down when it hands back. On release a fast drag becomes a Scroller fling that
 * computeScroll steps frame by frame, passing what is left to the helper once the header is gone.
 * maxY is set in onMeasure and bounds scrollTo, the drag and the fling.
 */
package com.velroza.yxb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical layout whose first child is a header that scrolls away before the content under it:
 * a drag up first hides the header, then scrolls the child that the helper names; a drag down
 * brings the header back once that child is at its top. The content below the header is given
 * the layout's full height, so it fills the view when the header is gone.
 */
public class ScrollableLayout extends LinearLayout {

    /**
     * Tells whether the content is at its top and takes over the rest of an upward fling; callers
     * set it up through getHelper.
     */
    private final ScrollHelper helper = new ScrollHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel, so each gesture
     * measures its own velocity.
     */
    private VelocityTracker velocityTracker;
    /**
     * Header height, or 0 with no header or a GONE one; the largest scrollY allowed.
     */
    private int maxY;
    private float downX;
    private float downY;
    private float lastY;
    /**
     * decided means the gesture's direction has been judged, vertical that it was judged vertical,
     * and dragging that this layout, not a child, is following the finger.
     */
    private boolean decided;
    private boolean vertical;
    private boolean dragging;
    /**
     * True when the finger moved up; computeScroll uses it to choose which end stops the fling.
     */
    private boolean flingUp;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollHelper getHelper() {
        return helper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View header = getChildAt(0);
        maxY = header == null || header.getVisibility() == GONE ? 0 : header.getMeasuredHeight();
        // Measures again with the height grown by maxY: a 1000px layout with a 200px header
        // measures as 1200px, so after scrolling 200px the content fills all 1000px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including scrollBy and the fling, is clamped to 0..maxY; with maxY 200, a
        // request for 250 stops at 200.
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }

    private boolean isChildAtTop() {
        return helper.isRefreshLayout() ? helper.isRefreshAtTop() : helper.canRefresh();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastY = y;
                decided = false;
                vertical = false;
                dragging = false;
                // A touch stops a running fling, so the finger takes hold of the header where it
                // is.
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, since y grows downward.
                float dy = lastY - y;
                lastY = y;
                if (!decided) {
                    float moveX = Math.abs(x - downX);
                    float moveY = Math.abs(y - downY);
                    // Vertical only when the vertical move passes the slop and beats the
                    // horizontal one; a horizontal decision is final too, keeping the layout out
                    // of that gesture until the next down.
                    if (moveY > touchSlop && moveY > moveX) {
                        decided = true;
                        vertical = true;
                    } else if (moveX > touchSlop) {
                        decided = true;
                    }
                }
                if (vertical) {
                    boolean up = dy > 0;
                    // Up is taken while the header still shows; down only once the header is
                    // partly hidden and the content is at its top, so the content scrolls back
                    // first.
                    if ((up && getScrollY() < maxY) || (!up && getScrollY() > 0 && isChildAtTop())) {
                        scrollBy(0, Math.round(dy));
                        if (!dragging) {
                            dragging = true;
                            // The cancel makes the children stop tracking a touch the layout has
                            // taken; the following return keeps this move from them.
                            dispatchToChildren(ev, MotionEvent.ACTION_CANCEL);
                        }
                        return true;
                    } else if (dragging) {
                        // The header is fully out or in: the rest of the drag goes to the content.
                        dragging = false;
                        // A synthetic down starts a new gesture in the children, which were
                        // cancelled when the layout took over.
                        dispatchToChildren(ev, MotionEvent.ACTION_DOWN);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                // Pixels per second, capped at the system maximum; negative means the finger moved
                // up.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (wasDragging) {
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        flingUp = velocityY < 0;
                        // Scroller works in scroll units, so the velocity is negated: an upward
                        // flick at -3000 px/s becomes +3000 and raises scrollY. The range is left
                        // open because computeScroll stops the fling at the ends.
                        scroller.fling(0, getScrollY(), 0, -velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                        invalidate();
                    }
                    // A release after a drag is kept from the children, which were already
                    // cancelled.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void dispatchToChildren(MotionEvent ev, int action) {
        // A copy carries the new action, leaving the original event unchanged for the caller; it
        // goes to the ViewGroup dispatch, bypassing this override, and is recycled afterwards.
        MotionEvent event = MotionEvent.obtain(ev);
        event.setAction(action);
        super.dispatchTouchEvent(event);
        event.recycle();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int currY = scroller.getCurrY();
        if (flingUp && currY >= maxY) {
            // The header is gone: the content takes over what is left of the fling.
            scrollTo(0, maxY);
            // The helper receives the current speed, the distance still to go and the milliseconds
            // left.
            int remaining = scroller.getDuration() - scroller.timePassed();
            helper.fling((int) scroller.getCurrVelocity(), scroller.getFinalY() - currY, remaining);
            scroller.forceFinished(true);
        } else if (!flingUp && currY <= 0) {
            // A downward fling ends when the header is fully back; nothing is passed on.
            scrollTo(0, 0);
            scroller.forceFinished(true);
        } else {
            scrollTo(0, currY);
            // Requests another frame so computeScroll runs again.
            invalidate();
        }
    }
}
