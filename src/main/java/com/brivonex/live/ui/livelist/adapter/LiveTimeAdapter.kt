/*
 * Binds a LiveTimeData row into live_forecast_time_item and shows only its liveTime text; as a
 * BaseItemBinder it serves one item type within a multi-type list.
 */
package com.brivonex.live.ui.livelist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.live.R
import com.brivonex.live.data.LiveTimeData

class LiveTimeAdapter : BaseItemBinder<LiveTimeData, BaseViewHolder>() {

    override fun convert(holder: BaseViewHolder, data: LiveTimeData) {
        with(holder) {
            setText(R.id.tv_live_time, data.liveTime)
        }
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.live_forecast_time_item, parent, false)
        return BaseViewHolder(view)
    }

}
