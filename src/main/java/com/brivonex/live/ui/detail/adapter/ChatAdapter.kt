package com.brivonex.live.ui.detail.adapter

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.live.R
import com.brivonex.live.data.ChatData

/**
 * One public chat message of the room: the sender's name over the message.
 */
class ChatAdapter : QuickItemBinder<ChatData>() {

    override fun getLayoutId(): Int = R.layout.live_chat_public_item

    override fun convert(holder: BaseViewHolder, data: ChatData) {
        holder.setText(R.id.tv_speaker_name, data.userName)
        holder.setText(R.id.tv_speaker_content, data.msg)
    }
}
