/*
 * Binds each report reason row: the label goes into tv_content, and the item's hasSelected flag
 * becomes the selected state of iv_select, which ReportActivity's click listener flips.
 */
package com.brivonex.video.ui.report

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.video.R
import com.brivonex.video.data.ReportItemData

class ReportAdapter(layout: Int, data: ArrayList<ReportItemData>) : BaseQuickAdapter<ReportItemData, BaseViewHolder>(layout, data) {
    override fun convert(holder: BaseViewHolder, item: ReportItemData) {
        holder.apply {
            setText(R.id.tv_content, item.content)
            getView<ImageView>(R.id.iv_select).isSelected = item.hasSelected
        }
    }
}
