/*
 * Fills a horizontal LinearLayout inside the scroll view with one TextView per page title, and
 * keeps selectedIndex, tab colours and scroll position in step with the pager. A tap calls
 * viewPager.setCurrentItem, and the pager's page-change listener calls setCurrentItem back.
 * dispatchDraw paints the underline after the children, so it lies over the bottom edge of the
 * tabs. setViewPager has to come before notifyDataSetChanged or any tap, because both read
 * viewPager.
 */
package com.velroza.yxb.widget.viewPagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;

/**
 * Scrollable row of tabs titled by the pages of a ViewPager. Tapping a tab shows its page, the
 * tab of the current page is highlighted and scrolled into view, and when the adapter is an
 * IndicatorAdapter a line in its colour is drawn under that tab.
 */
public class TabPageIndicator extends HorizontalScrollView {

    private final LinearLayout tabLayout;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineHeight;
    private ViewPager viewPager;
    /**
     * Index of the highlighted tab; dispatchDraw uses it to place the underline and to ask for its
     * colour.
     */
    private int selectedIndex;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentItem(position);
        }
    };

    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tabs are added in page order, so a tab's index in the row is its page index.
            viewPager.setCurrentItem(tabLayout.indexOfChild(view));
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // 2 dp in pixels, the thickness of the underline.
        lineHeight = Math.round(2 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager's adapter, e.g. after its pages were replaced.
     */
    public void notifyDataSetChanged() {
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // 12 dp of padding on each side of a title.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(tabClickListener);
            tabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Reapplies the pager's current page so a rebuilt row highlights the right tab.
        setCurrentItem(viewPager.getCurrentItem());
    }

    private void setCurrentItem(int position) {
        selectedIndex = position;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            // The selected tab turns deep_red, and the others go back to text_color.
            tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.deep_red : R.color.text_color));
        }
        final View selectedTab = tabLayout.getChildAt(position);
        if (selectedTab != null) {
            // Posted so the scroll uses tab positions from after layout, which are not known yet
            // on a fresh build. For example, a tab at left 500 with width 100 in a 400 px wide
            // view scrolls to 500 - 150 = 350.
            post(new Runnable() {
                @Override
                public void run() {
                    // Centres the tab as far as the row can scroll.
                    smoothScrollTo(selectedTab.getLeft() - (getWidth() - selectedTab.getWidth()) / 2, 0);
                }
            });
        }
        // Redraws so dispatchDraw moves the underline to the new tab.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Adapters that do not implement IndicatorAdapter get no underline.
        if (viewPager == null || !(viewPager.getAdapter() instanceof IndicatorAdapter)) {
            return;
        }
        View selectedTab = tabLayout.getChildAt(selectedIndex);
        int colorRes = ((IndicatorAdapter) viewPager.getAdapter()).getIndicatorColor(selectedIndex);
        if (selectedTab == null || colorRes == 0) {
            return;
        }
        linePaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        // The line runs from the tab's left to its right edge and rises lineHeight pixels from the
        // bottom of the view.
        canvas.drawRect(selectedTab.getLeft(), getHeight() - lineHeight, selectedTab.getRight(), getHeight(), linePaint);
    }
}
