/*
 * Feeds a carousel of LiveBannerData pages through the youth banner library. onCreateHolder
 * inflates one image-title-indicator layout per page, and onBindView fills it according to the
 * item's type. Type 1 takes its cover and title from the nested live and shows the status badge;
 * type 2 takes them from the nested banner and hides the badge.
 */
package com.brivonex.live.ui.livelist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivonex.image.loader.ImageLoader
import com.brivonex.live.R
import com.brivonex.live.data.LiveBannerData
import com.youth.banner.adapter.BannerAdapter

class LiveBannerAdapter(var context: Context, var list: List<LiveBannerData>) :
    BannerAdapter<LiveBannerData, LiveBannerAdapter.BannerViewHolder>(list) {

    /**
     * Looks up the four views once per holder, so binding does not search the view tree again.
     */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.iv_image)
        var liveStatus: TextView = itemView.findViewById(R.id.tv_banner_status)
        var title: TextView = itemView.findViewById(R.id.tv_banner_title)
        var numIndicator: TextView = itemView.findViewById(R.id.tv_banner_indicator)
    }

    override fun onCreateHolder(group: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(group?.context).inflate(
            R.layout.live_banner_image_title_num,
            group,
            false
        )
        return BannerViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindView(
        holder: BannerViewHolder,
        data: LiveBannerData,
        position: Int,
        size: Int
    ) {
        // Any type other than 1 or 2 leaves the image, title and badge as the reused holder last
        // had them, and updates only the indicator.
        when (data.type) {
            1 -> {
                ImageLoader.displayImage(
                    context,
                    data.live?.cover,
                    holder.imageView,
                    R.mipmap.live_banner_place_holder
                )
                holder.title.text = data.live?.getWatchNumAndTitle()
                holder.liveStatus.visibility = View.VISIBLE
            }
            2 -> {
                ImageLoader.displayImage(
                    context,
                    data.banner?.cover,
                    holder.imageView,
                    R.mipmap.live_banner_place_holder
                )
                holder.title.text = data.banner?.title
                holder.liveStatus.visibility = View.GONE
            }
        }
        // position is zero-based, so the first of five pages reads "1/5".
        holder.numIndicator.text = "${position + 1}/${size}"
    }
}
