/*
 * Binds selected disease tags as rows, writing each item's tag name into tv_sel_disease inside the
 * layout resource the caller supplies.
 */
package com.brivonex.caseanalyse.ui.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.case_export.data.DiseaseItemData
import com.brivonex.caseanalyse.R

class CaseDiseaseSelAdapter(layoutResId: Int, data: MutableList<DiseaseItemData>?) :
        BaseQuickAdapter<DiseaseItemData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DiseaseItemData) {
        holder.setText(R.id.tv_sel_disease, item.tagName)
    }

}
