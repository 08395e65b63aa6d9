/*
 * Binds a list of ChannelAmount items into rows of the given layout, showing each item's
 * signedName next to the text from remakeTotalAmount.
 */
package com.brivonex.wallet.ui.exchange

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.wallet.R
import com.brivonex.wallet.data.ChannelAmount

import java.util.ArrayList

class ExchangeGoldAdapter(layoutRes: Int, listData: ArrayList<ChannelAmount>?) :
    BaseQuickAdapter<ChannelAmount, BaseViewHolder>(layoutRes, listData) {
    /**
     * The row layout must provide the tv_platform and tv_money views.
     */
    override fun convert(holder: BaseViewHolder, item: ChannelAmount) {
        holder.setText(R.id.tv_platform, item.signedName)
        holder.setText(R.id.tv_money, item.remakeTotalAmount())
    }
}
