/*
 * Binds each Order into a row showing its orderType, the text from remakeCashGoldNumber and its
 * settlementTime.
 */
package com.brivonex.wallet.ui.exchange

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.wallet.R
import com.brivonex.wallet.data.Order

class OrderListAdapter(layoutRes: Int, listData: MutableList<Order>)
    : BaseQuickAdapter<Order, BaseViewHolder>(layoutRes, listData){
    /**
     * The row layout must provide the tv_title, tv_money and tv_time views.
     */
    override fun convert(holder: BaseViewHolder, item: Order) {
        holder.setText(R.id.tv_title, item.orderType)
        holder.setText(R.id.tv_money, item.remakeCashGoldNumber())
        holder.setText(R.id.tv_time, item.settlementTime)
    }
}
