/*
 * Builds one equal-width TextView tab per page title of a ViewPager's adapter and keeps the
 * selected index in step with the pager. A tap calls setCurrentItem, which comes back through
 * onPageSelected to updateTabs; updateTabs recolours the tabs and invalidates, so dispatchDraw
 * moves the 2dp underline under the selected child. The colour and size setters also go through
 * updateTabs, so they work before or after setViewPager. The underline moves only when a page is
 * selected and does not slide while pages scroll.
 */
package com.zenvatro.modulefreevideoedit.videotiezhi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tabs for a ViewPager, one per page title, sharing the width equally (no scrolling); the
 * selected tab gets its own text colour and a line under it. Tapping a tab turns to its page.
 */
public class TabPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    public enum IndicatorMode {
        /** equal widths, all tabs visible at once */
        MODE_WEIGHT_NOEXPAND_SAME
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private IndicatorMode indicatorMode = IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
    private int textColor = Color.parseColor("#999999");
    private int textColorSelected = Color.BLACK;
    private int textSize;
    private int selected;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Clears the no-drawing flag so the layout's own draw pass, where LinearLayout paints its
        // dividers, is not skipped.
        setWillNotDraw(false);
        linePaint.setColor(Color.BLACK);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(Color.parseColor("#EEEEEE"));
        // Between horizontal tabs only the divider's width counts, since its height is stretched
        // to the layout's; it is at least one pixel even where dp(1) rounds to 0.
        divider.setSize(Math.max(1, dp(1)), 1);
        setDividerDrawable(divider);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Read before the tabs exist so the first updateTabs colours the pager's current page.
        selected = viewPager.getCurrentItem();
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gives no tabs, and dispatchDraw then finds no child and draws
        // no line.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            final int page = i;
            // Reads the field at tap time, so the tap goes to whichever pager was set last.
            tab.setOnClickListener(v -> this.viewPager.setCurrentItem(page));
            // Width 0 with weight 1 splits the width left after the dividers equally among the
            // tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabs();
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        this.indicatorMode = indicatorMode;
    }

    public void setIndicatorColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setTextColorSelected(int color) {
        textColorSelected = color;
        updateTabs();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabs();
    }

    /** size in pixels */
    public void setTextSize(int size) {
        textSize = size;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                TextView tab = (TextView) child;
                tab.setTextColor(i == selected ? textColorSelected : textColor);
                // A size of 0, the default, leaves each TextView at its own text size.
                if (textSize > 0) tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(selected);
        if (tab != null) {
            // Spans the selected tab from its left to its right edge over the bottom dp(2) pixels:
            // 6 at density 2.75, since 5.5 rounds half up.
            canvas.drawRect(tab.getLeft(), getHeight() - dp(2), tab.getRight(), getHeight(), linePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
