package com.brivonex.live.ui.detail.adapter

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.live.R
import com.brivonex.live.data.BroadCastData

/**
 * A system message the teacher broadcast to the room, shown in the chat list.
 */
class BroadCastAdapter : QuickItemBinder<BroadCastData>() {

    override fun getLayoutId(): Int = R.layout.live_broadcast_item

    override fun convert(holder: BaseViewHolder, data: BroadCastData) {
        holder.setText(R.id.tv_content, data.msg)
    }
}
