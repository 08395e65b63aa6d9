/*
 * Posts the string event "JUST_GO_TO_OPEN_PRESCRIPTION" on the default EventBus for subscribers of
 * String events.
 */
package doctor.patient.arrival.ui.chat

import org.greenrobot.eventbus.EventBus

internal object OpenPrescriptionEventAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post("JUST_GO_TO_OPEN_PRESCRIPTION")
    }
}
