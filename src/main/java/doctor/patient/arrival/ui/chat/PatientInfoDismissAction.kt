/*
 * Closes the activity's loading dialog each time it is invoked.
 */
package doctor.patient.arrival.ui.chat

internal class PatientInfoDismissAction(
    private val activity: ArrivalChatActivity,
) : () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
