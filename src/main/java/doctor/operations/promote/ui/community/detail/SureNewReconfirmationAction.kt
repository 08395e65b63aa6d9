/*
 * Logs the confirmation response and marks the activity as reconfirmed.
 */
package doctor.operations.promote.ui.community.detail

import com.elvishew.xlog.XLog
import com.brivonex.basenet.data.Response

class SureNewReconfirmationAction constructor(
    private val response: Response<Any>,
    private val activity: CommunityDetailsActivity
) :
    () -> Unit {
    override fun invoke() {
        XLog.d(response.data)
        // Set true whatever the response holds, even when data is null.
        activity.mReconfirmation = true
    }

}
