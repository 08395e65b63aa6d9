/*
 * Groups string keys and code values shared by the promotion screens, reached through one instance
 * whose constructor is private. The key constants name extras or stored values, while the others
 * are the values placed under those keys.
 */
package com.brivonex.promote_export.constants;

public final class PromoteConst {

    public static final PromoteConst INSTANCE = new PromoteConst();

    private PromoteConst() {

    }

    public static final String ACTIVITY_ID = "community_id";//活动id
    public static final String KEY_COMMUNITY = "key_community";
    public static final String KEY_AGREE = "key_agree";//是否同意协议
    public static final String IS_GUIDE = "guide";//是否用了小助手

    public static final String IS_BACKUSE = "is_backUse";//是否再次使用小助手

    public static final String PACK_ID = "pack_id";//返回小助手的包id
    public static final String RESOURCES_ID = "resource_id";//返回小助手的资源id

    //列表展示类型
    public static final String LIST_SHOW_TYPE = "list_show_type";
    /**
     * Activity type codes are the strings "0" to "3", so they are compared as strings and not as
     * numbers.
     */
    public static final String ACTIVITY_EXPOSURE = "1";//曝光活动
    public static final String ACTIVITY_PROMOTE = "0";//医推活动
    public static final String ACTIVITY_PROJECT = "2";//项目活动
    public static final String ACTIVITY_COMMUNITY = "3";//社区活动


    /**
     * Status values are upper-case words, so a comparison with them is case-sensitive.
     */
    public static final String UNFINISHED = "UNFINISHED";//未结束状态
    public static final String FINISHED = "FINISHED";//已结束状态

    //List show type
    public static final String HISTORY_ACTIVITY = "10";//历史活动列表
    public static final String PARTICIPATE_ACTIVITY = "11";//参与活动列表

    //社区活动详情内部路径
    public static final String COMMUNITY_ACTIVITY_DETAIL_PATH_KEY = "community_activity_detail_path_key";// 内部活动详情路径存储key
    /**
     * Both detail paths end with "=", so an id is appended directly, for example the old prefix
     * plus "42" ends in "communityId=42".
     */
    public static final String COMMUNITY_ACTIVITY_DETAIL_PATH_OLD = "native://community/communityDetail?communityId=";// 旧版内部活动详情路径
    public static final String COMMUNITY_ACTIVITY_DETAIL_PATH_NEW = "native://community/activityDetailNew?activityId=";// 新版内部活动详情路径




    /**
     * KET_TASK is spelled this way in both its name and its value, so any reader must use the same
     * spelling.
     */
    public static final String KET_TASK = "KET_TASK";//任务栏数据

    public static final String INIT = "INIT";//无任务
}
