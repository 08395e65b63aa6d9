/*
 * Acts on a response by its status: 59000018 opens the ID card dialog, and every other status does
 * nothing.
 */
package doctor.patient.arrival.ui.chat

import com.brivonex.basenet.data.Response

internal class OpenDrugErrorAction(
    private val response: Response<*>,
    private val activity: ArrivalChatActivity,
) : () -> Unit {
    override fun invoke() {
        when (response.status) {
            59000018 -> activity.showIdCardDialog()
        }
    }
}
