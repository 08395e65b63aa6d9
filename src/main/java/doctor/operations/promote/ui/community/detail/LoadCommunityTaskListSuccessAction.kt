/*
 * Takes the first row of the task list and asks the activity to load that task's detail.
 */
package doctor.operations.promote.ui.community.detail

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData

import doctor.operations.promote.ui.community.model.CommunityTaskListData

class LoadCommunityTaskListSuccessAction constructor(
    private val response: Response<BaseListData<CommunityTaskListData>>,
    private val activity: CommunityDetailsActivity
) :
    () -> Unit {
    override fun invoke() {
        response.data?.let {
            // Null or empty rows end the chain here, so no task detail is loaded; with rows [a,
            // b], only a's id is used.
            if (!it.rows.isNullOrEmpty()) {
                activity.loadCommunityTaskDetail(it.rows!![0].id)
            }
        }

    }

}
