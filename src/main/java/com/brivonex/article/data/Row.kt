/*
 * Holds one comment row's fields, all nullable, including parent, target-user, like, unlike,
 * reply-count, state and delete-reason values.
 */
package com.brivonex.article.data

/**
 * Unlike MainComment, articleId and userId are strings here, while the count and time fields stay
 * Int.
 */
data class Row(
    val articleId: String?,
    val avatar: String?,
    val businessType: String?,
    val content: String?,
    val createTime: Int?,
    val deleteReason: String?,
    val id: String?,
    val isLike: Boolean?,
    val likeNum: Int?,
    val nickName: String?,
    val parentId: String?,
    val replyNum: Int?,
    val source: String?,
    val state: String?,
    val toNickName: String?,
    val toUserId: String?,
    val toUserType: String?,
    val unlikeNum: Int?,
    val updateTime: Int?,
    val userId: String?,
    val userType: String?
)
