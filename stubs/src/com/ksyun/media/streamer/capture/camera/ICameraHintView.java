// Stand-in for the KSY streamer's camera hint view interface (not served): what the touch helper shows
// while it focuses.
package com.ksyun.media.streamer.capture.camera;

import android.graphics.Rect;

public interface ICameraHintView {
    void startFocus(Rect rect);

    void hideAll();
}
