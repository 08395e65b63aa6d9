/*
 * Selects the doctor reason in the patient-not-arrived dialog. It sets mDoctorReason to true,
 * which PatientNotArrivalConfirm reads, gives the doctor option the checked background and colour,
 * and resets the patient option. It also colours the confirm text as active and hides the input
 * field.
 */
package com.brivonex.outpatient.ui.details

import android.widget.EditText
import android.widget.TextView

import com.brivonex.commres.extand.gone
import com.brivonex.outpatient.R

class PatientNotArrivalSelectDoctorReason(
        private val detailsActivity: OutpatientDetailsActivity,
        private val tvDoctorReason: TextView,
        private val tvPatientReason: TextView,
        private val etInput: EditText,
        private val tvSure: TextView
) : () -> Unit {

    override fun invoke() {
        detailsActivity.mDoctorReason = true
        tvDoctorReason.background = detailsActivity.getDrawables(R.drawable.outpatient_select_reason_check)
        tvPatientReason.background = detailsActivity.getDrawables(R.drawable.outpatient_select_reason_uncheck)
        val checkColor = detailsActivity.getColors(R.color.C_423BB8)
        val uncheckColor = detailsActivity.getColors(R.color.C_2D2D2D)
        tvDoctorReason.setTextColor(checkColor)
        tvSure.setTextColor(checkColor)
        tvPatientReason.setTextColor(uncheckColor)
        // Hidden because, with this choice, the confirm action sends an empty reason and ignores
        // any typed text.
        gone(etInput)
    }
}
