/*
 * Binds each live-list item to a row of the collection list, filling the title, secondary
 * introduction, speaker and study-count text views and loading the cover image.
 */
package com.brivonex.live.ui.collection

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.ImageLoader
import com.brivonex.live.R
import com.brivonex.live_export.data.LiveListItemData

/**
 * 直播合集列表Adapter
 */
class LiveCollectionAdapter(layoutRes : Int, listData: ArrayList<LiveListItemData>) :
    BaseQuickAdapter<LiveListItemData, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: LiveListItemData) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_detail, item.secondIntroduce)
        holder.setText(R.id.tv_name, item.speakerDic)
        holder.setText(R.id.tv_learn_num, item.getStudyNumStr())
        // The cover is loaded with a corner value of 5, and commres_holder_two is used as the
        // placeholder image.
        ImageLoader.displayCornerImage(context, item.cover, 5, holder.getView<ImageView>(R.id.iv_cover), R.mipmap.commres_holder_two)

    }
}
