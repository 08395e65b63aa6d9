/*
 * Reloads patient info and chat data on the arrival chat screen, then branches on the arrival
 * status given at construction.
 */
package doctor.patient.arrival.ui.chat

internal class AgreeOrRejectArrivalAction(
    private val activity: ArrivalChatActivity,
    private val arrivalStatus: String?,
) : () -> Unit {
    override fun invoke() {
        activity.getPatientInfoAndChatData(true)
        // Only the exact string "REFUSE" takes this branch; null or any other status refreshes
        // patient info instead.
        if (arrivalStatus == "REFUSE") {
            activity.showToast("操作成功")
            activity.arrivalRead(true)
        } else {
            activity.getPatientInfo()
        }
    }
}
