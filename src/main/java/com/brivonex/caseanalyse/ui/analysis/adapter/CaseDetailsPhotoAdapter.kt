/*
 * Binds each image string of the list into one row, in one of two modes chosen by
 * isArticleDetailsAdapter. In article mode the mosaic controls are hidden and "rm" items show a
 * fixed lock image. Otherwise every item's image is loaded, and the toggle button and label
 * reflect whether the item carries the "rm" prefix.
 */
package com.brivonex.caseanalyse.ui.analysis.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.caseanalyse.R
import com.brivonex.image.loader.displayImage

class CaseDetailsPhotoAdapter(
    layoutResId: Int,
    data: ArrayList<String>?
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    /**
     * Read on every bind, so it should be set before rows bind; rows already shown only change
     * when they are bound again.
     */
    var isArticleDetailsAdapter = false
    override fun convert(holder: BaseViewHolder, item: String) {
        val ivLook = holder.getView<ImageView>(R.id.iv_look)
        val tvMosaicImage = holder.getView<TextView>(R.id.tv_mosaic_image)
        val ivMosaicBtn = holder.getView<ImageView>(R.id.iv_mosaic_btn)
        if (isArticleDetailsAdapter) {
            ivMosaicBtn.visibility = View.GONE
            tvMosaicImage.visibility = View.GONE
            // Images prefixed with "rm" are hidden and shown as locked
            if (item.startsWith("rm")) {
                ivLook.displayImage(R.mipmap.case_image_locking)
            } else {
                ivLook.displayImage(item)
            }
        } else {
            ivLook.displayImage(item)
            ivMosaicBtn.visibility = View.VISIBLE
            // In this mode the image still loads from the full string, prefix included. Only the
            // label and the toggle icon depend on the prefix: the label is visible with the look
            // icon for "rm" items, and hidden with the hide icon otherwise.
            if (item.startsWith("rm")) {
                tvMosaicImage.visibility = View.VISIBLE
                ivMosaicBtn.setImageResource(R.mipmap.case_look)
            } else {
                tvMosaicImage.visibility = View.GONE
                ivMosaicBtn.setImageResource(R.mipmap.case_hide)
            }
        }
    }
}
