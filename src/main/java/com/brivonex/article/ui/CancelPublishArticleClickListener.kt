/*
 * Observer that reacts to each response only by giving handleResponse a callback that hides the
 * activity's loading view.
 */
package com.brivonex.article.ui

import androidx.lifecycle.Observer
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse

class CancelPublishArticleClickListener(val activity: ArticleDetailsActivity) : Observer<Response<Any>> {
    override fun onChanged(t: Response<Any>) {
        t.handleResponse({ activity.hideLoading() })
    }
}
