/*
 * Hides the activity's loading dialog; it holds no state besides the activity.
 */
package doctor.operations.promote.ui.community.detail

class UpdateDoctorActivitySignDismissAction constructor(
    private val activity: CommunityDetailsActivity
) : () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
