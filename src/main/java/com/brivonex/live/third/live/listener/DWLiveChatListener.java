/*
 * Callback contract for chat moderation and broadcast events. Ban and unban pass an int scope,
 * while deletions, statuses and broadcast messages pass nullable strings.
 */
package com.brivonex.live.third.live.listener;

import org.jetbrains.annotations.Nullable;

public interface DWLiveChatListener {
    void onBanDeleteChat(@Nullable String uid);
    void onUnBanChat(int scope);
    void onBanChat(int scope);
    void onChatMessageStatus(@Nullable String status);



    /**老师广播的系统信息*/
    @kotlin.Deprecated(message = "")
    void onBroadcastMsg(@Nullable String msg);

    /**老师删除广播的系统信息*/
    void onBroadcastMsgDel(@Nullable String msg_id);
}
