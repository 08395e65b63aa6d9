/*
 * Confirm action of the patient-not-arrived dialog: it reads the reason choice from the activity
 * and passes the dialog and the reason text to getAppointmentOverTimeHandler.
 */
package com.brivonex.outpatient.ui.details

import android.widget.EditText

import com.brivonex.dialog.comm.IDialog

class PatientNotArrivalConfirm(
        private val detailsActivity: OutpatientDetailsActivity,
        private val etInput: EditText,
        private val iDialog: IDialog
) : () -> Unit {

    override fun invoke() {
        // Returns without action while no reason is chosen; a doctor reason sends an empty string,
        // and a patient reason sends the typed text.
        val doctorReason = detailsActivity.mDoctorReason ?: return
        val patientReason = if (!doctorReason) {
            etInput.text.toString()
        } else {
            ""
        }
        detailsActivity.getAppointmentOverTimeHandler(iDialog, patientReason)
    }
}
