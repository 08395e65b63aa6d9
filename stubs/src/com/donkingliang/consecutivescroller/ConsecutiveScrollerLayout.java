// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller), not served by any
// registry: a vertical layout whose children scroll as one list. This replacement stacks the
// children vertically and scrolls the whole layout (drag or scrollToChild), reporting every move
// to the vertical scroll listener. Written from ArticleDetailsActivity's calls.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class ConsecutiveScrollerLayout extends LinearLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private OnScrollChangeListener mListener;
    private float mLastY;
    private int mState = SCROLL_STATE_IDLE;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        mListener = listener;
    }

    /** Scrolls so that child sits at the top (as far as the content allows). */
    public void scrollToChild(View child) {
        if (child == null || child.getParent() != this) return;
        moveTo(child.getTop());
    }

    /** Re-clamps the scroll position after the children changed size. */
    public void checkLayoutChange() {
        moveTo(getScrollY());
    }

    private int maxScroll() {
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE) bottom = Math.max(bottom, c.getBottom());
        }
        return Math.max(0, bottom + getPaddingBottom() - getHeight());
    }

    private void moveTo(int y) {
        int old = getScrollY();
        int target = Math.max(0, Math.min(y, maxScroll()));
        if (target != old) scrollTo(0, target);
        if (mListener != null) mListener.onScrollChange(this, target, old, mState);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children keep their own height even when the sum is taller than this layout.
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            if (lp.height == LayoutParams.WRAP_CONTENT) {
                c.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mLastY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - mLastY) > 8;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mState = SCROLL_STATE_DRAGGING;
                moveTo(getScrollY() + (int) (mLastY - ev.getY()));
                mLastY = ev.getY();
                return true;
            default:
                mState = SCROLL_STATE_IDLE;
                return super.onTouchEvent(ev);
        }
    }
}
