/*
 * Holds string constants for the message screens: bundle keys, three message type values, settings
 * keys, and a key for passing data from a sub-page up to its Activity.
 */
package com.brivonex.message_export.constant;

import org.jetbrains.annotations.NotNull;

public final class MsgConst {

    @NotNull
    public static final MsgConst INSTANCE = new MsgConst();

    /**
     * The two BUNDLE_ keys use their own field names as values, so a sender and a reader stay in
     * step only while both use the same constant.
     */
    @NotNull
    public static final String BUNDLE_COMM_MSG_TITLE = "BUNDLE_COMM_MSG_TITLE";
    @NotNull
    public static final String BUNDLE_MSG_TYPE = "BUNDLE_MSG_TYPE";
    /**
     * The TYPE_ values drop the prefix (TYPE_SYSTEM holds SYSTEM), so stored or compared values
     * are the bare words, not the field names.
     */
    @NotNull
    public static final String TYPE_SYSTEM = "SYSTEM";
    @NotNull
    public static final String TYPE_SERVICE = "SERVICE";
    @NotNull
    public static final String TYPE_COMMUNITY = "COMMUNITY";

    @NotNull
    public static final String SETTING_DISTURB_CHECKED = "SETTING_DISTURB_CHECKED";
    @NotNull
    public static final String SETTING_START_TIME = "SETTING_START_TIME";
    @NotNull
    public static final String SETTING_END_TIME = "SETTING_END_TIME";

    //消息界面子页面传输给 Activity 使用的Key
    @NotNull
    public static final String SYSTEM_MESSAGE_FRAGMENT_TYPE_TO_ACTIVITY = "system_message_fragment_to_activity";
}
