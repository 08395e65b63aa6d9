/*
 * Stores the content and live invitation agreement texts from the response on the activity, then
 * asks it to rebuild the agreement text.
 */
package doctor.operations.promote.ui.community.detail

import com.brivonex.basenet.data.Response
import doctor.operations.promote.model.CommunityAgreementModel

/**
 *@desc 获取邀请协议
 */
internal class GetSignAction(
    private val response: Response<CommunityAgreementModel>,
    private val activity: CommunityActivityOldDetailsActivity
) : () -> Unit {
    override fun invoke() {
        val data = response.data ?: return
        activity.mContentAgreement = data.content_invitation_protocol
        activity.mLiveAgreement = data.live_invitation_protocol
        // This runs after both fields are set, so the rebuilt text uses the new values.
        activity.resetPromoteTreatyText()
    }
}
