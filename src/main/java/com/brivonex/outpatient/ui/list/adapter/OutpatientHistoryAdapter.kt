/*
 * Fills each row of a BaseQuickAdapter list from one AppointmentData item; the base adapter calls
 * convert once per bound row.
 */
package com.brivonex.outpatient.ui.list.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.AppointmentData

class OutpatientHistoryAdapter :
    BaseQuickAdapter<AppointmentData, BaseViewHolder> {

    /**
     * The given layout needs every view id that convert writes; the list may be null.
     */
    constructor(
        @LayoutRes layoutResId: Int,
        data: MutableList<AppointmentData>?
    ) : super(layoutResId, data) {

    }
    override fun convert(holder: BaseViewHolder, item: AppointmentData) {
        // The safe call gives a null hospital name when appointmentRecord is absent, so that text
        // view is left empty.
        holder.setText(R.id.tv_outpatient_name, item.userMemberRealName)
            .setText(R.id.tv_outpatient_sex, item.userMemberGender)
            .setText(R.id.tv_outpatient_age, item.age)
            .setText(R.id.tv_outpatient_status, item.appointmentStatusContent)
            .setText(R.id.tv_outpatient_address_content, item.appointmentRecord?.visitHospitalName)
            .setText(R.id.tv_outpatient_time_content, item.appointmentTime)
    }
}
