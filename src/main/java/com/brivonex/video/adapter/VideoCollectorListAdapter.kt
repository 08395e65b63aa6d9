/*
 * Shows each collection as a row with its series name, a video count label and a cover, using the
 * bundled small collection image when the item has no cover URL.
 */
package com.brivonex.video.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.ImageLoader
import com.brivonex.video.R
import com.brivonex.video.data.VideoCollectorDetailData

import java.util.ArrayList

//合集
class VideoCollectorListAdapter(layoutRes: Int, listData: ArrayList<VideoCollectorDetailData>) :
        BaseQuickAdapter<VideoCollectorDetailData, BaseViewHolder>(layoutRes,listData) {

    override fun convert(holder: BaseViewHolder, item: VideoCollectorDetailData) {
        holder.setText(R.id.tv_title,item.seriesName)
        // For a fileCount of 5 the label reads 5个视频.
        holder.setText(R.id.tv_number,"${item.fileCount}个视频")

        val ivCover = holder.getView<ImageView>(R.id.iv_cover)

        // Null or empty URLs skip the loader and set the fallback image directly, so a recycled
        // row never keeps an old cover.
        if(item.coverUrl.isNullOrEmpty()){
            ivCover.setImageResource(R.mipmap.video_collector_cover_small)
        }else{
            ImageLoader.displayCornerImage(context,item.coverUrl,3, ivCover,R.mipmap.video_collector_cover_small)
        }


    }
}
