/*
 * Callback that closes the activity's loading dialog for the reminder request.
 */
package doctor.operations.promote.ui.community.detail

internal class GotoReminderDismissLoadingAction(private val activity: CommunityActivityOldDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
