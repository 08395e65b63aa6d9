/*
 * Callbacks a replay room view raises for full screen, closing, kick-out and the more button.
 */
package com.brivonex.live.third.replay.listener;

public interface ReplayRoomStatusListener {
    void fullScreen();
    void fullScreenOff();
    void closeRoom();
    void kickOutRoom();
    void moreClick();
}
