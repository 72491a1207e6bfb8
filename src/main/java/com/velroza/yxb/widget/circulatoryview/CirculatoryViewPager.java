/*
 * Feeds a ViewPager from a list of URLs through a PagerAdapter whose count is the list size times
 * LOOPS when there are two or more images; every pager position maps back to an image with
 * position % size. setData replaces the list and the dots and resets the position to the middle of
 * that range, and each page change selects the dot with the same index. Auto-scroll is a Runnable
 * on a main-thread Handler that moves on one page and reposts itself; touches, attach and detach
 * remove it and post it again as needed.
 */
package com.velroza.yxb.widget.circulatoryview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velroza.yxb.R;
import com.velroza.yxb.image.ImageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of network images that wraps around: swiping past the last image shows the first again.
 * Dots under the images mark the current one, a tap reports its index, and once started it moves
 * on by itself every few seconds, pausing while touched.
 */
public class CirculatoryViewPager extends FrameLayout {

    /**
     * Receives the index in the URL list, not the pager position.
     */
    public interface BannerClickListener {
        void onPageClick(int position);
    }

    /**
     * Milliseconds between automatic page turns, and also the wait after a touch ends.
     */
    private static final long INTERVAL = 3000;
    /**
     * Each image is repeated this many times in the pager, so it can be swiped either way for a
     * long time before reaching an end.
     */
    private static final int LOOPS = 1000;

    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private final List<String> images = new ArrayList<>();
    private final ImageHelper imageHelper;
    /**
     * Main-looper handler, so scrollTask runs on the UI thread, where the pager may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerClickListener clickListener;
    /**
     * Set by startAutoScroll and never cleared here; it lets touches and reattaching restart the
     * task.
     */
    private boolean autoScroll;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // With one image there is nothing to move to, but the task still reposts, so it
            // resumes turning if more images arrive.
            if (images.size() > 1) {
                // Always steps forward; from the middle start, about 500 rounds of the list lie
                // ahead before the end.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // A single image gives a count of 1, so it cannot be swiped; 3 images give 3000 pages.
            return images.size() > 1 ? images.size() * LOOPS : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With 3 images, position 1501 shows image 1501 % 3 = 1. The count is 0 for an empty
            // list, so no page is created then.
            final int index = position % images.size();
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageHelper.displayImage(images.get(index), imageView, R.drawable.ic_default_img);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // index is fixed when the page is created, so each copy reports its own
                        // image.
                        clickListener.onPageClick(index);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so the URLs from setData replace the old images.
            return POSITION_NONE;
        }
    };

    public CirculatoryViewPager(Context context) {
        this(context, null);
    }

    public CirculatoryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageHelper = new ImageHelper(context);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotsLayout = new LinearLayout(context);
        dotsLayout.setOrientation(LinearLayout.HORIZONTAL);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        dotsLayout.setPadding(0, padding, 0, padding);
        addView(dotsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!images.isEmpty()) {
                    // The empty check keeps % from dividing by zero.
                    selectDot(position % images.size());
                }
            }
        });
    }

    public void setPageOnClick(BannerClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Shows these image URLs, starting at the first.
     */
    public void setData(List<String> urls) {
        images.clear();
        // The URLs are added into images; a null list throws NullPointerException here.
        images.addAll(urls);
        adapter.notifyDataSetChanged();

        dotsLayout.removeAllViews();
        int margin = Math.round(3 * getResources().getDisplayMetrics().density);
        // A single image gets no dots.
        if (images.size() > 1) {
            for (int i = 0; i < images.size(); i++) {
                ImageView dot = new ImageView(getContext());
                dot.setImageResource(R.drawable.workbench_ic_indicator_selector);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, 0, margin, 0);
                dotsLayout.addView(dot, params);
            }
        }
        // The middle of the repeated range, on a copy of the first image.
        int start = images.size() > 1 ? images.size() * (LOOPS / 2) : 0;
        // Jumps without animation: 4 images start at 4 * 500 = 2000, and 2000 % 4 = 0 is the first
        // image.
        viewPager.setCurrentItem(start, false);
        // Selected directly, since a jump to an unchanged position may not fire onPageSelected.
        selectDot(0);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps a second call from queueing a second task, which would double the
        // pace.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, INTERVAL);
    }

    private void selectDot(int index) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            // Only the dot at index is selected; with no dots, nothing changes.
            dotsLayout.getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A press stops auto-scroll so the banner does not turn under the finger.
                handler.removeCallbacks(scrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(scrollTask);
                // After release a full interval passes before the next turn.
                handler.postDelayed(scrollTask, INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            // Restarts the task on reattach, since detaching removed it.
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the reposting, so the handler does not keep running the task after the view leaves
        // the window.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
