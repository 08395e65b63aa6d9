/*
 * Binds each UploadData entry to the item's ImageView. A non-empty url is loaded with displayImage
 * and takes priority; otherwise the local resource, such as the add-photo placeholder, is shown.
 */
package com.brivonex.mine.ui.feedback

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.data.UploadData
import com.brivonex.image.loader.displayImage
import com.brivonex.mine.R

class ImageAdapter(layoutResId: Int, data: MutableList<UploadData>?) :
    BaseQuickAdapter<UploadData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: UploadData) {
        val ivImage = holder.getView<ImageView>(R.id.iv_img)
        if (!item.url.isNullOrEmpty()) {
            ivImage.displayImage(item.url)
        } else if (item.imgResId != null) {
            ivImage.setImageResource(item.imgResId!!)
        }
    }
}
