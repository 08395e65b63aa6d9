/*
 * Applies a loaded comment page to the activity: non-empty rows are appended to the details list
 * and refreshed from adapter position 2, then hasNext chooses between two refresh-layout calls and
 * records the next page number.
 */
package com.brivonex.article.ui

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import h.h0.i.e.b
import h.h0.i.e.g

class GetListArticleCommentPageSuccess(val listener: GetListArticleCommentPageListener, val response: Response<*>) : () -> Unit{
    override fun invoke() {
        val activity = listener.activity
        // Unchecked cast; a null payload skips every update below.
        var data = response.data as BaseListData<Any>?
        if(data!=null){
            if(data.rows==null||data.rows!!.isEmpty()){
                activity.getBinding().commentNum.b()
            }else{
                activity.invokeTrimDetailsList(activity.getDetailsList())
                activity.getDetailsList()!!.addAll(data.rows!!)
                activity.getDetailsAdapter().setList(activity.getDetailsList())
                activity.getDetailsAdapter().notifyItemRangeChanged(2, activity.getDetailsList().size)
                activity.getBinding().commentNum.g()
                // Shows this page's row count, not the list size.
                activity.getBinding().commentNum.text = data.rows!!.size.toString()
            }

            // Runs for empty pages too.
            if(data.hasNext()){
                activity.getBinding().refreshLayout.E()
                activity.setNextPageNum(data.getNextPageNum())
            }else{
                activity.getBinding().refreshLayout.L()
            }
        }
    }
}
