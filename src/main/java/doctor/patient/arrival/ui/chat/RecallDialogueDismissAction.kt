/*
 * Closes the activity's loading dialog and holds no state beyond the activity.
 */
package doctor.patient.arrival.ui.chat

internal class RecallDialogueDismissAction(
    private val activity: ArrivalChatActivity,
) : () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
