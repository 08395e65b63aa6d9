/*
 * Holds the router paths for the article details screen and the meeting list screen, the latter
 * under a separate meeting group; the private constructor leaves INSTANCE as the single instance.
 */
package com.brivonex.study_export.router;

import org.jetbrains.annotations.NotNull;

/**
 * 学习模块
 * <p>
 * 文章推荐模块
 */
public final class StudyRouterPath {

    @NotNull
    public static final StudyRouterPath INSTANCE = new StudyRouterPath();

    private StudyRouterPath() {
    }

    /**
     * 资讯详情页
     */
    @NotNull
    public static final String ARTICLE_DETAILS_ACTIVITY = "/study/ArticleDetailsActivity";

    /**
     * 会议新闻列表
     */
    @NotNull
    public static final String MEETING_LIST_ACTIVITY = "/meeting/MeetingListActivity";
}
