// Stand-in for the KSY streamer's CameraTouchHelper (not served): a tap on the preview asks for focus
// there (shown on the hint view) while touch focus is on; there is no camera to focus.
package com.ksyun.media.streamer.capture.camera;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.ksyun.media.streamer.capture.CameraCapture;

public class CameraTouchHelper implements View.OnTouchListener {
    private CameraCapture cameraCapture;
    private ICameraHintView hintView;
    private boolean touchFocus = true;

    public void setCameraCapture(CameraCapture capture) {
        cameraCapture = capture;
    }

    public void setCameraHintView(ICameraHintView view) {
        hintView = view;
    }

    public void setEnableTouchFocus(boolean enable) {
        touchFocus = enable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!touchFocus || cameraCapture == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && hintView != null) {
            int x = (int) event.getX(), y = (int) event.getY(), half = 60;
            hintView.startFocus(new Rect(x - half, y - half, x + half, y + half));
        }
        return true;
    }
}
