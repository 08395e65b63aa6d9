/*
 * Carries one comment's ids, text, author details and creation time; every field is nullable and
 * defaults to null.
 */
package com.brivonex.video.data

data class CommentItemData(
    val articleId: String? = null,
    val commentId: String? = null,
    val content: String? = null,
    val createTime: Long? = null,
    val fromUserId: String? = null,
    val headPhoto: String? = null,
    val nickName: String? = null,
    val toNickName: String? = null,
    val userType: String? = null
)
