/*
 * Observer that gives handleResponse two callbacks: one hides the activity's loading view, the
 * other closes the activity with finish().
 */
package com.brivonex.article.ui

import androidx.lifecycle.Observer
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse

class DeleteArticleClickListener(val activity: ArticleDetailsActivity) : Observer<Response<Any>> {
    override fun onChanged(t: Response<Any>) {
        t.handleResponse({ activity.hideLoading() }, {activity.finish()})
    }
}
