/*
 * Binds meeting items into list rows, showing a start-to-end time range, a cover image with
 * rounded corners, a status label and a title. progressStatus picks the status text and its
 * background drawable. When recommend equals 1, the title is prefixed with a two-character badge
 * styled through spans.
 */
package com.brivonex.study.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.textview.RadiusBackgroundSpan
import com.brivonex.doctor.sdk.utils.DisplayUtils
import com.brivonex.image.loader.ImageLoader
import com.brivonex.study.R
import com.brivonex.study.data.MeetingListData

class MeetingLiveAdapter(
    layoutRes: Int,
    listData: ArrayList<MeetingListData>
) :
    BaseQuickAdapter<MeetingListData, BaseViewHolder>(layoutRes, listData) {
    override fun convert(
        holder: BaseViewHolder,
        item: MeetingListData
    ) {
        holder.setText(R.id.tv_time, item.startTime + "至" + item.endTime)
        ImageLoader.displayCornerImage(
            context,
            item.coverUrl,
            5,
            holder.getView<ImageView>(R.id.iv_cover)
        )
        val status = holder.getView<TextView>(R.id.tv_meeting_status)
        // Values other than 0, 1 and 2 leave the label untouched, so a recycled row keeps the text
        // and background of the item it showed before.
        when (item.progressStatus) {
            0 -> {
                status.text = "进行中"
                status.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.study_meeting_under_way_shape
                )
            }
            1 -> {
                status.text = "未开始"
                status.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.study_meeting_not_started_shape
                )
            }
            2 -> {
                status.text = "已结束"
                status.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.study_meeting_complete_shape
                )
            }
            else -> {}
        }
        val recommend = item.recommend
        val spanText = SpannableStringBuilder()
        if (recommend == 1) {
            spanText.append("推荐")
            spanText.append(" " + item.name)
            // The badge spans cover indexes 0 to 2, which are exactly the two characters appended
            // first, and the following space separates them from the name. Together the three
            // spans give only that badge a rounded background colour, white text and a 10dp size.
            spanText.setSpan(
                RadiusBackgroundSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.C_25D6D6
                    ),
                    ContextCompat.getColor(context, R.color.C_FFFFFF),
                    5
                ),
                0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spanText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.C_FFFFFF
                    )
                ),
                0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // dpToPx converts the 10dp size to pixels, because the one-argument AbsoluteSizeSpan
            // takes its size in pixels.
            spanText.setSpan(
                AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 10f)),
                0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        } else {
            // Without the badge the name is used alone, and the builder carries no spans, so the
            // title renders as plain text.
            spanText.append(item.name)
        }
        holder.setText(R.id.tv_title, spanText)
    }
}
