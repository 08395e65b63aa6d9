/*
 * Callbacks for announcements, flagged as historical or current, and for opening a private chat
 * from a nullable entity.
 */
package com.brivonex.live.third.live.listener;

import com.brivonex.live.data.ChatEntity;

import org.jetbrains.annotations.Nullable;

public interface DWLiveMoreFunctionListener {
    void onAnnouncement(boolean isHistory, @Nullable String content);
    void jump2PrivateChat(@Nullable ChatEntity chat);
}
