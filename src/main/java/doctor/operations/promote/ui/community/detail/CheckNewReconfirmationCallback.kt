/*
 * Copies the server's isReconfirmation flag from the response into the activity's mReconfirmation.
 */
package doctor.operations.promote.ui.community.detail

import com.elvishew.xlog.XLog
import com.brivonex.basenet.data.Response

class CheckNewReconfirmationCallback constructor(
    private val response: Response<Any>,
    private val activity: CommunityDetailsActivity
) :
    () -> Unit {
    override fun invoke() {
        // When data is null, mReconfirmation keeps its previous value.
        response.data?.let {
            val data = it as Map<String, Any>
            // The cast throws if the key is missing or its value is not a Boolean.
            activity.mReconfirmation = data["isReconfirmation"] as Boolean
            XLog.d(it)
        }
    }

}
