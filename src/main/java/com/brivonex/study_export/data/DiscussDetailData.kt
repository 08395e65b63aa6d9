package com.brivonex.study_export.data

/**
 * 评论详情
 */
data class DiscussDetailData(
    val mainComment: ArticleCommentData?,
    var total: Int = 0,
    var totalPage: Int = 0,
    var pageSize: Int = 0,
    var pageNum: Int = 0,
    var rows: ArrayList<ArticleCommentData>?,
    var nextPageNum: Int = 0
)
