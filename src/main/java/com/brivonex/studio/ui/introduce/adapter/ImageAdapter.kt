/*
 * Binds each ImageData to a list cell: the delete icon shows only when showDeleteBt is true, and
 * the image comes from a remote URL when one is present, otherwise from a drawable resource.
 */
package com.brivonex.studio.ui.introduce.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.loader.ImageLoader
import com.brivonex.studio.R
import com.brivonex.studio.data.ImageData

class ImageAdapter(layoutRes: Int, listData: ArrayList<ImageData>) :
    BaseQuickAdapter<ImageData, BaseViewHolder>(layoutRes, listData) {
    override fun convert(holder: BaseViewHolder, item: ImageData) {
        val ivImg: ImageView = holder.getView(R.id.iv_img)
        val ivDelete: ImageView = holder.getView(R.id.iv_delete)
        if (item.showDeleteBt) ivDelete.visible() else ivDelete.gone()
        // Null and empty URLs both fall back to imgResId; a non-empty URL is drawn with a corner
        // radius argument of 10.
        if (!item.imgUrl.isNullOrEmpty()) ImageLoader.displayCornerImage(
            context,
            item.imgUrl,
            10,
            ivImg
        ) else {
            item.imgResId?.let {
                ivImg.setImageResource(it)
            }
        }
    }
}
