/*
 * Holds the string keys used to pass values in bundles, the source labels for how a user reached a
 * live room, and one int result code, all as compile-time constants.
 */
package com.brivonex.live_export.constant;

import org.jetbrains.annotations.NotNull;

public final class LiveConst {
    /**
     * A single shared instance; every member is a static constant, so the instance carries no
     * state.
     */
    @NotNull
    public static final LiveConst INSTANCE = new LiveConst();

    /**
     * Bundle keys are matched by their exact string value, so both the writer and the reader
     * depend on the value, not on the constant name.
     */
    @NotNull
    public static final String BUNDLE_LIVE_DETAIL = "live_detail";
    @NotNull
    public static final String BUNDLE_CHAT_INPUT_CONTENT = "chat_input_content";


    @NotNull
    public static final String BUNDLE_LIVE_FROM_SOURCE = "live_from_source";//直播上报-来源页面
    /**来源详细 fragment名称*/
    @NotNull
    public static final String BUNDLE_LIVE_COME_SOURCE = "live_come_source";
    /**直播-进直播间 来源: 直播列表 直播预告 消息通知*/
    @NotNull
    public static final String BUNDLE_LIVE_COME_LIVE_LIST = "直播列表";
    /**
     * These source constants are literal Chinese display labels rather than keys, so editing one
     * changes the label text itself.
     */
    @NotNull
    public static final String BUNDLE_LIVE_COME_LIVE_LIST_RECOMMEND = "精彩直播";
    @NotNull
    public static final String BUNDLE_LIVE_COME_LIVE_FORECAST = "直播预告";
    @NotNull
    public static final String BUNDLE_LIVE_COME_LIVE_COLLECTION = "收藏";
    @NotNull
    public static final String BUNDLE_LIVE_COME_LIVE_SEARCH = "搜索结果-NCME课程";
    @NotNull
    public static final String BUNDLE_LIVE_COME_LIVE_PLAYBACK = "精彩回放";
    @NotNull
    public static final String BUNDLE_LIVE_COME_LIVE_MESSAGE = "消息";
    /**变量 直播详细id*/
    @NotNull
    public static final String BUNDLE_LIVE_ID = "live_id";
    /**购买状态*/
    @NotNull
    public static final String BUNDLE_LIVE_STATUS = "status";
    /**变量 录制id 有回放时才传*/
    @NotNull
    public static final String BUNDLE_ID = "id";
    /**变量 录制id 有回放时才传*/
    @NotNull
    public static final String RECORD_ID = "record_id";
    /**变量 房间id*/
    @NotNull
    public static final String BUNDLE_ROOM_ID = "room_id";


    @NotNull
    public static final String LAST_POSITION = "last_position";

    /**
     * An int result code rather than a key; as a compile-time constant it is inlined into every
     * caller.
     */
    public static final int CODE_LIVE_HAS_SUBSCRIBE = 25901;//已预约此直播

    /**
     * Separate keys for live and replay, so the 4G state is tracked independently in each mode.
     */
    @NotNull
    public static final String HAS_KNOW_4G_STATE_LIVE = "has_know_4g_state_live";
    @NotNull
    public static final String HAS_KNOW_4G_STATE_REPLAY = "has_know_4g_state_replay";

    @NotNull
    public static final String BUNDLE_SHARE_POSITION = "share_position";
}
