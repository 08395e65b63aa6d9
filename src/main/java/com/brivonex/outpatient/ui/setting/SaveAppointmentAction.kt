/*
 * Invoking it runs saveAppointmentScheduling on the given activity, so save and finish.
 */
package com.brivonex.outpatient.ui.setting

/**
 * save appointment scheduling
 */
class SaveAppointmentAction(private val activity: OutpatientAddActivity) : () -> Unit {
    override fun invoke() {
        activity.saveAppointmentScheduling()
    }
}
