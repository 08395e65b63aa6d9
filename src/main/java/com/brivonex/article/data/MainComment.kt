/*
 * Holds one comment's article, author, text, time and like fields, each nullable.
 */
package com.brivonex.article.data

data class MainComment(
    val articleId: Int?,
    val avatar: String?,
    val content: String?,
    val createTime: Int?,
    val id: String?,
    val isLike: Boolean?,
    val likeNum: Int?,
    val nickName: String?,
    val userId: Int?
)
