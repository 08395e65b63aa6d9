/*
 * Binds each unregister reason to a row, writing its text and mirroring its checked flag through
 * the TextView's selected state.
 */
package com.brivonex.login.ui.unregister

import android.widget.TextView
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.login.R
import com.brivonex.login.data.UnregisterReasonItemData

class StepThreeAdapter(layoutResId: Int, listData: ArrayList<UnregisterReasonItemData>) :
    BaseQuickAdapter<UnregisterReasonItemData, BaseViewHolder>(layoutResId, listData) {
    override fun convert(helper: BaseViewHolder, item: UnregisterReasonItemData) {
        helper.setText(R.id.tv_reason, item.reason)
        helper.getView<TextView>(R.id.tv_reason).let {
            // Set on every bind so a recycled row never keeps a previous item's selection; a
            // changed hasChecked shows only after the row rebinds.
            it.isSelected = item.hasChecked
        }
    }
}
