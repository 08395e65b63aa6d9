/*
 * On a community-detail response, stores the detail on the activity and then triggers the
 * follow-up work in order: sign status, UI refresh, reconfirmation check and, outside the doctor
 * app, the SMS record check.
 */
package doctor.operations.promote.ui.community.detail

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.data.Response

import doctor.operations.promote.ui.community.model.CommunityDetailData

class LoadCommunityDetailSuccessAction constructor(
    private val response: Response<CommunityDetailData>,
    private val activity: CommunityDetailsActivity
) :
    () -> Unit {
    override fun invoke() {
        response.data?.let {
            activity.mCommunityDetailData = it
            activity.getSignStatus()
            activity.refreshUiView()
            activity.checkNewReconfirmation()
            // The SMS check is what sets mSentToday, so in the doctor app that flag is never set
            // from here.
            if (!BaseBuildConfig.isDoctorApp(activity)) {
                activity.checkSmsSendRecord()
            }
        }
    }

}
