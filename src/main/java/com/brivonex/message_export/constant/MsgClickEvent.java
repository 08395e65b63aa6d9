/*
 * Holds a single string constant, reachable statically or through the shared INSTANCE.
 */
package com.brivonex.message_export.constant;

import org.jetbrains.annotations.NotNull;

public final class MsgClickEvent {

    @NotNull
    public static final MsgClickEvent INSTANCE = new MsgClickEvent();

     // 站内信-互动消息
     @NotNull
    public static final String INTERACT_MESSAGE = "站内信-互动消息";
}
