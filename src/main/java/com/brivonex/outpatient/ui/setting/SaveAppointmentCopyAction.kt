/*
 * Does exactly what SaveAppointmentAction does: invoking it calls the activity's
 * saveAppointmentScheduling.
 */
package com.brivonex.outpatient.ui.setting

/**
 * save appointment scheduling
 */
class SaveAppointmentCopyAction(private val activity: OutpatientAddActivity) : () -> Unit {
    override fun invoke() {
        activity.saveAppointmentScheduling()
    }
}
