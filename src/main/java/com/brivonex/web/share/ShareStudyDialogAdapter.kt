/*
 * Binds each share-platform item to a cell that shows its name and icon. It resizes every cell so
 * the items split the screen width equally. The width is worked out again on each bind from the
 * current list size.
 */
package com.brivonex.web.share

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.ImageLoader
import com.brivonex.utils.os.DensityUtil
import com.brivonex.web.R
import com.brivonex.wechat_export.data.ShareDialogData

class ShareStudyDialogAdapter(layoutResId: Int, val listData: ArrayList<ShareDialogData>) : BaseQuickAdapter<ShareDialogData, BaseViewHolder>(layoutResId, listData) {

    override fun convert(holder: BaseViewHolder, item: ShareDialogData) {
        val cl = holder.getView<ConstraintLayout>(R.id.cl_root)
        val layoutParam = cl.layoutParams
        //直接调整控件的宽度即可
        if (listData.size > 0) {
            // Integer division. For example, a 1080-pixel screen with 4 items gives 270 per cell,
            // and with 7 items gives 154, leaving 2 pixels unused.
            layoutParam.width = DensityUtil.getScreenWidth(context) / listData.size
        } else {
            // The fixed divisor of 4 avoids dividing by zero when the list is empty.
            layoutParam.width = DensityUtil.getScreenWidth(context) / 4
        }
        cl.layoutParams = layoutParam
        holder.setText(R.id.tv_platform, item.sharePlatformName)
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        // The item's icon is loaded into the image view through ImageLoader, using the adapter's
        // context.
        ImageLoader.displayImage(context, item.sharePlatformIcon, ivImg)
    }
}
