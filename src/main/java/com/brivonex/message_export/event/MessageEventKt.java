/*
 * Defines two tab identifiers as strings, each equal to its own field name, with no other state.
 */
package com.brivonex.message_export.event;

import org.jetbrains.annotations.NotNull;

public final class MessageEventKt {
    // 系统消息Tab
    @NotNull
    public static final String MESSAGE_TAB_SYSTEM = "MESSAGE_TAB_SYSTEM";
    //互动消息Tab
    @NotNull
    public static final String MESSAGE_TAB_INTERACT = "MESSAGE_TAB_INTERACT";
}
