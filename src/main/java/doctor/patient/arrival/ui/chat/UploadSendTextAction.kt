/*
 * Sends the uploaded file's URL as arrival chat text with the given time. Nothing is sent if the
 * data or its URL is null.
 */
package doctor.patient.arrival.ui.chat

import com.brivonex.basenet.data.Response
import com.brivonex.image.data.UploadData

internal class UploadSendTextAction(
    private val response: Response<UploadData>,
    private val activity: ArrivalChatActivity,
    private val time: Int,
) : () -> Unit {
    override fun invoke() {
        response.data?.url?.let {
            activity.sendArrivalText(it, time)
        }
    }
}
