/*
 * Wraps a single comment id, which is null when absent.
 */
package com.brivonex.video.data

data class CommentData(
    val commentId :String?=null
)
