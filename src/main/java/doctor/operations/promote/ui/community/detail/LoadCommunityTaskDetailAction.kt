/*
 * Stores the loaded task detail on the activity and refreshes the UI; null data changes nothing.
 */
package doctor.operations.promote.ui.community.detail

import com.brivonex.basenet.data.Response

import doctor.operations.promote.ui.community.model.CommunityTaskDetailData

class LoadCommunityTaskDetailAction constructor(
    private val response: Response<CommunityTaskDetailData>,
    private val activity: CommunityDetailsActivity
) :
    () -> Unit {
    override fun invoke() {
        response.data?.let {
            activity.mCommunityTaskDetailData = it
            activity.refreshUiView()
        }
    }

}
