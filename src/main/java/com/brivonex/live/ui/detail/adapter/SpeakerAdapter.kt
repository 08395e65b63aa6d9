/*
 * Binds speaker rows with name, title and a circular head image, and lays out hospital and
 * department by measured width. The combined hospital-and-department string is measured at 12f and
 * compared with a 242dp budget. When it fits, it goes into one view and the department view is
 * hidden. Otherwise hospital and department go into separate views.
 */
package com.brivonex.live.ui.detail.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.loader.ImageLoader
import com.brivonex.live.R
import com.brivonex.live_export.data.SpeakItemData
import com.brivonex.utils.os.DensityUtil

class SpeakerAdapter(
    layoutRes: Int,
    listData: ArrayList<SpeakItemData>
) : BaseQuickAdapter<SpeakItemData, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: SpeakItemData) {
        holder.setText(R.id.tv_speaker_name, item.speakerName)
        holder.setText(R.id.tv_job_title, item.speakerTitles)
        // The budget is given as 242 and converted to pixels for the current screen, so the
        // comparison below is in the same unit as the measured width.
        val textMax = DensityUtil.dp2px(context, 242)
        val text = DensityUtil.getTextWith(context, item.getHospitalAndDepartment(), 12f)
        holder.getView<TextView>(R.id.tv_department).apply {
            // The test is strictly less-than, so a string exactly as wide as the budget also takes
            // the split layout. Both branches set the department view's visibility because
            // recycled holders keep the previous row's state.
            if (text < textMax) {
                this.gone()
                holder.setText(R.id.tv_hospital, item.getHospitalAndDepartment())
            } else {
                this.visible()
                holder.setText(R.id.tv_hospital, item.hospitalName)
                holder.setText(R.id.tv_department, item.departmentName)
            }
        }
        val headUrl = item.heardImg
        val headView = holder.getView<ImageView>(R.id.iv_speak_head)
        // The head URL is passed as it is, with no null or empty check in this method.
        ImageLoader.displayCircleImage(context, headUrl, headView)
    }
}
