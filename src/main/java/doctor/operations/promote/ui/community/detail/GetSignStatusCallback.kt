/*
 * Copies the content and live invitation-protocol flags from the sign-status response into the
 * activity, then resets the promote treaty text.
 */
package doctor.operations.promote.ui.community.detail

import com.brivonex.basenet.data.Response

import doctor.operations.promote.model.CommunityAgreementModel

class GetSignStatusCallback constructor(
    private val response: Response<CommunityAgreementModel>,
    private val activity: CommunityDetailsActivity
) :
    () -> Unit {
    override fun invoke() {
        // When data is null, both flags and the treaty text stay as they were.
        response.data?.let {
            activity.mContentAgreement = it.content_invitation_protocol
            activity.mLiveAgreement = it.live_invitation_protocol
            activity.resetPromoteTreatyText()
        }
    }

}
