/*
 * Binds each HospitalData row of a BaseQuickAdapter list to the caller-supplied layout, putting
 * the hospital name and address into their two text views.
 */
package com.brivonex.outpatient.ui.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.HospitalData

class HospitalAdapter(layoutResId: Int, data: MutableList<HospitalData>?)
    : BaseQuickAdapter<HospitalData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: HospitalData) {
        holder.setText(R.id.tv_hospital_name, item.visitHospitalName)
                .setText(R.id.tv_hospital_address, item.visitHospitalAddress)
    }
}
