/*
 * Reads the isReconfirmation flag from the map-shaped response body and stores it on the details
 * activity; when the body is null, the method returns and the activity's current flag is left
 * unchanged.
 */
package doctor.operations.promote.ui.community.detail

import com.elvishew.xlog.XLog
import com.brivonex.basenet.data.Response

/**
 *@desc 查询旧客户再次确认
 */
internal class CheckOldReconfirmationAction(
    private val response: Response<Any>,
    private val activity: CommunityActivityOldDetailsActivity
) : () -> Unit {
    override fun invoke() {
        val data = response.data ?: return
        val map:Map<String,Any> = data as Map<String, Any>
        activity.mReconfirmation = map["isReconfirmation"] as Boolean
        XLog.d(map)

    }

}
