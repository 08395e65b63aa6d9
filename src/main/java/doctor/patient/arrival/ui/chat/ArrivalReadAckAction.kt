/*
 * Writes a debug log and, if needFinish is true, finishes the activity.
 */
package doctor.patient.arrival.ui.chat

import com.elvishew.xlog.XLog

internal class ArrivalReadAckAction(
    private val needFinish: Boolean,
    private val activity: ArrivalChatActivity,
) : () -> Unit {
    override fun invoke() {
        XLog.d("患者报到消息已读")
        if (needFinish) activity.finish()
    }
}
