/*
 * Passes the response's chat data and the isInit flag to the activity's refreshChatView.
 */
package doctor.patient.arrival.ui.chat

import com.brivonex.basenet.data.Response

import doctor.patient.arrival.data.ArrivalChatTypeData

internal class RefreshChatViewAction(
    private val response: Response<ArrivalChatTypeData>,
    private val activity: ArrivalChatActivity,
    private val isInit: Boolean,
) : () -> Unit {
    override fun invoke() {
        // A response with null data leaves the chat view unchanged.
        response.data?.let {
            activity.refreshChatView(it, isInit)
        }
    }
}
