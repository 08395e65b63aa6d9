// Stand-in for the KSY streamer's player capture (not served): a video played as the stream's background.
package com.ksyun.media.streamer.capture;

import com.ksyun.media.player.KSYMediaPlayer;

public class PlayerCapture {
    private final KSYMediaPlayer mediaPlayer = new KSYMediaPlayer();

    public KSYMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void stop() {
        mediaPlayer.stop();
    }
}
