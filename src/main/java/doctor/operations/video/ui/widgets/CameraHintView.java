/*
 * Implements the streamer's camera hint interface by drawing the focus rectangle the streamer
 * reports and clearing it after FOCUS_SHOW_MS. startFocus stores the rectangle and schedules
 * hideFocus; hideAll cancels that schedule and clears the rectangle; onDraw outlines whatever
 * rectangle is current.
 */
package doctor.operations.video.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ksyun.media.streamer.capture.camera.ICameraHintView;

/**
 * Drawn over the camera preview: the focus frame where the lecturer tapped, hidden again after a
 * second or when the camera is switched (hideAll).
 */
public class CameraHintView extends View implements ICameraHintView {
    private static final long FOCUS_SHOW_MS = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect focusRect;
    /**
     * One Runnable is kept in a field so that removeCallbacks cancels the exact instance that was
     * posted.
     */
    private final Runnable hideFocus = this::hideAll;

    public CameraHintView(Context context) {
        this(context, null);
    }

    public CameraHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 3dp stroke, for example 9px at density 3.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void startFocus(Rect rect) {
        focusRect = rect;
        // A new focus restarts the timer: with taps at 0 ms and 600 ms, the frame hides at 1600
        // ms, not at 1000 ms.
        removeCallbacks(hideFocus);
        postDelayed(hideFocus, FOCUS_SHOW_MS);
        invalidate();
    }

    @Override
    public void hideAll() {
        // A pending hide is cancelled, so a stale timer cannot clear a later focus.
        removeCallbacks(hideFocus);
        focusRect = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusRect != null) canvas.drawRect(focusRect, paint);
    }
}
