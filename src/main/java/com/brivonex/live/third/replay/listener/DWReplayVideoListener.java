/*
 * Callbacks for replay video preparation, buffering start and end, buffer speed as a float,
 * playing and errors.
 */
package com.brivonex.live.third.replay.listener;

public interface DWReplayVideoListener {
    void onBufferSpeed(float bitrateKBPS);
    void onPrepared();
    void onError(int resultCode);
    void onBufferStart();
    void onBufferEnd();
    void onPlaying();
}
