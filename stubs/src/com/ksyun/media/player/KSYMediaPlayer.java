// Stand-in for the KSY media player (not served): only its play state; nothing is decoded.
package com.ksyun.media.player;

public class KSYMediaPlayer {
    private boolean playing;

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }
}
