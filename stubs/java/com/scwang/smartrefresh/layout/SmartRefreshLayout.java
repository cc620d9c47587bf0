/**
 * Stand-in for SmartRefreshLayout 1.0.x (not served): a container for one content view (a list
 * or a scroll view), laid out to fill it. autoRefresh() runs the listener's onRefresh on the main
 * thread; scrolling the content to its end runs onLoadmore. There is no pull gesture or header.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshLoadmoreListener listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean atEnd;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkEnd();
        }
    };

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The content fills the layout whatever size its own layout params ask for. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        super.addView(child, index, params);
    }

    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    /**
     * Starts a refresh as a pull would: onRefresh runs from the view's message queue (once the
     * view is attached). Ignored while the previous refresh has not been finished.
     */
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRefresh(SmartRefreshLayout.this);
                } else {
                    refreshing = false;
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    /** Loads more once each time the scrolled content arrives at its end. */
    private void checkEnd() {
        View target = findScrollable(this);
        boolean end = target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1);
        if (end && !atEnd && enableLoadmore && !loading && !refreshing && listener != null) {
            loading = true;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadmore(SmartRefreshLayout.this);
                }
            });
        }
        atEnd = end;
    }

    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
