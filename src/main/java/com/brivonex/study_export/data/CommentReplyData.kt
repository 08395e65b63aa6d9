/*
 * Holds a single nullable id and nothing else.
 */
package com.brivonex.study_export.data

data class CommentReplyData(
    val id: String?
)
