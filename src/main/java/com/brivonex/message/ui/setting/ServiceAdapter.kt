/*
 * Binds each service channel item to a list row that shows its name, an on/off toggle and a tip
 * line. When the item is off and has a non-empty closeTip, that text replaces the description and
 * is drawn in C_FF0000 instead of C_CCCCCC.
 */
package com.brivonex.message.ui.setting

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.message.R
import com.brivonex.message.data.ServiceChannelItemData

class ServiceAdapter(layoutResId: Int, listData: MutableList<ServiceChannelItemData>)
    : BaseQuickAdapter<ServiceChannelItemData, BaseViewHolder>(layoutResId,listData) {
    override fun convert(helper: BaseViewHolder, item: ServiceChannelItemData) {
        helper.setText(R.id.tv_name,item.channelName)

        item.run {
            // A null checked value is shown as off.
            val checked = item.checked?:false
            helper.setChecked(R.id.tb_check,checked)
            val describe = item.describe

            // Colour and text are reset on every bind so that a reused row never keeps the
            // closeTip styling from an earlier item.
            helper.setTextColor(R.id.tv_tip,mContext.resources.getColor(R.color.C_CCCCCC))
            helper.setText(R.id.tv_tip,describe)
            if (!checked){
                if (!item.closeTip.isNullOrEmpty()){
                    helper.setText(R.id.tv_tip,item.closeTip)
                    helper.setTextColor(R.id.tv_tip,mContext.resources.getColor(R.color.C_FF0000))
                }
            }
        }
        // Registers the toggle as a clickable child view so that its taps go to the adapter's
        // child-click handling.
        helper.addOnClickListener(R.id.tb_check)
    }
}
