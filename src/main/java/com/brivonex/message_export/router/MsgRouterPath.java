/*
 * Maps the message module's screens to route path strings, each starting with /message/ and ending
 * in a screen name.
 */
package com.brivonex.message_export.router;

import org.jetbrains.annotations.NotNull;

public final class MsgRouterPath {

    /**
     * Shared instance; every path is a static constant, so the instance carries no state of its
     * own.
     */
    @NotNull
    public static final MsgRouterPath INSTANCE = new MsgRouterPath();

    /**
     * 消息中心
     */
    @NotNull
    public static final String MsgActivity = "/message/MessageActivity";
    /**
     * 消息设置
     */
    @NotNull
    public static final String MsgSettingActivity = "/message/MsgSettingActivity";
    /**
     * 互动消息
     */
    @NotNull
    public static final String InteractMsgList = "/message/InteractMsgListActivity";
    /**
     * 通用消息
     */
    @NotNull
    public static final String CommMsgActivity = "/message/CommMsgListActivity";

    // 讨论详情
    @NotNull
    public static final String DISCUSSION_DETAILS_ACTIVITY = "/message/DiscussionDetailsActivity";
}
