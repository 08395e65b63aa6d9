/*
 * Callbacks a live room view raises for stream state, kick-out, the more button, full screen and
 * closing.
 */
package com.brivonex.live.third.live.listener;

public interface LiveRoomStatusListener {
    void onStreamStart();

    void onStreamEnd(boolean hasData);

    void onStop();

    void kickOut();

    void moreClick();

    void fullScreen();

    void fullScreenOff();

    void closeRoom();
}
