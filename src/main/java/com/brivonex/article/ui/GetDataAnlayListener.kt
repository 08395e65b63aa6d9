/*
 * Writes non-null analysis data from the response into index 1 of the activity's details list and
 * redraws that single adapter row; a null payload leaves the list untouched.
 */
package com.brivonex.article.ui

import androidx.lifecycle.Observer
import com.brivonex.article.data.ArticleAnalysisData
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse

class GetDataAnlayListener(val activity: ArticleDetailsActivity) : Observer<Response<ArticleAnalysisData?>> {
    override fun onChanged(response: Response<ArticleAnalysisData?>) {
        response.handleResponse({ activity.getLoadingView().d() }, {
            val data: ArticleAnalysisData? = response.data
            if (data != null) {
                // set needs at least two items already present.
                activity.getDetailsList().set(1, data)
                activity.getDetailsAdapter().setList(activity.getDetailsList())
                activity.getDetailsAdapter().notifyItemChanged(1)
            }
        })
    }
}
