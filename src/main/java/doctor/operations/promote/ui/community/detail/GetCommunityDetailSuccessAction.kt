/*
 * Hands the fetched community detail model to the activity's communityDetailSuccess handler; a
 * response without data is ignored, so the screen keeps its earlier state.
 */
package doctor.operations.promote.ui.community.detail

import com.brivonex.basenet.data.Response
import doctor.operations.promote.ui.community.model.PromoteActivityModel

/**
 *@desc 获取社群详情成功
 */
internal class GetCommunityDetailSuccessAction(
    private val response: Response<PromoteActivityModel>,
    private val activity: CommunityActivityOldDetailsActivity
) : () -> Unit {
    override fun invoke() {
        val data = response.data ?: return
        activity.communityDetailSuccess(data)
    }
}
