/*
 * Holds one article comment with its author, like state and counts, and the user replied to.
 * replyList nests further comments of this same type.
 */
package com.brivonex.study_export.data

data class ArticleCommentData(
    var replyNum: Int = 0,
    val articleId: String?,
    val avatar: String?,
    var content: String?,
    val createDate: String?,
    val id: String?,
    var isLike: Boolean = false, // 是否点赞
    var likeNum: Int = 0,
    val nickname: String?,
    val userId: String?,
    val toUserId: String?,
    val toUserNickname: String?,
    var replyList: ArrayList<ArticleCommentData>?
)
