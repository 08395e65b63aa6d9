/*
 * Gives handleResponse two actions for an upload response. The star action dismisses the loading
 * dialog, and the suc action sends the uploaded file's URL as chat text with the same time value.
 */
package doctor.patient.arrival.ui.chat

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.image.data.UploadData

internal class UploadResponseHandler(
    private val activity: ArrivalChatActivity,
    private val time: Int,
) : (Response<UploadData>) -> Unit {
    override fun invoke(response: Response<UploadData>) {
        handleResponse(
            response,
            star = InitListenerDismissAction(activity),
            suc = UploadSendTextAction(response, activity, time),
        )
    }
}
