package com.brivonex.article.data

/**
 * Every count defaults to 0 when omitted from the constructor.
 */
data class ArticleStatisticsData(
    //评论数
    val totalComment: Int = 0,
    //已分享
    val shareCount: Int = 0,
    //点赞
    val totalLike: Int = 0,
    //发布数
    val totalPublished: Int = 0,
    //阅读量
    val totalRead: Int = 0
)
