/*
 * Opens the discussion reply dialog for a comment, passing the comment's own id.
 */
package com.brivonex.study.ui.detail

import com.brivonex.study_export.data.ArticleCommentData

internal class DiscussDetailReplyAction(private val activity: ArticleDetailsActivity, private val item: ArticleCommentData) : () -> Unit {
    override fun invoke() {
        activity.showDiscussReplyDialog(item, item.id)
    }
}
