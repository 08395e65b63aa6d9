/*
 * Binds each ShareDialogData into a share-dialog cell, sizing the cell from the screen width and
 * list size before setting the channel name and icon.
 */
package com.brivonex.share.adapter

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.image.loader.displayImage
import com.brivonex.share.R
import com.brivonex.share.data.ShareDialogData
import com.brivonex.utils.os.DensityUtil

import java.util.ArrayList

class ShareDialogAdapter(layoutId: Int, val listData: ArrayList<ShareDialogData>) :
    BaseQuickAdapter<ShareDialogData, BaseViewHolder>(layoutId, listData) {

    override fun convert(helper: BaseViewHolder, item: ShareDialogData) {
        val mRootView = helper.getView<ConstraintLayout>(R.id.cl_root)
        val layoutParams = mRootView.layoutParams
        // Up to five items split the screen evenly, otherwise each cell gets a quarter: at 1080
        // px, 3 items give 360 each and 8 items give 270.
        if (listData.size in 1..5) {
            layoutParams.width = DensityUtil.getScreenWidth(mContext)/listData.size
        }else {
            layoutParams.width = DensityUtil.getScreenWidth(mContext)/4
        }
        mRootView.layoutParams = layoutParams
        helper.setText(R.id.tv_platform, item.channelName)

        val ivImg = helper.getView<ImageView>(R.id.iv_img)
        ivImg.displayImage(item.channelIcon)
    }
}
