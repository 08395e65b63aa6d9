/*
 * Calls the activity's initData again; it holds no state besides the activity.
 */
package doctor.operations.promote.ui.community.detail

class GotoReminderInitAction constructor(
    private val activity: CommunityDetailsActivity
) :
    () -> Unit {
    override fun invoke() {
        activity.initData()
    }

}
