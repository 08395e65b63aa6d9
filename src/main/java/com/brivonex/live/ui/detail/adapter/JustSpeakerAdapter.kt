/*
 * Binds each chat message of the speakers-only list into the given layout. It uses the same two
 * view ids as ChatAdapter, so any layoutRes passed in must contain both.
 */
package com.brivonex.live.ui.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.live.R
import com.brivonex.live.data.ChatData

/**
 * The "只看主讲" list: the chat messages of the speakers only.
 */
class JustSpeakerAdapter(layoutRes: Int, listData: MutableList<ChatData>) :
    BaseQuickAdapter<ChatData, BaseViewHolder>(layoutRes, listData) {

    /**
     * The sender's name and the message text are set from the item as they are.
     */
    override fun convert(holder: BaseViewHolder, item: ChatData) {
        holder.setText(R.id.tv_speaker_name, item.userName)
        holder.setText(R.id.tv_speaker_content, item.msg)
    }
}
