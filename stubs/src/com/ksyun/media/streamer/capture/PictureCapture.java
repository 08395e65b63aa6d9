// Stand-in for the KSY streamer's picture capture (not served): the picture shown as the stream's
// background (by its url); nothing is drawn.
package com.ksyun.media.streamer.capture;

import android.content.Context;

public class PictureCapture {
    private String url;

    public void start(Context context, String url) {
        this.url = url;
    }

    public void stop() {
        url = null;
    }
}
