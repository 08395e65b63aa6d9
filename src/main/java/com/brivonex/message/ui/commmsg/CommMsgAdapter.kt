/*
 * Binds a general message row. Any read value other than true, null included, shows the unread
 * dot. The "more" view appears only when the message has a non-empty URL. Null title, content or
 * time are shown as "".
 */
package com.brivonex.message.ui.commmsg

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.message.R
import com.brivonex.message.data.CommMsgItemData

/**
 * 通用消息列表 adapter：未读显示红点，带链接的消息显示"查看详情"。
 */
class CommMsgAdapter(layoutRes: Int, listData: ArrayList<CommMsgItemData>) :
    BaseQuickAdapter<CommMsgItemData, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: CommMsgItemData) {
        holder.setText(R.id.tv_title, item.title ?: "")
        holder.setText(R.id.tv_content, item.content ?: "")
        holder.setText(R.id.tv_time, item.getTimeStr() ?: "")
        holder.getView<View>(R.id.view_dot).visibility = if (item.read == true) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.tv_more).visibility = if (item.url.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
