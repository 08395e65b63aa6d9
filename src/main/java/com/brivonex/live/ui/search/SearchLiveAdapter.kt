/*
 * Binds each live-search result to its row: title, second introduction, speaker text, formatted
 * study count, a live badge and a cover image loaded with a corner value and a placeholder.
 */
package com.brivonex.live.ui.search

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.displayCornerImage
import com.brivonex.live.R
import com.brivonex.live_export.data.LiveListItemData

/**
 * 搜索直播 Adapter
 */
class SearchLiveAdapter(layoutRes: Int, listData: ArrayList<LiveListItemData>) :
    BaseQuickAdapter<LiveListItemData, BaseViewHolder>(layoutRes, listData) {


    override fun convert(holder: BaseViewHolder, item: LiveListItemData) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_detail, item.secondIntroduce)
        holder.setText(R.id.tv_name, item.speakerDic)
        // Empty text when the source is 1 or the study count is missing or not positive.
        holder.setText(R.id.tv_learn_num, item.getStudyNumStr())
        // Both branches set the visibility explicitly because a recycled row may still show the
        // badge from its previous item.
        if (item.isLivingStatus()) {
            holder.setVisible(R.id.tv_live_status, true)
        } else {
            holder.setVisible(R.id.tv_live_status, false)
        }
        holder.getView<ImageView>(R.id.iv_cover).displayCornerImage(
            item.cover, 5, R.mipmap.commres_holder_two
        )
    }
}
