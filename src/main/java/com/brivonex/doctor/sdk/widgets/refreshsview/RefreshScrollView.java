/*
 * Extends ScrollView with one vertical LinearLayout that holds a header, the content and a footer,
 * since a ScrollView accepts only one direct child. Touch handling grows the header while the view
 * is scrolled to the top, and releasing past a threshold starts a refresh. Scrolling down until
 * the bottom of the viewport reaches the end of the layout, or tapping the footer, starts a page
 * load. The refreshing and loading flags keep each request from repeating until stopRefresh,
 * stopLoadMore, stopLoading or onFinish clears them. Every scroll is also passed to an optional
 * ScrollViewListener.
 */
package com.brivonex.doctor.sdk.widgets.refreshsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A ScrollView around one content view (setView) with pull-to-refresh (pull down at the top and
 * release) and load-more (a footer shown while load-more is enabled; scrolling to it or tapping
 * it asks for the next page).
 */
public class RefreshScrollView extends ScrollView implements IRefreshView {

    /** Asked for a refresh (pull down) or the next page (bottom reached). */
    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Told of every scroll of the view. */
    public interface ScrollViewListener {
        void onScrollChanged(RefreshScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public interface OnScrollChangedListener extends ScrollViewListener {
    }

    /**
     * Pull threshold in dp, compared with the header height, which is half the finger travel.
     */
    private static final int PULL_DISTANCE_DP = 60;

    private final LinearLayout container;
    private final TextView headerView;
    private final TextView footerView;
    /**
     * The view placed by setView, kept so that a later call can remove it.
     */
    private View contentView;
    private IXScrollViewListener listener;
    private ScrollViewListener scrollViewListener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing;
    private boolean loading;
    /**
     * Raw Y of the touch start; -1 when no gesture is running.
     */
    private float downY = -1;
    private boolean readyToRefresh;
    private String normalHint = "下拉刷新";
    private String readyHint = "松开刷新数据";
    private String refreshingHint = "正在加载...";

    public RefreshScrollView(Context context) {
        this(context, null);
    }

    public RefreshScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the container stretch to the view's height when the content is shorter.
        setFillViewport(true);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setHeight(0);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setText("加载更多");
        footerView.setOnClickListener(v -> startLoadMore());
        // The container's order is header, then content, then footer; addContent and setView rely
        // on the header sitting at index 0 and the footer last.
        container.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(footerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Calls the ScrollView method directly, skipping the override below, which would otherwise
        // treat the container as content.
        super.addView(container, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Children declared in XML go into the content area, above the footer. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // container is null until this constructor assigns it, and the container itself must reach
        // ScrollView, so both cases pass through. Any other child becomes content, and the index
        // and params it came with are dropped.
        if (container == null || child == container) {
            super.addView(child, index, params);
            return;
        }
        addContent(child);
    }

    @Override
    public void addView(View child) {
        // The short overloads all route through the three-argument addView, so every child takes
        // the same path.
        addView(child, -1, generateDefaultLayoutParams());
    }

    @Override
    public void addView(View child, int index) {
        addView(child, index, generateDefaultLayoutParams());
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    private void addContent(View child) {
        // Inserts just before the footer, so children keep their order: with the header, A and the
        // footer present, B lands at index 2.
        container.addView(child, container.getChildCount() - 1,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Puts the view in as the scrolled content, replacing an earlier one. */
    public void setView(View view) {
        if (contentView != null) {
            container.removeView(contentView);
        }
        contentView = view;
        // A view can have only one parent, so it is first detached from any earlier one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Index 1 places it right below the header, ahead of any children added through addView.
        container.addView(view, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        this.listener = listener;
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // GONE hides the footer so it takes no space; turning the setting off or on also clears
        // any pending load.
        footerView.setVisibility(enable ? VISIBLE : GONE);
        loading = false;
        footerView.setText("加载更多");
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

    public void stopLoading() {
        stopRefresh();
        stopLoadMore();
    }

    @Override
    public void onFinish() {
        stopLoading();
    }

    public void scrollToTop() {
        scrollTo(0, 0);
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

    @Override
    public boolean canLoadMore() {
        return pullLoadEnable;
    }

    private void startLoadMore() {
        // Ignored while a refresh or another load is running, so the listener hears only once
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

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        // Fires only on a downward scroll whose viewport bottom reaches the container's end: with
        // a 2000 px container and an 800 px view, scrolling to 1200 triggers it. Further scrolls
        // are blocked by the loading flag.
        if (t > oldt && getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            startLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                readyToRefresh = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // If no ACTION_DOWN reached this view, the first move becomes the start point.
                if (downY < 0) {
                    downY = ev.getRawY();
                }
                float delta = ev.getRawY() - downY;
                if (pullRefreshEnable && !refreshing && getScrollY() == 0 && delta > 0) {
                    // Half the finger travel becomes the header height. At density 2 the 60 dp
                    // threshold is 120 px, so the finger must travel more than 240 px.
                    int height = (int) (delta / 2);
                    headerView.setHeight(height);
                    readyToRefresh = height > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                    headerView.setText(readyToRefresh ? readyHint : normalHint);
                } else {
                    // Any other move, such as scrolling the content or moving back up, drops the
                    // ready state, but the header keeps its height until release.
                    readyToRefresh = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                // Only ACTION_UP refreshes; a cancel takes the else branch and collapses the
                // header unless a refresh is already running.
                if (readyToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    readyToRefresh = false;
                    // Setting refreshing blocks further pulls and page loads until stopRefresh
                    // clears it.
                    refreshing = true;
                    headerView.setText(refreshingHint);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (!refreshing) {
                    headerView.setHeight(0);
                }
                break;
            default:
                break;
        }
        // Passing the event on keeps normal ScrollView scrolling working.
        return super.onTouchEvent(ev);
    }
}
