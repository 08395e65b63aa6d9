/*
 * Renders AcademicItemData rows as a checklist: each row shows the item's name beside an icon
 * chosen from its checked flag, and the adapter keeps no selection state of its own.
 */
package com.brivonex.caseanalyse.ui.publish.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.data.AcademicItemData

class CheckAcademicAdapter(layoutResId: Int, data: MutableList<AcademicItemData>?) :
    BaseQuickAdapter<AcademicItemData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: AcademicItemData) {
        val appCompatImageView = holder.getView<AppCompatImageView>(R.id.iv_sel)
        // Both branches set an image because recycled rows keep the previous row's icon, so an
        // unchecked item must overwrite a checked one.
        if (item.checked) {
            appCompatImageView.setImageResource(R.mipmap.case_icon_check_sel)
        } else {
            appCompatImageView.setImageResource(R.mipmap.case_icon_check_nor)
        }
        holder.setText(R.id.tv_disease, item.name)
    }
}
