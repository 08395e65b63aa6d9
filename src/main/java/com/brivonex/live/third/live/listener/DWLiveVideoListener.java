/*
 * Callbacks for live stream start and end, with an audio-mode flag on end, and for stream bans and
 * unbans.
 */
package com.brivonex.live.third.live.listener;

import org.jetbrains.annotations.Nullable;

public interface DWLiveVideoListener {
    void onStreamEnd(boolean audioMode);
    void onStreamStart();
    void onBanStream(@Nullable String msg);
    void onUnbanStream();
}
