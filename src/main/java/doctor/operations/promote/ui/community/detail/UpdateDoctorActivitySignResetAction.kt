/*
 * Sets both the content and live agreement flags true on the activity, then resets the promote
 * treaty text.
 */
package doctor.operations.promote.ui.community.detail

class UpdateDoctorActivitySignResetAction constructor(
    private val activity: CommunityDetailsActivity
) : () -> Unit {
    override fun invoke() {
        activity.mContentAgreement = true
        activity.mLiveAgreement = true
        activity.resetPromoteTreatyText()
    }
}
