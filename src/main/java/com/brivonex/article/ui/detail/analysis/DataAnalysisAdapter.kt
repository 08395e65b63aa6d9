/*
 * Binds each SourceFrom's describe text into one row of the source list that AnalysisFragment
 * shows.
 */
package com.brivonex.article.ui.detail.analysis

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.article.R
import com.brivonex.article.data.SourceFrom

class DataAnalysisAdapter(layoutResId: Int, data: List<SourceFrom>?) :
    BaseQuickAdapter<SourceFrom, BaseViewHolder>(layoutResId, data?.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: SourceFrom) {

        holder.setText(
            R.id.tv_analy,
            item.describe
        )
    }
}
