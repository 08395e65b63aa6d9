/*
 * A seek bar that ignores touches until setCanSeek(true) is called. While seeking is off,
 * onTouchEvent returns false without passing the event on, so the user cannot drag the thumb.
 */
package com.brivonex.live.widegt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class RePlaySeekBar extends AppCompatSeekBar {

    /**
     * Starts false, so a new bar rejects every touch until it is enabled.
     */
    private boolean canSeek = false;

    public RePlaySeekBar(Context context) {
        super(context);
    }

    public RePlaySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RePlaySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanSeek(boolean canSeek) {
        this.canSeek = canSeek;
    }

    public boolean getCanSeek() {
        return this.canSeek;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canSeek) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

}
