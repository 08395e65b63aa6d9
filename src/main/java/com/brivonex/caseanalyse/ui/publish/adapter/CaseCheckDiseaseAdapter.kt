/*
 * Binds disease tag rows with a check icon, so the list shows each tag name and whether that tag
 * is currently checked.
 */
package com.brivonex.caseanalyse.ui.publish.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.case_export.data.DiseaseItemData
import com.brivonex.caseanalyse.R

class CaseCheckDiseaseAdapter(layoutResId: Int, data: MutableList<DiseaseItemData>?) :
        BaseQuickAdapter<DiseaseItemData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DiseaseItemData) {
        val ivCheck = holder.getView<AppCompatImageView>(R.id.iv_sel)
        // The icon is set in both branches, so a recycled holder never keeps the previous item's
        // check state.
        if (item.checked) {
            ivCheck.setImageResource(R.mipmap.case_icon_check_sel)
        } else {
            ivCheck.setImageResource(R.mipmap.case_icon_check_nor)
        }
        holder.setText(R.id.tv_disease, item.tagName)
    }

}
