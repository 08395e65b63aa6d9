/*
 * Popup offering two actions on a chat message, revocation and copy. The caller first passes a
 * message and a click type to resetUIType, which stores both and shows or hides the two buttons
 * and the lineV view. The click handlers set up in onViewCreated then read that stored state.
 * Revocation hands the stored message and type to the listener from setOnSelectListener, while
 * copy puts the message content on the clipboard without calling the listener.
 */
package doctor.patient.arrival.ui.chat.chatOperationBtn

import android.content.Context
import android.view.View
import android.widget.TextView
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.utils.clipboard.ClipboardUtil
import doctor.patient.arrival.R
import doctor.patient.arrival.data.ArrivalChatTypeData
import doctor.patient.arrival.ui.chat.chatOperationBtn.ChatOperateBtnPopClickType.CHAT_OPERATE_BTN_CLICK_TYPE_ALL
import doctor.patient.arrival.ui.chat.chatOperationBtn.ChatOperateBtnPopClickType.CHAT_OPERATE_BTN_CLICK_TYPE_COPY
import doctor.patient.arrival.ui.chat.chatOperationBtn.ChatOperateBtnPopClickType.CHAT_OPERATE_BTN_CLICK_TYPE_REVOCATION
import razerdp.basepopup.BasePopupWindow

class ChatOperateBtnPopWindow(context: Context, layoutId: Int) : BasePopupWindow(context) {
    private var mSelectListener: ChatOperateBtnPopClick? = null
    private var mChatData: ArrivalChatTypeData? = null
    private var mClickType: ChatOperateBtnPopClickType? = CHAT_OPERATE_BTN_CLICK_TYPE_ALL

    init {
        setContentView(layoutId)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val vRevocation = findViewById<TextView>(R.id.tv_revocation)
        val vCopy = findViewById<TextView>(R.id.tv_copy)
        vRevocation.clickDelay {
            // The listener is called only after resetUIType has stored a message, but the popup
            // closes either way.
            if (mChatData != null && mClickType != null) {
                mSelectListener?.onPopClick(mChatData!!, mClickType!!)
            }
            dismiss()
        }
        vCopy.clickDelay {
            val content = mChatData?.content
            // With null or empty content nothing is copied and the popup stays open.
            if (content.isNullOrEmpty()) {
                return@clickDelay
            }
            ClipboardUtil.get().setClipContent(context, mChatData?.content)
            dismiss()
        }
    }

    /**
     * 更新弹窗UI
     */
    fun resetUIType(type: ChatOperateBtnPopClickType, chatData: ArrivalChatTypeData) {
        mClickType = type
        mChatData = chatData
        val vRevocation = findViewById<TextView>(R.id.tv_revocation)
        val vCopy = findViewById<TextView>(R.id.tv_copy)
        val vLineV = findViewById<View>(R.id.lineV)
        // ALL shows both buttons and lineV, while COPY and REVOCATION each show only their own
        // button and hide lineV. Any other type leaves visibility as the previous call set it.
        if (type == CHAT_OPERATE_BTN_CLICK_TYPE_ALL) {
            vRevocation.visible()
            vCopy.visible()
            vLineV.visible()
        } else if (type == CHAT_OPERATE_BTN_CLICK_TYPE_COPY) {
            vRevocation.gone()
            vCopy.visible()
            vLineV.gone()
        } else if (type == CHAT_OPERATE_BTN_CLICK_TYPE_REVOCATION) {
            vRevocation.visible()
            vCopy.gone()
            vLineV.gone()
        }
    }

    fun setOnSelectListener(listener: ChatOperateBtnPopClick) {
        mSelectListener = listener
    }

}
