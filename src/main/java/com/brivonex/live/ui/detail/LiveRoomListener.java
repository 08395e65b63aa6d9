/*
 * Callbacks for reporting a kick-out record and handling a share click.
 */
package com.brivonex.live.ui.detail;

public interface LiveRoomListener {
    void reportKickOutRecord();
    void shareClick();
}
