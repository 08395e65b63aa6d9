/*
 * Popup menu for a chat message with a revoke button and a copy button. resetUIType stores the
 * message and a mode, and shows only the buttons that mode allows. Revoke then passes the stored
 * message and mode to the listener set through setOnSelectListener. Copy puts the message text on
 * the clipboard. resetUIType should run before each show so that both handlers act on the right
 * message. Before the first call mChatData is null, so revoke only dismisses and copy does
 * nothing.
 */
package com.garlelin.consult.ui.consult.detail.chatOperationBtn

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garlelin.consult.R
import com.garlelin.consult.data.ConsultChatData
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.utils.clipboard.ClipboardUtil
import razerdp.basepopup.BasePopupWindow

class ChatOperateBtnPopWindow(context: Context, layoutId: Int) : BasePopupWindow(context) {
    /** 监听器 */
    private var mSelectListener: ChatOperateBtnPopClick? = null
    private var mChatData: ConsultChatData? = null
    private var mClickType: ChatOperateBtnPopClickType? = null

    init {
        // The default mode shows both buttons until resetUIType picks another.
        mClickType = ChatOperateBtnPopClickType.CHAT_OPERATE_BTN_CLICK_TYPE_ALL
        setContentView(layoutId)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val revocationBtn = findViewById<TextView>(R.id.tv_revocation)
        val copyBtn = findViewById<TextView>(R.id.tv_copy)

        // The popup is dismissed even when no message or listener is set, so a tap on revoke
        // always closes it.
        revocationBtn.clickDelay {
            val data = mChatData
            val type = mClickType
            if (null != data && null != type) {
                if (null != mSelectListener) {
                    mSelectListener?.onPopClick(data, type)
                }
            }
            dismiss()
        }

        // The popup stays open when the message has no text, because dismiss is only reached after
        // a copy.
        copyBtn.clickDelay {
            val content = mChatData?.content
            if (!content.isNullOrEmpty()) {
                ClipboardUtil.get().setClipContent(context, mChatData?.content)
                dismiss()
            }
        }
    }

    fun resetUIType(
        type: ChatOperateBtnPopClickType,
        chatData: ConsultChatData
    ) {
        mClickType = type
        mChatData = chatData
        val revocationBtn = findViewById<TextView>(R.id.tv_revocation)
        val copyBtn = findViewById<TextView>(R.id.tv_copy)
        // The divider is shown only when both buttons are visible.
        val lineV = findViewById<View>(R.id.lineV)

        if (type == ChatOperateBtnPopClickType.CHAT_OPERATE_BTN_CLICK_TYPE_ALL) {
            revocationBtn.visible()
            copyBtn.visible()
            lineV.visible()
        } else if (type == ChatOperateBtnPopClickType.CHAT_OPERATE_BTN_CLICK_TYPE_COPY) {
            revocationBtn.gone()
            copyBtn.visible()
            lineV.gone()
        } else if (type == ChatOperateBtnPopClickType.CHAT_OPERATE_BTN_CLICK_TYPE_REVOCATION) {
            revocationBtn.visible()
            copyBtn.gone()
            lineV.gone()
        }
    }

    /**
     * 选择监听
     * @param listener ChatOperateBtnPopClick
     */
    fun setOnSelectListener(listener: ChatOperateBtnPopClick) {
        this.mSelectListener = listener
    }
}
