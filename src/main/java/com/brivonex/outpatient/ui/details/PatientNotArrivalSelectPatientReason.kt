/*
 * Mirror of the doctor-reason selector. It sets mDoctorReason to false, gives the patient option
 * the checked background and colour, and resets the doctor option to the unchecked look. It also
 * colours the confirm text as active and shows the input field.
 */
package com.brivonex.outpatient.ui.details

import android.widget.EditText
import android.widget.TextView

import com.brivonex.commres.extand.visible
import com.brivonex.outpatient.R

class PatientNotArrivalSelectPatientReason(
        private val detailsActivity: OutpatientDetailsActivity,
        private val tvDoctorReason: TextView,
        private val tvPatientReason: TextView,
        private val etInput: EditText,
        private val tvSure: TextView
) : () -> Unit {

    override fun invoke() {
        detailsActivity.mDoctorReason = false
        tvDoctorReason.background = detailsActivity.getDrawables(R.drawable.outpatient_select_reason_uncheck)
        tvPatientReason.background = detailsActivity.getDrawables(R.drawable.outpatient_select_reason_check)
        val checkColor = detailsActivity.getColors(R.color.C_423BB8)
        val uncheckColor = detailsActivity.getColors(R.color.C_2D2D2D)
        tvPatientReason.setTextColor(checkColor)
        tvSure.setTextColor(checkColor)
        tvDoctorReason.setTextColor(uncheckColor)
        // Shown because, with this choice, PatientNotArrivalConfirm sends this field's text as the
        // reason, which is empty if nothing is typed.
        visible(etInput)
    }
}
