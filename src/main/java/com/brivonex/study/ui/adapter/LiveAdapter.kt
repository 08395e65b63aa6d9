/*
 * Binds live-session items into list rows, showing the title, secondary introduction, speaker text
 * and a cover image with rounded corners. Each bind first hides the subscribe button, start time,
 * status badge and study count. liveStatus then decides which of them come back. A value of 0
 * shows an enabled badge, the start time when there is one, and the subscribe button. A value of 1
 * or any other value shows a disabled badge, plus the study count unless liveSource is 1.
 */
package com.brivonex.study.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.ImageLoader
import com.brivonex.study.R
import com.brivonex.study.data.LiveInfoItemData

class LiveAdapter(
    layoutRes: Int,
    listData: ArrayList<LiveInfoItemData>
) :
    BaseQuickAdapter<LiveInfoItemData, BaseViewHolder>(layoutRes, listData) {
    override fun convert(
        holder: BaseViewHolder,
        item: LiveInfoItemData
    ) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_describe, item.secondIntroduce)
        holder.setText(R.id.tv_speaker, item.speakerDic)
        ImageLoader.displayCornerImage(
            context,
            item.cover,
            3,
            holder.getView<ImageView>(R.id.iv_cover)
        )
        // Rows are recycled, so every optional view is hidden here before the status branch
        // reveals only the ones it needs. Without these lines, views from a previously bound item
        // would stay visible.
        holder.setVisible(R.id.tv_subscribe, false)
        holder.setVisible(R.id.tv_live_time, false)
        holder.setVisible(R.id.tv_live_status, false)
        holder.setVisible(R.id.tv_study_num, false)
        when (item.liveStatus) {
            0 -> {
                holder.setVisible(R.id.tv_live_status, true)
                holder.setEnabled(R.id.tv_live_status, true)
                holder.setText(R.id.tv_live_status, "直播")
                if (item.getStartTimeHM().isNotEmpty()) {
                    holder.setVisible(R.id.tv_live_time, true)
                    holder.setText(R.id.tv_live_time, item.getStartTimeHM())
                }
                holder.setVisible(R.id.tv_subscribe, true)
                // A subscribed item gets a disabled button reading as booked, so it cannot be
                // tapped again. An unsubscribed item gets an enabled button inviting a booking.
                holder.setEnabled(R.id.tv_subscribe, !item.hasSubscribe)
                holder.setText(
                    R.id.tv_subscribe,
                    if (item.hasSubscribe) "预约成功" else "立即预约"
                )
            }
            1 -> {
                holder.setVisible(R.id.tv_subscribe, false)
                holder.setVisible(R.id.tv_live_status, true)
                holder.setEnabled(R.id.tv_live_status, false)
                holder.setText(R.id.tv_live_status, "直播中")
                if (item.liveSource != 1) {
                    holder.setVisible(R.id.tv_study_num, true)
                    holder.setText(R.id.tv_study_num, item.getStudyNumStr())
                }
            }
            else -> {
                holder.setVisible(R.id.tv_subscribe, false)
                holder.setVisible(R.id.tv_live_status, true)
                holder.setEnabled(R.id.tv_live_status, false)
                holder.setText(R.id.tv_live_status, "回放")
                if (item.liveSource != 1) {
                    holder.setVisible(R.id.tv_study_num, true)
                    holder.setText(R.id.tv_study_num, item.getStudyNumStr())
                }
            }
        }
    }
}
