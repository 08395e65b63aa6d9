/*
 * Shows each HomePageTopMessage as one row whose tv_tip_content text is the message content, using
 * the layout resource the caller passes in.
 */
package com.brivonex.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.home.R
import com.brivonex.home.data.HomePageTopMessage
import java.util.ArrayList

class HomePageTopMsgAdapter(layoutRes: Int, listData: ArrayList<HomePageTopMessage>) :
    BaseQuickAdapter<HomePageTopMessage, BaseViewHolder>(layoutRes, listData) {
    override fun convert(holder: BaseViewHolder, item: HomePageTopMessage) {
        holder.setText(R.id.tv_tip_content, item.content)
    }
}
