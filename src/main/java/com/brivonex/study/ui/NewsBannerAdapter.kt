/*
 * Binds each NewsConfigData banner into the banner library's image holder.
 */
package com.brivonex.study.ui

import android.widget.ImageView
import com.brivonex.image.loader.displayImage
import com.brivonex.study.R
import com.brivonex.study.data.NewsConfigData
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class NewsBannerAdapter(mDatas: List<NewsConfigData>) : BannerImageAdapter<NewsConfigData>(mDatas) {
    override fun onBindView(holder: BannerImageHolder?, data: NewsConfigData?, position: Int, size: Int) {
        // A null holder or image view skips the bind. A null data still calls displayImage, with a
        // null image.
        holder?.imageView?.apply {
            // FIT_XY stretches the image to the view and ignores its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
            displayImage(data?.image, R.mipmap.commres_holder_banner)
        }
    }
}
