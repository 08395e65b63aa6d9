/*
 * Renders one weekly scheduling cell for each AppointmentSchedulingData in one of three states. It
 * shows a grey label from the item's getWeekDay() when that label is non-empty or the item has no
 * weekday. It shows an edit icon when no source count is set. Otherwise it shows the count as "N名"
 * in a dark or hospital-specific colour. Every branch sets the visibility of both the label and
 * the icon, so a recycled row never keeps the previous state.
 */
package com.brivonex.outpatient.ui.setting.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.AppointmentSchedulingData

/**
 * 集中排班
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
class SchedulingAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<AppointmentSchedulingData>?
) : BaseQuickAdapter<AppointmentSchedulingData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: AppointmentSchedulingData) {
        val weekDay = item.getWeekDay()
        val weekday = item.weekday
        val sourceNumber = item.sourceNumber
        // getWeekDay() and weekday are different members, and a missing weekday alone selects this
        // branch even if the label shown is then empty.
        if (weekDay.isNotEmpty() || weekday.isNullOrEmpty()) {//超出时间
            val tvScheduling: Int = R.id.tv_scheduling
            holder.setText(tvScheduling, weekDay)
                .setVisible(tvScheduling, true)
                .setVisible(R.id.iv_scheduling_edit, false)
            val textView: TextView = holder.getView(tvScheduling)
            textView.setTextColor(ContextCompat.getColor(context, R.color.C_999999))
        } else if (sourceNumber == 0 || sourceNumber == null) {//在时间内，编辑状态
            holder.setVisible(R.id.tv_scheduling, false)
                .setVisible(R.id.iv_scheduling_edit, true)
        } else {//在时间内，显示状态
            val tvScheduling: Int = R.id.tv_scheduling
            holder.setVisible(tvScheduling, true)
                .setVisible(R.id.iv_scheduling_edit, false)
                .setText(tvScheduling, "${sourceNumber}名")
            val textView: TextView = holder.getView(tvScheduling)
            // The default colour is set before the override so that a recycled view does not keep
            // an earlier hospital's colour. Example: sourceNumber 5 shows "5名".
            textView.setTextColor(ContextCompat.getColor(context, R.color.C_2D2D2D))
            item.run {
                hospitalColor?.let {
                    // hospitalColor is used as a colour resource id, and zero is skipped because
                    // it is never a valid resource id.
                    if (it != 0) {
                        textView.setTextColor(ContextCompat.getColor(context, it))
                    }
                }
            }
        }
    }
}
