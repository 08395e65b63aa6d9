/*
 * Binds each pending outpatient appointment to a list row. Patient details and the visit time are
 * written as plain text, and a red dot marks the unread state. The appointment status string
 * chooses which of the cancel button, submit button and status label are shown, and sets the
 * prompt and button wording. Rows are recycled, so each status branch sets visibility itself
 * rather than relying on the layout.
 */
package com.brivonex.outpatient.ui.list.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.AppointmentData
import com.brivonex.utils.date.TimeUtil

/**
 * The layout and the initial list go straight to the base adapter, which calls convert for each
 * row it binds.
 */
class OutpatientPendingAdapter(
    layoutResId: Int, data: MutableList<AppointmentData>?
) : BaseQuickAdapter<AppointmentData, BaseViewHolder>(layoutResId, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AppointmentData) {
        // Chained setters write the plain fields, and a missing appointment record passes null to
        // the hospital field.
        holder.setText(R.id.tv_outpatient_name, item.userMemberRealName)
            .setText(R.id.tv_outpatient_sex, item.userMemberGender)
            .setText(R.id.tv_outpatient_age, item.age)
            .setText(R.id.tv_outpatient_time, item.timeStr)
            .setText(R.id.tv_outpatient_address_content, item.appointmentRecord?.visitHospitalName)
            .setText(R.id.tv_outpatient_time_content, item.appointmentTime)
        val cancelTv = holder.getView<TextView>(R.id.tv_outpatient_cancel)
        val submitTv = holder.getView<TextView>(R.id.tv_outpatient_submit)
        val promptTv = holder.getView<TextView>(R.id.tv_outpatient_prompt)
        val statusTv = holder.getView<TextView>(R.id.tv_outpatient_status)
        // Only an explicit true for showRedState shows the dot below. False and null both hide it,
        // so a recycled row does not keep an old mark.
        val dotView = holder.getView<TextView>(R.id.view_dot)
        //新消息红色标记
        if (item.showRedState == true) {
            dotView.visible()
        } else {
            dotView.gone()
        }
        //预约状态
        when (item.appointmentStatus) {
            //医生待确认
            "DOCTOR_TO_CONFIRM" -> {
                cancelTv.visible()
                submitTv.visible()
                statusTv.gone()
                cancelTv.setText("暂不接诊")
                submitTv.setText("确定接诊")
                // The remaining confirm time is timeout converted to Long and formatted by
                // TimeUtil into the prompt sentence.
                promptTv.setText("请在${item.timeout?.let { TimeUtil.getAppointmentHourMinute(context, it.toLong()) }}内完成确认")
                statusTv.setTextColor(ContextCompat.getColor(context, R.color.C_F07202))
            }
            //患者待到诊
            "WAITING_FOR_TREATMENT" -> {
                statusTv.visible() //显示待就诊状态
                submitTv.setText("确认到诊")
                cancelTv.setText("取消")
                if (item.timeout != null) {
                    // A timeout of 0 or less means the cancel window has passed, so only the
                    // arrival confirmation stays. For example, a timeout of 0 hides cancel, while
                    // any positive value shows both buttons.
                    if (item.timeout?.toLong()!! <= 0) {
                        cancelTv.gone()
                        submitTv.visible()
                        promptTv.setText("如患者已到诊，请及时确认~")
                    } else {
                        cancelTv.visible()
                        submitTv.visible()
                        promptTv.setText("预约时间2小时前，您可以取消本次预约")
                    }
                }
                statusTv.setText("等待患者中")
                statusTv.setTextColor(ContextCompat.getColor(context, R.color.C_F07202))
            }
            //预约超时
            "APPOINTMENT_PENDING" -> {
                cancelTv.gone()
                submitTv.visible()
                statusTv.visible() //显示待就诊状态
                submitTv.setText("去处理")
                promptTv.setText("本次预约已超时，请记录患者的到诊情况")
                statusTv.setText("预约超时")
                statusTv.setTextColor(ContextCompat.getColor(context, R.color.C_FF0000))
            }
            else -> {
                // Any other status, including null, hides both buttons and the status label and
                // clears the prompt.
                cancelTv.gone()
                submitTv.gone()
                promptTv.setText("")
                statusTv.gone()
            }
        }

    }
}
