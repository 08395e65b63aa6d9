/*
 * Gives the image viewer's pager one page per url, each page a single ImageView that Glide fills.
 */
package com.brivonex.commlib.ui.photoview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.commlib.R
import com.bumptech.glide.Glide

/**
 * One zoomable page per image url for WatchImageActivity's ViewPager2.
 */
class WatchImageAdapter(private val imgList: List<String>) :
    RecyclerView.Adapter<WatchImageAdapter.ImageHolder>() {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.commlib_watch_img_item, parent, false) as ImageView
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // Loading into a reused holder replaces its earlier request, so a recycled page does not
        // keep showing the old image.
        Glide.with(holder.imageView).load(imgList[position]).into(holder.imageView)
    }

    /**
     * One page per url; an empty list gives no pages.
     */
    override fun getItemCount(): Int = imgList.size
}
