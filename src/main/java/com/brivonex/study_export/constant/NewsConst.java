/*
 * Holds shared string keys for passing article, comment, tag, search and subject data between
 * screens. It also holds int codes for user types, a recommend tag id and meeting progress states.
 * The private constructor leaves INSTANCE as the only instance.
 */
package com.brivonex.study_export.constant;

import org.jetbrains.annotations.NotNull;

/**
 * 跳转文章模块的常量标识
 */
public final class NewsConst {

    /**
     * All members are static, so callers can use them either directly on the class or through
     * INSTANCE.
     */
    @NotNull
    public static final NewsConst INSTANCE = new NewsConst();

    private NewsConst(){}

    /**
     * Fragment Bundle 搜索关键字
     */
    @NotNull
    public static final String BUNDLE_SEARCH_KEYWORD = "search_keyword";

    /**
     * 文章Id
     */
    @NotNull
    public static final String ARTICLE_ID = "article_id";

    /**
     * 评论Id
     */
    @NotNull
    public static final String COMMENT_ID = "comment_id";

    /**
     * 标签Id
     */
    @NotNull
    public static final String TAG_ID = "tag_id";

    /**
     * 跳转收藏传参 文章位置\视频位置
     */
    @NotNull
    public static final String COLLECTION_POSITION = "collection_position";

    /**
     * 回复评论传参 昵称
     */
    @NotNull
    public static final String REPLY_NICK_NAME = "reply_nick_name";

    /**
     * 登录用户类型
     */
    @NotNull
    public static final String USER_TYPE = "USER_TYPE";

    /**
     * 医生版APP登录用户类型
     */
    public static final int USER_TYPE_DOCTOR = 1;

    /**
     * 药代APP登录用户类型
     */
    public static final int USER_TYPE_MEDIC = 8;


    /**
     * String key under which a subject name is passed, following the same snake_case pattern as
     * the other bundle keys.
     */
    @NotNull
    public static final String SUBJECT_NAME = "subject_name";

    @NotNull
    public static final String ARTICLE_FLOW_SOURCE = "article_flow_source";
    @NotNull
    public static final String ARTICLE_SHARE_SOURCE = "article_share_source";

    /**
     * 新闻标签ID
     */
    public static final int TAG_RECOMMEND = 0x16;   //推荐

    /**
     * 进行中
     */
    public static final int STATUS_UNDER_WAY = 0;
    /**
     * 未开始
     */
    public static final int STATUS_NOT_STARTED = 1;
    /**
     * 已完成
     */
    public static final int STATUS_COMPLETE = 2;
}
