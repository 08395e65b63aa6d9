/*
 * Hands a response to handleResponse, with an ArrivalReadAckAction as the suc action that carries
 * the same needFinish flag and activity.
 */
package doctor.patient.arrival.ui.chat

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse

internal class ArrivalReadResponseHandler(
    private val needFinish: Boolean,
    private val activity: ArrivalChatActivity,
) : (Response<Any>) -> Unit {
    override fun invoke(response: Response<Any>) {
        handleResponse(response, suc = ArrivalReadAckAction(needFinish, activity))
    }
}
