/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout, not
 * served): hosts its content; pulling down at the top refreshes, pulling up at the bottom loads
 * more, autoRefresh refreshes, and the finish calls end the state. No header or footer is drawn;
 * the content follows the finger while pulled.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Touch handling covers one gesture at a time: a drag that the content can no longer scroll
 * becomes a pull, and releasing it beyond a fixed 60dp calls the listener; the library's
 * nested-scrolling support is not imitated.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private final int touchSlop;
    private final float pullDistance;
    private float downY;
    private int dragging; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    /** Refreshes once this view is attached, with the listener set by then; false when it can't start. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        // The library waits and animates its header open before calling the listener; here the
        // refresh only waits one turn of the message queue.
        post(new Runnable() {
            @Override
            public void run() {
                // a layout taken off the screen before its turn (a page its pager dropped) doesn't refresh
                if (isAttachedToWindow()) startRefresh();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // This ends the refresh at once, with none of the library's closing delay or animation.
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        // Likewise, this ends loading at once.
        loading = false;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    private void startRefresh() {
        if (!enableRefresh || refreshing || loading || refreshListener == null) return;
        refreshing = true;
        refreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        if (!enableLoadmore || refreshing || loading || loadmoreListener == null) return;
        loading = true;
        loadmoreListener.onLoadmore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        if (dragging == 0) return ev.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(ev);
        float dy = ev.getY() - downY;
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) content.setTranslationY(dragging > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dragging > 0 && dy > pullDistance) startRefresh();
                    else if (dragging < 0 && -dy > pullDistance) startLoadmore();
                }
                dragging = 0;
                break;
        }
        return true;
    }

    /** Notes where a touch starts and whether it has become a pull that can refresh or load more. */
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0 && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && refreshListener != null && !canScroll(-1)) {
                dragging = 1;
            } else if (dy < -touchSlop && enableLoadmore && loadmoreListener != null && !canScroll(1)) {
                dragging = -1;
            }
        }
    }

    /** Whether the list or scroll view inside the content (else the content) can scroll that way. */
    private boolean canScroll(int direction) {
        if (getChildCount() == 0) return false;
        View scrollable = findScrollable(getChildAt(0));
        return (scrollable != null ? scrollable : getChildAt(0)).canScrollVertically(direction);
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
