/*
 * Zero-argument callback that forwards to d() on the activity's loading view.
 */
package com.brivonex.article.ui

class GetListArticleCommentPageRetry(val listener: GetListArticleCommentPageListener) : ()->Unit {
    override fun invoke() {
        listener.activity.getLoadingView().d()
    }
}
