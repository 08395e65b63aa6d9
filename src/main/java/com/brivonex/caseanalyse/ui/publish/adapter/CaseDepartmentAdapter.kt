/*
 * Fills a department list from DepartmentsResultData by writing each entry's name into
 * tv_department, using the com.old.adapter BaseQuickAdapter rather than the chad library the other
 * adapters use.
 */
package com.brivonex.caseanalyse.ui.publish.adapter

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.data.DepartmentsResultData

class CaseDepartmentAdapter(layoutResId: Int, data: MutableList<DepartmentsResultData>?) :
    BaseQuickAdapter<DepartmentsResultData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: DepartmentsResultData) {
        helper.setText(R.id.tv_department, item.name)
    }
}
