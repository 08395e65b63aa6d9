/*
 * Binds each PopItemData in the popup menu list to a row, putting its title into tv_title and its
 * iconImage drawable resource into iv_icon.
 */
package com.brivonex.video.ui.morePop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.video.R
import com.brivonex.video.data.PopItemData

class MorePopAdapter(layoutRes: Int, listData: ArrayList<PopItemData>) :
    BaseQuickAdapter<PopItemData, BaseViewHolder>(layoutRes, listData) {
    override fun convert(holder: BaseViewHolder, item: PopItemData) {
        holder.setText(R.id.tv_title, item.title)
        holder.setImageResource(R.id.iv_icon, item.iconImage)
    }

}
