/*
 * Binds one pending consultation record to a list row, showing the avatar, a patient summary, a
 * business-type tag, the question text, a status or countdown line and the creation time. The base
 * adapter calls convert for each row it shows and passes a reused holder, so any view that one
 * branch changes must be set again on every other branch. The tag's layout colors are saved from
 * the first row bound and restored at the start of each bind, so custom colors from an earlier
 * item don't carry over to a reused row.
 */
package com.garlelin.consult.ui.pending.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import com.garlelin.consult.R
import com.garlelin.consult.data.PendingConsultationData
import com.garlelin.consult_export.constant.ConsultConst
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.doctor.sdk.image.IAskImageLoader

/**
 * 咨询任务的adapter
 */
class ConsultPendingAdapter(layoutResId: Int, listData: MutableList<PendingConsultationData>):
        BaseQuickAdapter<PendingConsultationData, BaseViewHolder>(layoutResId, listData){
    /**
     * Set only once, so the saved defaults come from whichever row is bound first and are reused
     * for every later row.
     */
    private var tagDefaultsCaptured = false
    private var defaultTagTextColors: ColorStateList? = null
    private var defaultTagBackground: Drawable.ConstantState? = null

    override fun convert(holder: BaseViewHolder, item: PendingConsultationData) {
        val ivHeader = holder.getView<ImageView>(R.id.iv_header)
        IAskImageLoader.displayImage(item.userAvatarUrl ?: "", ivHeader, R.drawable.icon_default_patient)
        holder.getView<TextView>(R.id.tv_patient_info).text = item.patientRealName + " " + item.userMemberSex + " " + item.userMemberAge
        val tvTag = holder.getView<TextView>(R.id.tv_tag)
        tvTag.text = item.businessTypeDescribe
        if (!tagDefaultsCaptured) {
            defaultTagTextColors = tvTag.textColors
            // The background is kept as a ConstantState so that each bind can call newDrawable and
            // get its own drawable instead of sharing one instance across rows.
            defaultTagBackground = tvTag.background?.constantState
            tagDefaultsCaptured = true
        }
        defaultTagTextColors?.let { tvTag.setTextColor(it) }
        // Reset before the prop colors are applied; if the layout had no background, this sets the
        // tag's background to null.
        tvTag.background = defaultTagBackground?.newDrawable()
        // When prop is null, or a color is null or two characters or fewer, the tag uses the
        // layout's default colors.
        item.prop?.run {
            // 颜色值去掉前两位后按 #RRGGBB 解析
            if(fontColor?.length ?: 0 > 2) {
                // Example: fontColor "FF1A2B3C" loses its first two characters and is parsed as
                // "#1A2B3C"; Color.parseColor throws IllegalArgumentException for text that is not
                // a valid color.
                tvTag.setTextColor(Color.parseColor("#${fontColor?.substring(2)}"))
            }
            if(backgroundColor?.length ?: 0 > 2) {
                tvTag.setBackgroundColor(Color.parseColor("#${backgroundColor?.substring(2)}"))
            }
        }
        holder.getView<TextView>(R.id.tv_sickness_des).text = item.questionContent
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        // A telephone consult in DOCTOR_CONFIRM shows a fixed reminder and an advice consult shows
        // its countdown; every other row hides the line, which also clears what a reused row
        // showed before.
        if(item.businessType == ConsultConst.DR_TELEPHONE && item.orderStatus == "DOCTOR_CONFIRM"){
            tvTime.text = "患者正在焦急等待，请及时拨打电话~"
            tvTime.visible()
        }else if (item.businessType == ConsultConst.DR_ADVICE) {
            tvTime.text = item.getCountDownTimeStr()
            tvTime.visible()
        } else {
            tvTime.gone()
        }
        holder.setText(R.id.tv_create_time, item.createTimeText)
    }
}
