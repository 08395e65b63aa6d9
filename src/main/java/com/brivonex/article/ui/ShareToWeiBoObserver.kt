/*
 * Reacts to the Weibo bind-status check by choosing the next share step; the first handleResponse
 * block hides the loading state.
 */
package com.brivonex.article.ui

import com.brivonex.article.data.CheckBindData
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import e.u.w_2

/**
 * 微博绑定状态验证回调
 */
class ShareToWeiBoObserver(private val activity: ArticleDetailsActivity) : w_2<Response<CheckBindData>> {

  override fun a(response: Response<CheckBindData>) {
    response.handleResponse({
      activity.hideLoading()
    }, {
      // Null data does nothing; bound and expired re-authorizes for sharing, bound and not expired
      // opens sharing, and unbound starts authorization.
      response.data?.apply {
        //已经绑定过
        if (weiboBindStatus) {
          //已经过期
          if (weiboExpired) {
            ArticleDetailsActivity.invokeAuthorizeWeiBoForShare(activity)
          } else {
            ArticleDetailsActivity.invokeOpenShareWeiBo(activity)

          }
        } else {
          ArticleDetailsActivity.invokeAuthorizeWeiBo(activity)
        }
      }
    })
  }
}
