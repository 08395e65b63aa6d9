/*
 * Handles the reply to a save-comment request: the first block given to handleResponse hides the
 * loading state, and the second closes the keyboard and reloads the comment page.
 */
package com.brivonex.article.ui

import com.brivonex.article.data.CommentResult
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.utils.keyboard.KeyboardUtil
import e.u.w_2

/**
 * 保存评论的响应结果回调
 */
class SaveCommentRequestObserver(private val activity: ArticleDetailsActivity) : w_2<Response<CommentResult>> {

  override fun a(response: Response<CommentResult>) {
    response.handleResponse({
      activity.hideLoading()
    }, {
      //隐藏键盘
      KeyboardUtil.hideKeyboard(activity)
      ArticleDetailsActivity.invokeGetArticleCommentPage(activity)
    })
  }
}
