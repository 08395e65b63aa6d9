/*
 * Binds each WalletRecordItemData to one list row, taking the title, time, status, amount and tax
 * text from the item's own formatting methods.
 */
package com.brivonex.wallet.ui.record

import android.view.View
import android.widget.TextView
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.wallet.R
import com.brivonex.wallet.data.WalletRecordItemData

class RecordAdapter(
        layoutResId: Int,
        listData: MutableList<WalletRecordItemData>
): BaseQuickAdapter<WalletRecordItemData, BaseViewHolder>(layoutResId, listData) {


    override fun convert(helper: BaseViewHolder, item: WalletRecordItemData) {
        val yearStr = item.year
        // The year header is reset to GONE first because row views are reused. It shows only when
        // showTimeItem is set and year is non-empty, so a null year hides it even on a header row.
        helper.getView<TextView>(R.id.tv_year).apply {
            visibility = View.GONE
            if (item.showTimeItem && !yearStr.isNullOrEmpty()) {
                visibility = View.VISIBLE
                text = yearStr
            }
        }
        helper.setText(R.id.tv_title, item.getTitleStr())
        helper.setText(R.id.tv_time, item.getTimeMDHMStr())
        helper.setText(R.id.tv_status, item.getAuthStr())
        helper.setText(R.id.tv_gold, item.getMoneyStr())
        helper.setText(R.id.tv_tax, item.getTaxStr())

    }
}
