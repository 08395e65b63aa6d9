/*
 * Binds a channel toggle row: its name, switch state and a tip line, where an unchecked channel
 * with a non-empty closeTip shows that tip in red instead of describe in grey.
 */
package com.brivonex.message.ui.setting

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.message.R
import com.brivonex.message.data.BusinessChannelItemData

class ActivitiesAdapter(
    layoutRes: Int,
    listData: MutableList<BusinessChannelItemData>
) :
    BaseQuickAdapter<BusinessChannelItemData, BaseViewHolder>(layoutRes, listData) {
    override fun convert(helper: BaseViewHolder, item: BusinessChannelItemData) {
        helper.setText(R.id.tv_name, item.channelName)
        val isChecked = item.checked ?: false
        helper.setChecked(R.id.tb_check, isChecked)
        val describe = item.describe
        // The tip's colour and text are reset to the grey describe state on every bind because
        // rows are recycled; otherwise a red closeTip would stay on a later checked row.
        helper.setTextColor(R.id.tv_tip, mContext.resources.getColor(R.color.C_CCCCCC))
        helper.setText(R.id.tv_tip, describe)
        if (!isChecked && !item.closeTip.isNullOrEmpty()) {
            helper.setText(R.id.tv_tip, item.closeTip)
            helper.setTextColor(R.id.tv_tip, mContext.resources.getColor(R.color.C_FF0000))
        }
        helper.addOnClickListener(R.id.tb_check)
    }
}
