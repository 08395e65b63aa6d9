/*
 * When the response has continueStatus true and a non-empty activityUrl, shows the activity dialog
 * for that URL; otherwise it does nothing.
 */
package com.brivonex.study.ui.detail

import com.brivonex.basenet.data.Response
import com.brivonex.study.data.CommentActivity

internal class ActivityCommentContinueAction(
    private val response: Response<CommentActivity>,
    private val activity: ArticleDetailsActivity
) : () -> Unit {
    override fun invoke() {
        if (response.data?.continueStatus == true) {
            if (!response.data?.activityUrl.isNullOrEmpty()) {
                // The two !! are only reached after the checks above have passed.
                activity.showActivityDialog(response.data!!.activityUrl!!)
            }
        }
    }
}
