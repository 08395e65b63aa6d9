/*
 * Appends the sent text to the chat list and updates the remaining-round count from the send
 * response.
 */
package doctor.patient.arrival.ui.chat

import com.brivonex.basenet.data.Response
import com.brivonex.utils.keyboard.KeyboardUtil

import doctor.patient.arrival.data.SendArrivalChatData

import kotlin.jvm.internal.Ref

internal class SendArrivalTextAction(
    private val activity: ArrivalChatActivity,
    private val content: Ref.ObjectRef<String>,
    private val response: Response<SendArrivalChatData>,
) : () -> Unit {
    override fun invoke() {
        // Nothing is appended when the chat list is empty, but the round count below is still
        // updated.
        if (activity.mChatList.isNotEmpty()) {
            activity.mArrivalChatTypeData?.layoutType = 2
            // Content containing "http" is wrapped whole, so the full text becomes both the link
            // target and the link text.
            if (content.element.contains("http")) {
                // The wrapped text is written back into the shared Ref, so the caller also sees
                // it.
                content.element = "<a href='${content.element}'>${content.element}</a>"
            }
            activity.mArrivalChatTypeData?.content = content.element
            activity.mArrivalChatTypeData?.let { activity.mChatList.add(it) }
            // The notification comes after the add, so lastIndex points at the inserted row.
            activity.mChatAdapter.notifyItemInserted(activity.mChatList.lastIndex)
            activity.mBinding.etText.setText("")
            activity.mBinding.rvChat.scrollToPosition(activity.mChatList.lastIndex)
            KeyboardUtil.hideSoftInput(activity)
        }
        val responseData = response.data
        // Null data skips the update and leaves the previous remainRound in place.
        if (responseData != null) {
            activity.mArrivalChatTypeData?.remainRound = responseData.remainRound
            activity.setRemindLayout()
        }
    }
}
