/*
 * Extends ListView with a zero-height header that grows as the user drags down from the top, and a
 * footer that starts a page load when tapped or when scrolling stops with it in view. Touch
 * handling sets readyToRefresh once the header passes a distance threshold, and releasing then
 * calls onRefresh, while startLoadMore calls onLoadMore. The refreshing and loading flags block
 * new requests until stopRefresh, stopLoadMore, stopLoading or onFinish clears them. The list
 * registers itself as its own scroll listener and passes the events on to the listener set by
 * callers.
 */
package com.brivonex.doctor.sdk.widgets.refreshsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh (pull down past the top and release) and load-more (a footer
 * shown while load-more is enabled; reaching it or tapping it asks for the next page). The
 * listener is told once per pull or per bottom reached until the caller stops the load.
 */
public class RefreshListView extends ListView implements IRefreshView, AbsListView.OnScrollListener {

    /** Asked for a refresh (pull down) or the next page (bottom reached). */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface XListViewListener extends IXListViewListener {
    }

    public interface RefreshListener extends IXListViewListener {
    }

    /** A scroll listener handed the list's own scroll events. */
    public interface OnXScrollListener extends AbsListView.OnScrollListener {
        /** The list's header is being pulled down. */
        void onXScrolling(View view);
    }

    /**
     * Pull threshold in dp; it is compared with the header height, which is half the finger
     * travel.
     */
    private static final int PULL_DISTANCE_DP = 60;

    private final TextView headerView;
    private final TextView footerView;
    private IXListViewListener listener;
    private OnScrollListener userScrollListener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing;
    private boolean loading;
    /**
     * Tracks whether footerView is attached, so it is never added or removed twice.
     */
    private boolean footerAdded;
    /**
     * Raw Y of the touch start; -1 means no gesture is in progress.
     */
    private float downY = -1;
    private boolean readyToRefresh;
    private String normalHint = "下拉刷新";
    private String readyHint = "松开刷新数据";
    private String refreshingHint = "正在加载...";

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Gives the footer 12 dp of vertical padding, for example 24 px at density 2.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setPadding(0, 0, 0, 0);
        headerView.setHeight(0);
        // The header is not selectable and starts at height 0, so it stays invisible until pulled.
        addHeaderView(headerView, null, false);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setText("加载更多");
        footerView.setOnClickListener(v -> startLoadMore());
        // Calls the ListView method directly because the override below only stores a caller's
        // listener; this makes the list itself receive all scroll events.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Adds the footer before the adapter is set, and only when load-more is enabled and the
        // footer is not already attached.
        if (pullLoadEnable && !footerAdded) {
            addFooterView(footerView, null, false);
            footerAdded = true;
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    /** Shows or hides the load-more footer. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (enable && !footerAdded) {
            addFooterView(footerView, null, false);
            footerAdded = true;
        } else if (!enable && footerAdded) {
            removeFooterView(footerView);
            footerAdded = false;
        }
        // Changing the setting also clears a pending load and resets the footer text.
        loading = false;
        footerView.setText("加载更多");
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void stopRefresh() {
        refreshing = false;
        headerView.setHeight(0);
        headerView.setText(normalHint);
    }

    public void stopLoadMore() {
        loading = false;
        footerView.setText("加载更多");
    }

    public void stopLoad() {
        stopLoading();
    }

    public void stopLoading() {
        stopRefresh();
        stopLoadMore();
    }

    @Override
    public void onFinish() {
        stopLoading();
    }

    @Override
    public void setRefreshNormalHint(String tips) {
        normalHint = tips;
    }

    @Override
    public void setRefreshReadyHint(String tips) {
        readyHint = tips;
    }

    @Override
    public void setRefreshing(String tips) {
        refreshingHint = tips;
    }

    /**
     * Reports the load-more setting, not whether a load is currently running.
     */
    @Override
    public boolean canLoadMore() {
        return pullLoadEnable;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stores the caller's listener, which onScroll and onScrollStateChanged forward to,
        // instead of replacing the list as the listener.
        userScrollListener = l;
    }

    private void startLoadMore() {
        // Ignored while a refresh or another load is running, so the listener is asked only once
        // until stopLoadMore resets loading.
        if (!pullLoadEnable || loading || refreshing) {
            return;
        }
        loading = true;
        footerView.setText(refreshingHint);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void startRefresh() {
        refreshing = true;
        headerView.setText(refreshingHint);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records the start point and drops any ready state left over from an earlier
                // gesture.
                downY = ev.getRawY();
                readyToRefresh = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // If no ACTION_DOWN reached this view, the first move becomes the start point.
                if (downY < 0) {
                    downY = ev.getRawY();
                }
                float delta = ev.getRawY() - downY;
                if (pullRefreshEnable && !refreshing && atTop() && delta > 0) {
                    // The header grows at half the finger travel. At density 2 the threshold is
                    // 120 px, so the finger must move more than 240 px before a release refreshes.
                    int height = (int) (delta / 2);
                    headerView.setHeight(height);
                    readyToRefresh = height > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                    headerView.setText(readyToRefresh ? readyHint : normalHint);
                    // Only a caller listener of type OnXScrollListener is told about the pull.
                    if (userScrollListener instanceof OnXScrollListener) {
                        ((OnXScrollListener) userScrollListener).onXScrolling(this);
                    }
                } else if (!refreshing && delta <= 0 && (readyToRefresh || headerView.getHeight() > 0)) {
                    // Moving back up to or above the start point collapses the header and cancels
                    // the ready state.
                    readyToRefresh = false;
                    headerView.setHeight(0);
                    headerView.setText(normalHint);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                // Only a real release refreshes; a cancel just hides the header. While a refresh
                // runs, the header stays open until stopRefresh.
                if (readyToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    readyToRefresh = false;
                    startRefresh();
                } else if (!refreshing) {
                    headerView.setHeight(0);
                }
                break;
            default:
                break;
        }
        // The event always goes on to ListView, so normal scrolling and clicks still work.
        return super.onTouchEvent(ev);
    }

    private boolean atTop() {
        // At the top means the first position (the header) is shown and its top is not above the
        // top padding; an empty list counts as at the top.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
        // Idle with the last position shown means the footer is in view. The count includes header
        // and footer, so with 10 items getCount is 12 and the last index is 11.
        if (scrollState == SCROLL_STATE_IDLE && footerAdded && getLastVisiblePosition() >= getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
