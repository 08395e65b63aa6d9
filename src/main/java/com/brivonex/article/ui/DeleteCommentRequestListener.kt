/*
 * Updates the details screen after a comment deletion response by removing the comment at the
 * activity's comment index from the list and adapter, then refreshing the comment count.
 */
package com.brivonex.article.ui

import androidx.lifecycle.Observer
import com.brivonex.article.data.ArticleEmptyData
import com.brivonex.article.data.CommentResult
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import h.h0.i.e.b
import h.h0.i.e.g

class DeleteCommentRequestListener(val activity: ArticleDetailsActivity) : Observer<Response<CommentResult?>> {
    override fun onChanged(response: Response<CommentResult?>) {
        response.handleResponse({ activity.hideLoading() }, {
            // getCommentIndex must still point at the deleted row, because every following notify
            // call reuses that same index.
            activity.getDetailsList().removeAt(activity.getCommentIndex())
            activity.getDetailsAdapter().notifyItemRemoved(activity.getCommentIndex())
            activity.getDetailsAdapter().setNewInstance(activity.getDetailsList())
            activity.getDetailsAdapter().notifyItemRangeChanged(activity.getCommentIndex(), activity.getDetailsList().size)
            activity.getBinding().commentNum.g()
            // The first two list items are not comments, so 2 of them plus 3 comments shows 3.
            activity.getBinding().commentNum.text = (activity.getDetailsList().size - 2).toString()
            // With no comments left, an empty-state item fills position 2.
            if (activity.getDetailsList().size == 2) {
                activity.getDetailsList().add(ArticleEmptyData())
                activity.getDetailsAdapter().setNewInstance(activity.getDetailsList())
                activity.getDetailsAdapter().notifyItemChanged(2)
                activity.getBinding().commentNum.b()
            }
        })
    }
}
