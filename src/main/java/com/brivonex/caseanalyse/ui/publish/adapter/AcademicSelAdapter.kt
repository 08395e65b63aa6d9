/*
 * Shows a list of AcademicItemData by putting each item's name into tv_sel_disease; the row layout
 * and the backing list, which may be null, come from the constructor.
 */
package com.brivonex.caseanalyse.ui.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.data.AcademicItemData

class AcademicSelAdapter(layoutResId: Int, data: MutableList<AcademicItemData>?) :
    BaseQuickAdapter<AcademicItemData, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, item: AcademicItemData) {
        holder.setText(R.id.tv_sel_disease, item.name)
    }
}
