/*
 * Switches the activity's root delegate to show its content view.
 */
package doctor.patient.arrival.ui.chat

internal class ShowContentAction(
    private val activity: ArrivalChatActivity,
) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
    }
}
