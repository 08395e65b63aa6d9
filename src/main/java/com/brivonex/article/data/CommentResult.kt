/*
 * Carries the id of one comment as a single required, non-null string.
 */
package com.brivonex.article.data

data class CommentResult(val commentId: String)
