/*
 * Passes the response's status code to the root delegate's showError, whatever that status is.
 */
package doctor.patient.arrival.ui.chat

import com.brivonex.basenet.data.Response

import doctor.patient.arrival.data.ArrivalChatTypeData

internal class ShowErrorAction(
    private val activity: ArrivalChatActivity,
    private val response: Response<ArrivalChatTypeData>,
) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showError(response.status)
    }
}
