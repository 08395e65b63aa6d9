/*
 * Binds each SourceOfReading into the read-total list that AnalysisFragment shows.
 */
package com.brivonex.article.ui.detail.analysis

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.article.R
import com.brivonex.article.data.SourceOfReading

class ReadTotalAdapter(layoutResId: Int, data: List<SourceOfReading>?) :
    BaseQuickAdapter<SourceOfReading, BaseViewHolder>(layoutResId, data?.toMutableList()) {
    /**
     * Name goes to tv_key and count to tv_value, and the summary row is listed like any other.
     */
    override fun convert(holder: BaseViewHolder, item: SourceOfReading) {
        holder.setText(R.id.tv_key, item.comtyName)
        holder.setText(R.id.tv_value, item.virtualPv.toString())
    }
}
