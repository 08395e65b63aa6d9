/*
 * Fills the outpatient details screen from an appointment response. It stores the data on the
 * activity, writes patient, time, hospital and bond fields into the view binding, and shows or
 * hides the optional rows. It then passes the data to initBottom and, if doctor auth info is
 * already set, calls getDoctorAuth. When the response has null data, nothing changes.
 */
package com.brivonex.outpatient.ui.details

import com.brivonex.basenet.data.Response
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.outpatient.data.AppointmentData

class InitDataBindData(
        private val response: Response<AppointmentData>,
        private val detailsActivity: OutpatientDetailsActivity
) : () -> Unit {

    override fun invoke() {
        response.data?.let {
            // Saved on the activity before any view is written, so the activity holds the latest
            // appointment.
            detailsActivity.mAppointmentData = it
            // Joins name, gender and age with single spaces; a null value appears as the literal
            // text null in the template.
            val baseInfo = "${it.userMemberRealName} ${it.userMemberGender} ${it.age}"
            detailsActivity.mBinding.tvDetailsBaseInfo.text = baseInfo
            if (it.telephone.isNullOrEmpty()) {
                detailsActivity.mBinding.tvDetailsPhone.text = ""
            } else {
                detailsActivity.mBinding.tvDetailsPhone.text = it.telephone
            }
            detailsActivity.mBinding.tvDetailsAppointmentTime.text = it.appointmentTime
            detailsActivity.mBinding.tvDetailsHospital.text = it.appointmentRecord?.visitHospitalName
            detailsActivity.mBinding.tvDetailsHospitalAddress.text =
                    it.appointmentRecord?.hospitalAddress
            // The title and value views are shown or hidden together, so a null or empty specific
            // location leaves no bare label.
            if (it.appointmentRecord?.hospitalSpecificLocation.isNullOrEmpty()) {
                gone(detailsActivity.mBinding.tvSpecificAddressTitle)
                gone(detailsActivity.mBinding.tvDetailsSpecificAddress)
            } else {
                visible(detailsActivity.mBinding.tvSpecificAddressTitle)
                visible(detailsActivity.mBinding.tvDetailsSpecificAddress)
                detailsActivity.mBinding.tvDetailsSpecificAddress.text =
                        it.appointmentRecord?.hospitalSpecificLocation
            }
            // Only a bond of exactly 0 hides the whole bond block; any other value, for example
            // 50, is shown as 50元.
            if (it.bondAmount == 0) {
                gone(detailsActivity.mBinding.clDetailsBond)
            } else {
                visible(detailsActivity.mBinding.clDetailsBond)
                detailsActivity.mBinding.tvDetailsBond.text = "${it.bondAmount}元"
            }
            detailsActivity.initBottom(it)
            // getDoctorAuth is called only when mDoctorAuthInfoData is already non-null.
            if (detailsActivity.mDoctorAuthInfoData != null) {
                detailsActivity.getDoctorAuth()
            }
        }
    }
}
