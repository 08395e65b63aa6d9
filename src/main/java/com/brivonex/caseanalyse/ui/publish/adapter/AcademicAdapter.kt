/*
 * Binds each AcademicItemData row to a list item by writing its name into the tv_sel_disease view
 * of the layout passed to the constructor; it keeps no other state.
 */
package com.brivonex.caseanalyse.ui.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.data.AcademicItemData

class AcademicAdapter(layoutResId: Int, data: MutableList<AcademicItemData>?) :
    BaseQuickAdapter<AcademicItemData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: AcademicItemData) {
        holder.setText(R.id.tv_sel_disease, item.name)
    }
}
