/*
 * Draws one selectable collection row per item, copying the item's isSelected flag onto the check
 * image and the title's enabled state. The adapter only reads the flag, so a change shows only
 * after the row is rebound.
 */
package com.brivonex.video.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.video.R
import com.brivonex.video.data.VideoCollectorDetailData

import java.util.ArrayList

//合集
class VideoCollectorSelectAdapter(layoutRes: Int, listData: ArrayList<VideoCollectorDetailData>) :
        BaseQuickAdapter<VideoCollectorDetailData, BaseViewHolder>(layoutRes,listData) {

    override fun convert(holder: BaseViewHolder, item: VideoCollectorDetailData) {

        var tvTitle = holder.getView<TextView>(R.id.tv_title)
        var ivSelect = holder.getView<ImageView>(R.id.iv_select)

        // One flag drives both views: selected rows get an enabled title and unselected rows a
        // disabled one.
        ivSelect.isSelected = item.isSelected
        tvTitle.isEnabled = item.isSelected

        tvTitle.text = item.seriesName
    }
}
