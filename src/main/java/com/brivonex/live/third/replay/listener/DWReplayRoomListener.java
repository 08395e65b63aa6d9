/*
 * Callbacks for replay playback: prepared with a duration, play, buffering and its percent, seek
 * completion, an error code and completion.
 */
package com.brivonex.live.third.replay.listener;

public interface DWReplayRoomListener {
    void videoPrepared(long duration);
    void onPlay();
    void onBufferStart();
    void updateBufferPercent(int percent);
    void onSeekComplete();
    void onPlayError(int errorCode);
    void onPlayComplete();
}
