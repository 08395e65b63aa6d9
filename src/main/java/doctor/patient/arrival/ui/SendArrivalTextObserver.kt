/*
 * Observes the result of sending an arrival text and, only on success, calls saveLocalMessageToSql
 * on the activity's onSocketSendTextItem, posted to the UI thread; a failed response saves nothing
 * here.
 */
package doctor.patient.arrival.ui

import androidx.lifecycle.Observer
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import doctor.patient.arrival.data.SendArrivalChatData
import kotlin.jvm.internal.Ref

internal class SendArrivalTextObserver(
    private val activity: ArrivalChatActivity,
    private val ref: Ref.ObjectRef<*>
) : Observer<Response<SendArrivalChatData>> {
    override fun onChanged(response: Response<SendArrivalChatData>) {
        response.handleResponse(suc = {
            activity.runOnUiThread {
                activity.onSocketSendTextItem.saveLocalMessageToSql()
            }
        })
    }
}
