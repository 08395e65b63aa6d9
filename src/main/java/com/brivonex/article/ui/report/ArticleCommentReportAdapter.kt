/*
 * Binds each report reason row by showing its title and choosing the selected or unselected
 * checkbox drawable from the item's hasSelected flag. The activity updates a row just by flipping
 * that flag and rebinding.
 */
package com.brivonex.article.ui.report

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.article.R
import com.brivonex.article.data.ArticleCommentReportData

class ArticleCommentReportAdapter(layoutRes: Int, listData: ArrayList<ArticleCommentReportData>)
    : BaseQuickAdapter<ArticleCommentReportData, BaseViewHolder>(layoutRes, listData) {
    override fun convert(holder: BaseViewHolder, item: ArticleCommentReportData) {
        holder.run {
            setText(R.id.tv_title, item.title)
            // Both branches set the icon, so a recycled view never keeps the previous row's state.
            if (item.hasSelected) {
                setImageResource(R.id.iv_icon, R.drawable.common_btn_chb_selected)

            } else {
                setImageResource(R.id.iv_icon, R.drawable.common_btn_chb_no_selected)
            }
        }
    }
}
