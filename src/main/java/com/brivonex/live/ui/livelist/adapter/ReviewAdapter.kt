/*
 * Binds a LiveListItemData entry into the live_review_item row, showing title, description, a
 * study-count string from getStudyNumStr, speaker and a rounded cover. Unlike ForecastAdapter it
 * has no time or subscribe views, so every field is set without conditions.
 */
package com.brivonex.live.ui.livelist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.ImageLoader
import com.brivonex.live.R
import com.brivonex.live_export.data.LiveListItemData

class ReviewAdapter : BaseItemBinder<LiveListItemData, BaseViewHolder>() {
    override fun convert(holder: BaseViewHolder, data: LiveListItemData) {
        with(holder) {
            setText(R.id.tv_title, data.title)
            setText(R.id.tv_describe, data.secondIntroduce)
            setText(R.id.tv_study_times, data.getStudyNumStr())
            setText(R.id.tv_speaker, data.speakerDic)
            val imageView = getView<ImageView>(R.id.iv_cover)
            // Loads the cover with the same corner value of 3 and the same list placeholder as the
            // forecast row.
            ImageLoader.displayCornerImage(
                context,
                data.cover,
                3,
                imageView,
                R.mipmap.live_list_place_holder
            )
        }
    }

    /**
     * Inflates with attachToRoot false, since the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.live_review_item, parent, false)
        return BaseViewHolder(view)
    }
}
