/*
 * Logs the response body and marks the activity as reconfirmed, setting the flag even when the
 * body is null.
 */
package doctor.operations.promote.ui.community.detail

import com.elvishew.xlog.XLog
import com.brivonex.basenet.data.Response

/**
 *@desc 旧客户确认
 */
internal class SureOldReconfirmationAction(
    private val response: Response<Any>,
    private val activity: CommunityActivityOldDetailsActivity
) : () -> Unit {
    override fun invoke() {
        XLog.d(response.data)
        activity.mReconfirmation = true
    }

}
