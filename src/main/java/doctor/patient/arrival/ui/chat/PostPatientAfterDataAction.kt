/*
 * Posts the string event "PATIENT_AFTER_DATA" on the default EventBus.
 */
package doctor.patient.arrival.ui.chat

import org.greenrobot.eventbus.EventBus

internal object PostPatientAfterDataAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post("PATIENT_AFTER_DATA")
    }
}
