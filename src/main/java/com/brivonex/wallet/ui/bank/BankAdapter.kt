/*
 * List adapter that fills each bank-card row with the bank and branch, a formatted card number,
 * and a selected state marking the default card.
 */
package com.brivonex.wallet.ui.bank

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.utils.string.StringUtil
import com.brivonex.wallet.R
import com.brivonex.wallet.data.BankData

import java.util.ArrayList

class BankAdapter(layoutRes: Int, listData: ArrayList<BankData>) : BaseQuickAdapter<BankData, BaseViewHolder>(layoutRes, listData) {
    override fun convert(holder: BaseViewHolder, item: BankData) {
        holder.setText(R.id.tv_bank_name, item.getBankAndBranch())
        holder.setText(R.id.tv_bank_card, StringUtil.bankCardFormatFix(item.account))
        (holder.getView<View>(R.id.root_layout) as ConstraintLayout).isSelected = (item.defaultCard)
    }
}
