/*
 * Lays out share-platform entries so that each cell takes an even share of the screen width. It
 * then fills each cell with the platform name and loads the platform icon into the image view.
 */
package com.brivonex.live.ui.share

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.ImageLoader
import com.brivonex.live.R
import com.brivonex.utils.os.DensityUtil
import com.brivonex.wechat_export.data.ShareDialogData

/**
 * dialog adapter
 */
class ShareDialogAdapter(layoutRes: Int, @JvmField val listData: ArrayList<ShareDialogData>) :
    BaseQuickAdapter<ShareDialogData, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: ShareDialogData) {
        val rootView: View = holder.getView<ConstraintLayout>(R.id.cl_root)
        val layoutParams = rootView.layoutParams

        // The width is recomputed on every bind from the current list size. For example, a
        // 1080-pixel screen with 3 platforms gives 360-pixel cells.
        if (listData.size > 0) {
            layoutParams.width = DensityUtil.getScreenWidth(context) / listData.size
        } else {
            // Using a quarter of the width when the list is empty avoids dividing by zero.
            layoutParams.width = DensityUtil.getScreenWidth(context) / 4
        }

        // Reassigning the params makes the view apply the new width.
        rootView.layoutParams = layoutParams

        holder.setText(R.id.tv_platform, item.sharePlatformName)
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        ImageLoader.displayImage(context, item.sharePlatformIcon, ivImg)
    }
}
