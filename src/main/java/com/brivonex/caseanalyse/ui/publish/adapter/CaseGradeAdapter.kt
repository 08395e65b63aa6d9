/*
 * Binds grade rows for a RecyclerView, setting each GradeData's name into the tv_grade text view
 * of the layout the caller supplies.
 */
package com.brivonex.caseanalyse.ui.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.data.GradeData

class CaseGradeAdapter(layoutResId: Int, data: MutableList<GradeData>?) :
        BaseQuickAdapter<GradeData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: GradeData) {
        holder.setText(R.id.tv_grade, item.name)
    }

}
