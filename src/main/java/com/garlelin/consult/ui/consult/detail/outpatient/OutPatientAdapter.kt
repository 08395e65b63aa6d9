/*
 * Binds each RealSchedulingData to a row showing the hospital name and a date label built as
 * weekDay followed by timeSolt in parentheses, so Mon and AM give Mon(AM).
 */
package com.garlelin.consult.ui.consult.detail.outpatient

import com.garlelin.consult.R
import com.garlelin.consult.data.RealSchedulingData
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder

class OutPatientAdapter(
    layoutResId: Int,
    listData: MutableList<RealSchedulingData>,
) :
    BaseQuickAdapter<RealSchedulingData, BaseViewHolder>(layoutResId, listData) {
    override fun convert(helper: BaseViewHolder, item: RealSchedulingData) {
        helper.setText(R.id.tv_hospital, item.visitHospitalName)
            .setText(R.id.tv_date, "${item.weekDay}(${item.timeSolt})")
    }
}
