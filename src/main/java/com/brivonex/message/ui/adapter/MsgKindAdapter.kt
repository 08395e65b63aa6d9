/*
 * Binds one message-center category per row: icon, name, latest title and time, plus an unread
 * badge. Null texts are set as "" so that a reused row does not show the previous category's text.
 */
package com.brivonex.message.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.displayImage
import com.brivonex.message.R
import com.brivonex.message.data.MsgKindItemData

/**
 * 消息中心的分类列表：图标、名称、最新一条的标题和时间，未读数大于 0 时显示角标（超过 99 显示 99+）。
 */
class MsgKindAdapter(layoutRes: Int, listData: ArrayList<MsgKindItemData>) :
    BaseQuickAdapter<MsgKindItemData, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: MsgKindItemData) {
        holder.getView<ImageView>(R.id.iv_img).displayImage(item.icon)
        holder.setText(R.id.tv_title, item.name ?: "")
        holder.setText(R.id.tv_des, item.latestTitle ?: "")
        holder.setText(R.id.tv_time, item.timeStr ?: "")
        // A null count counts as 0, which hides the badge. For example, 5 shows "5", 99 shows "99"
        // and 100 shows "99+".
        val count = item.count ?: 0
        val tvCount = holder.getView<TextView>(R.id.tv_msg_count)
        if (count > 0) {
            tvCount.visibility = View.VISIBLE
            tvCount.text = if (count > 99) "99+" else count.toString()
        } else {
            // Visibility is set in both branches because row views are reused.
            tvCount.visibility = View.GONE
        }
    }
}
