/**
 * Stand-in for FlycoTabLayout (not served): SlidingTabLayout, a horizontally scrolling row of the
 * page titles of a ViewPager's adapter. Tapping a title selects its page; the title of the current
 * page is shown in the accent colour, bold and underlined.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = 0xFFFF6A00;
    private static final int COLOR_NORMAL = 0xFF666666;

    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int tabPadding;
    private final int tabPaddingVertical;
    private ViewPager viewPager;
    private boolean tabSpaceEqual;
    private int current;
    private OnTabSelectListener listener;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            notifyDataSetChanged();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        // The AttributeSet reaches only HorizontalScrollView in this stub, while FlycoTabLayout
        // reads its tl_ attributes (indicator and text colours, sizes, tab spacing) from it, so
        // XML styling of the tabs has no effect here.
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        indicatorHeight = Math.round(2 * density);
        tabPadding = Math.round(12 * density);
        tabPaddingVertical = Math.round(10 * density);
        indicatorPaint.setColor(COLOR_SELECTED);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Binds to the pager: one tab per page, titled by the adapter's getPageTitle. */
    public void setViewPager(ViewPager vp) {
        // FlycoTabLayout throws IllegalStateException when the pager or its adapter is null, but
        // here a pager without an adapter simply gives no tabs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterListener);
        }
        viewPager = vp;
        vp.addOnPageChangeListener(pageListener);
        vp.addOnAdapterChangeListener(adapterListener);
        notifyDataSetChanged();
    }

    /** true: the tabs share the width equally; false: each tab is as wide as its title. */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        setFillViewport(tabSpaceEqual);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the titles from the bound pager's adapter. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, tabPaddingVertical, tabPadding, tabPaddingVertical);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            tabs.addView(tab, tabParams());
        }
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    private LinearLayout.LayoutParams tabParams() {
        return tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private void onTabClick(int position) {
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        final View tab = tabs.getChildAt(position);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab != null) {
            canvas.drawRect(tab.getLeft() + tabPadding, getHeight() - indicatorHeight,
                    tab.getRight() - tabPadding, getHeight(), indicatorPaint);
        }
    }
}
