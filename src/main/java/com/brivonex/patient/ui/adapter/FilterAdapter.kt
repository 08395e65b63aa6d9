/*
 * Draws the filter popup's sections: a header row shows the FilterItemHeaderData name, and each
 * tag row shows the Item tagName, styled by its hasSelect flag.
 */
package com.brivonex.patient.ui.adapter

import android.graphics.Color
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig
import com.brivonex.patient.R
import com.brivonex.patient.data.FilterItemHeaderData
import com.brivonex.patient.data.Item
import com.brivonex.patient.data.MultiItemData
import com.brivonex.utils.os.DensityUtil

class FilterAdapter(data: MutableList<MultiItemData>?) :
        BaseSectionQuickAdapter<MultiItemData, BaseViewHolder>(R.layout.patient_filter_section_item, R.layout.patient_filter_item, data) {
    /**
     * A selected tag gets C_423BB8 text on an #ECEBF7 fill, and an unselected one gets C_666666
     * text on #F7F7F9. A new 4dp rounded background is built on every bind. Rows whose itemData is
     * not an Item are left as the holder had them.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemData) {
        if (item.itemData is Item) {
            val data = item.itemData as Item
            val tvName = holder.getView<TextView>(R.id.tv_content)
            tvName.text = data.tagName
            if (item.hasSelect) {
                tvName.setTextColor(ContextCompat.getColor(BrivoNexConfig.mContext, R.color.C_423BB8))
                tvName.background = DrawableCreator.Builder()
                        .setSolidColor(Color.parseColor("#ECEBF7"))
                        .setCornersRadius(DensityUtil.dip2px(BrivoNexConfig.mContext, 4f))
                        .build()
            } else {
                tvName.setTextColor(ContextCompat.getColor(BrivoNexConfig.mContext, R.color.C_666666))
                tvName.background = DrawableCreator.Builder()
                        .setSolidColor(Color.parseColor("#F7F7F9"))
                        .setCornersRadius(DensityUtil.dip2px(BrivoNexConfig.mContext, 4f))
                        .build()
            }
        }
    }

    /**
     * Header rows whose itemData is not FilterItemHeaderData keep whatever text tv_header already
     * had.
     */
    override fun convertHeader(helper: BaseViewHolder, item: MultiItemData) {
        val tvHeader = helper.getView<TextView>(R.id.tv_header)
        if (item.itemData is FilterItemHeaderData) {
            val data = item.itemData as FilterItemHeaderData
            tvHeader.text = data.itemName
        }
    }
}
