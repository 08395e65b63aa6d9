/*
 * Single callback raised when a red packet, identified by a nullable id, ends.
 */
package com.brivonex.live.third.live.listener;

import org.jetbrains.annotations.Nullable;

public interface DWLiveRedPacketListener {
    void onRedPacketEnd(@Nullable String id);
}
