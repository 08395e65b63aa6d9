/*
 * Dismisses the activity's loading dialog; UploadResponseHandler passes it as the star action.
 */
package doctor.patient.arrival.ui.chat

internal class InitListenerDismissAction(
    private val activity: ArrivalChatActivity,
) : () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
