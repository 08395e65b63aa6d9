/*
 * Binds each TemporaryCloseData to a list row. One text shows the closing date followed by its
 * weekday in parentheses, and the other shows the stopped time period. ConversionUtil turns the
 * weekday and period values into display text.
 */
package com.brivonex.outpatient.ui.close.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.TemporaryCloseData
import com.brivonex.outpatient.utils.ConversionUtil

class CloseOutpatientAdapter(
    layoutResId: Int,
    data: MutableList<TemporaryCloseData>?
) :
    BaseQuickAdapter<TemporaryCloseData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TemporaryCloseData) {
        holder.setText(
            R.id.tv_close_data,
            item.closeDate + " (" + ConversionUtil.get().getWeek(item.weekday) + ")"
        )
            .setText(
                R.id.tv_close_period,
                ConversionUtil.get().getTimeSolt(item.stoppingTimePeriod)
            )
    }
}
