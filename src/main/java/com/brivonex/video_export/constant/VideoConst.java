/*
 * Defines shared constants for the video module: mostly string keys, plus a few status and
 * list-style values and one integer. Most keys hold a value equal to their own name. A few do not:
 * VIDEO_NEW_TASK holds "NEW_TASK", and VIDEO_BRAND_TASK, VIDEO_TOPIC_TASK and
 * VIDEO_COMMUNITY_ACTIVITY also drop the VIDEO_ prefix. Code that reads or writes the raw strings
 * must therefore use the values, not the constant names. Everything is static, so callers need no
 * instance.
 */
package com.brivonex.video_export.constant;

import org.jetbrains.annotations.NotNull;

public final class VideoConst {
    public static final int VIDEO_DURATION = 900;
    @NotNull
    public static final String VIDEO_TYPE = "VIDEO_TYPE";
    @NotNull
    public static final String VIDEO_COMMUNITY_LEVEL_ID = "VIDEO_COMMUNITY_LEVEL_ID";
    /**
     *是否是新的任务
     */
    @NotNull
    public static final String VIDEO_NEW_TASK = "NEW_TASK";
    /**
     * Two similar keys, VIDEO_ACTIVITY_TASK_ID and VIDEO_NEW_ACTIVITY_TASK_ID, hold distinct
     * strings, so a value stored under one is not found under the other.
     */
    @NotNull
    public static final String VIDEO_ACTIVITY_TASK_ID = "VIDEO_ACTIVITY_TASK_ID";
    @NotNull
    public static final String VIDEO_NEW_ACTIVITY_TASK_ID = "VIDEO_NEW_ACTIVITY_TASK_ID";
    /**
     *是否是品牌任务
     */
    @NotNull
    public static final String VIDEO_BRAND_TASK = "BRAND_TASK";
    /**
     *是否是话题任务
     */
    @NotNull
    public static final String VIDEO_TOPIC_TASK = "TOPIC_TASK";
    /**
     *社区活动
     */
    @NotNull
    public static final String VIDEO_COMMUNITY_ACTIVITY = "COMMUNITY_ACTIVITY";
    @NotNull
    public static final String VIDEO_SHARE_CHANNEL_TYPE = "VIDEO_SHARE_CHANNEL_TYPE";
    /**
     *视频投稿到
     */
    @NotNull
    public static final String VIDEO_CONTRIBUTE_TO = "VIDEO_CONTRIBUTE_TO";
    @NotNull
    public static final String VIDEO_GRADE_GROUP_ID = "VIDEO_GRADE_GROUP_ID";
    /**
     * The SELECT_ variants are separate strings from VIDEO_GRADE_GROUP_ID, so a value written
     * under one key is not visible under the other.
     */
    @NotNull
    public static final String SELECT_VIDEO_GRADE_GROUP_ID = "SELECT_VIDEO_GRADE_GROUP_ID";
    @NotNull
    public static final String SELECT_VIDEO_GRADE_GROUP_NAME = "SELECT_VIDEO_GRADE_GROUP_NAME";
    /**
     *跳转精选列表页面类型 FEED条状 CARD卡片
     */
    @NotNull
    public static final String HEADLINE_VIDEO_TYPE = "FEED";
    /**
     * The constant names do not match their values: HEADLINE_VIDEO_TYPE carries "FEED" and
     * MEDICAL_VIDEO_TYPE carries "CARD". Comparisons must use these exact uppercase strings.
     */
    @NotNull
    public static final String MEDICAL_VIDEO_TYPE = "CARD";
    /**
     * PAGE_COME_SOURCE and the two suffixed constants after it are three distinct strings. Each is
     * equal to its own name.
     */
    @NotNull
    public static final String PAGE_COME_SOURCE = "PAGE_COME_SOURCE";
    @NotNull
    public static final String PAGE_COME_SOURCE_VIDEO = "PAGE_COME_SOURCE_VIDEO";
    @NotNull
    public static final String PAGE_COME_SOURCE_BRAND = "PAGE_COME_SOURCE_BRAND";
    @NotNull
    public static final String VIDEO_DETAIL_MODEL = "VIDEO_DETAIL_MODEL";
    /**
     *视频草稿状态
     */
    @NotNull
    public static final String DRAFT = "DRAFT";
    /**
     *准备发布
     */
    @NotNull
    public static final String PREPARED = "PREPARED";
    /**
     *已发布
     */
    @NotNull
    public static final String AVAILABLE = "AVAILABLE";
    @NotNull
    public static final String POSTING_ACTIVITY_KEY = "POSTING_ACTIVITY_KEY";
    @NotNull
    public static final String VIDEO_ID = "VIDEO_ID";
    @NotNull
    public static final String VIDEO_RELATION_TYPE = "VIDEO_RELATION_TYPE";
    @NotNull
    public static final String VIDEO_RELATION_ID = "VIDEO_RELATION_ID";
    @NotNull
    public static final String VIDEO_RESOURCE_ID = "VIDEO_RESOURCE_ID";
    @NotNull
    public static final String VIDEO_COLLECTOR_ID = "VIDEO_COLLECTOR_ID";
    @NotNull
    public static final String VIDEO_COLLECTOR_DETAIL_MODEL = "VIDEO_COLLECTOR_DETAIL_MODEL";

    /**
     * Single shared instance. Every member is static, so each constant is reachable without it.
     */
    @NotNull
    public static final VideoConst INSTANCE =new VideoConst();
}
