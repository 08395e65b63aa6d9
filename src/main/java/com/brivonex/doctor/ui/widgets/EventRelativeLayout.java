package com.brivonex.doctor.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that takes the touches itself when it is clickable, so a tap anywhere on it
 * (also on its children) is its own click.
 */
public class EventRelativeLayout extends RelativeLayout {

    public EventRelativeLayout(Context context) {
        super(context);
    }

    public EventRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isClickable() || super.onInterceptTouchEvent(ev);
    }
}
