/*
 * Fills one list row per VideoDetailData. Title, publish time and numbers go straight into text
 * views. The series label appears only when a series name exists, and the cover is passed to
 * ImageLoader with a corner argument of 3.
 */
package com.brivonex.video.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.loader.ImageLoader
import com.brivonex.video.R
import com.brivonex.video.data.VideoDetailData

import java.util.ArrayList

class VideoAdapter( layoutRes: Int, listData: ArrayList<VideoDetailData>) :
        BaseQuickAdapter<VideoDetailData, BaseViewHolder>(layoutRes,listData) {

    override fun convert(holder: BaseViewHolder, item: VideoDetailData) {
        holder.setText(R.id.tv_title,item.title)
        holder.setText(R.id.tv_date,item.publishTime)
        holder.setText(R.id.tv_numbers,item.numbers)

        val tvCollector = holder.getView<TextView>(R.id.tv_collector)
        // Rows are recycled, so both branches must set visibility; otherwise a reused row could
        // keep the previous item's series label.
        if (item.seriesName.isNullOrEmpty()){
            tvCollector.gone()
        }else{
            tvCollector.visible()
            tvCollector.text = item.seriesName
        }

        ImageLoader.displayCornerImage(context,item.coverUrl,3, holder.getView(R.id.iv_icon))
    }
}
