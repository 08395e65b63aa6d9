/*
 * Callback that reloads the community detail through the activity's getCommunityDetail.
 */
package doctor.operations.promote.ui.community.detail

internal class GotoReminderRefreshAction(private val activity: CommunityActivityOldDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        activity.getCommunityDetail()
    }

}
