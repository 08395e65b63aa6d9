/*
 * Callbacks that drive the live room screen: the title, the user count, errors and kick-out,
 * stopping, stream start and end, and switching between video and document.
 */
package com.brivonex.live.third.live.listener;

import org.jetbrains.annotations.Nullable;

public interface DWLiveRoomListener {
    void showRoomTitle(@Nullable String title);
    void onEnterRtc();
    void onKickOut();
    void onSwitchVideoDoc(boolean isPlayVideo);
    void onStop();
    void showError(@Nullable String error);
    void onStreamStart();
    void onStreamEnd(boolean hasData, @Nullable String url);
    void showRoomUserNum(int userNum);
    void onInformation(@Nullable String information);
}
