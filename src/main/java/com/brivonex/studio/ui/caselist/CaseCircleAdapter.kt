/*
 * Fills each row of the case list from a CaseItemData with the avatar image, name, age, time,
 * question and answer, but has no check button and no flag for one.
 */
package com.brivonex.studio.ui.caselist

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.displayImage
import com.brivonex.studio.R
import com.brivonex.studio.data.CaseItemData

/**
 * 病例列表适配器（不带选择按钮）
 */
class CaseCircleAdapter(layoutResId: Int, data: MutableList<CaseItemData>?) :
    BaseQuickAdapter<CaseItemData, BaseViewHolder>(layoutResId, data) {

    /**
     * Binds the same six fields as CaseAdapter does but never looks up cb_check, so a layout used
     * here does not need that view.
     */
    override fun convert(holder: BaseViewHolder, item: CaseItemData) {
        holder.getView<ImageView>(R.id.iv_avatar).displayImage(item.headPhoto)
        holder.setText(R.id.tv_name, item.realName)
        holder.setText(R.id.tv_age, item.ageStr)
        holder.setText(R.id.tv_time, item.showTime)
        holder.setText(R.id.tv_ask, item.patientQuestion)
        holder.setText(R.id.tv_answer, item.doctorAnswer)
    }
}
