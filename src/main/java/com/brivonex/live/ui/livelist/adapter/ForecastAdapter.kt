/*
 * Binds one LiveListItemData entry into the live_forecast_item row of a binder-based list, showing
 * title, description, speaker, an optional start time, a subscribe button and a rounded cover
 * image.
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

class ForecastAdapter : BaseItemBinder<LiveListItemData, BaseViewHolder>() {

    override fun convert(holder: BaseViewHolder, data: LiveListItemData) {
        with(holder) {
            setText(R.id.tv_title, data.title)
            setText(R.id.tv_describe, data.secondIntroduce)
            // An empty start time hides the time view; both branches set visibility because rows
            // are reused and would otherwise keep an earlier entry's state.
            if (data.getStartTimeHM().isEmpty()) {
                setVisible(R.id.tv_live_time, false)
            } else {
                setVisible(R.id.tv_live_time, true)
                setText(R.id.tv_live_time, data.getStartTimeHM())
            }

            ///-----已经预约      立即预约
            setEnabled(R.id.tv_subscribe, !data.hasSubscribe)
            // When hasSubscribe is true, the button is disabled and shows the success label, so a
            // subscribed entry cannot be tapped again.
            setText(R.id.tv_subscribe, if (data.hasSubscribe) "预约成功" else "立即预约")
            setText(R.id.tv_speaker, data.speakerDic)
            val imageView = getView<ImageView>(R.id.iv_cover)
            // Passes 3 as the corner value along with the cover URL and the list placeholder
            // resource.
            ImageLoader.displayCornerImage(
                context,
                data.cover,
                3,
                imageView,
                R.mipmap.live_list_place_holder
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.live_forecast_item, parent, false)
        return BaseViewHolder(view)
    }

}
