/*
 * Binds meeting rows: the name, a cover image loaded through ImageLoader.displayCornerImage with
 * 10 as the corner value and a placeholder, and a status label. The label's text and background
 * drawable are chosen from progressStatus.
 */
package com.brivonex.study.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.ImageLoader
import com.brivonex.study.R
import com.brivonex.study.data.MeetingListData

class MeetingAdapter(layoutRes: Int, listData: java.util.ArrayList<MeetingListData>) :
    BaseQuickAdapter<MeetingListData, BaseViewHolder>(layoutRes, listData) {
    public override fun convert(holder: BaseViewHolder, item: MeetingListData) {
        holder.setText(R.id.tv_title, item.name)
        ImageLoader.displayCornerImage(
            context,
            item.coverUrl, 10,
            holder.getView<ImageView>(R.id.iv_cover),
            R.mipmap.image_pic_placeholder
        )
        val tvStatus = holder.getView<TextView>(R.id.tv_meeting_status)
        // `when` matches by value, so the listed order 0, 2, 1 has no effect. A value other than
        // 0, 1 or 2 sets neither the text nor the background.
        when (item.progressStatus) {
            // 0 gives the in-progress label with the under-way shape.
            0 -> {
                tvStatus.text = "进行中"
                tvStatus.background =
                    ContextCompat.getDrawable(context, R.drawable.study_meeting_under_way_shape)
            }
            // 2 gives the ended label with the complete shape.
            2 -> {
                tvStatus.text = "已结束"
                tvStatus.background =
                    ContextCompat.getDrawable(context, R.drawable.study_meeting_complete_shape)
            }
            // 1 gives the not-started label with the not-started shape.
            1 -> {
                tvStatus.text = "未开始"
                tvStatus.background =
                    ContextCompat.getDrawable(context, R.drawable.study_meeting_not_started_shape)
            }
        }
    }
}
