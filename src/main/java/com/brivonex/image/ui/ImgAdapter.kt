/*
 * Binds UploadData items into rows of a quick adapter. Each row gets an optional size and corner
 * radius in dp, then either a drawable resource or an image loaded from a URL, and a delete icon
 * shown or hidden by showDelete. showBigImg decides, for an item, whether to preview its URL in
 * CheckImgPop or, for a resource-only item, to open the image picker through pickImage.
 */
package com.brivonex.image.ui

import android.Manifest
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.siyamed.shapeimageview.RoundedImageView
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.R
import com.brivonex.image.data.UploadData
import com.brivonex.image.loader.displayImage
import com.brivonex.image.picture.PicturePick
import com.brivonex.utils.os.DensityUtil

class ImgAdapter(layoutRes: Int, listData: MutableList<UploadData>) :
        BaseQuickAdapter<UploadData, BaseViewHolder>(layoutRes, listData) {
    var mPermissionsRWC: ArrayList<String> = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    )

    override fun convert(holder: BaseViewHolder, item: UploadData) {
        val ivImage = holder.getView<RoundedImageView>(R.id.iv_img)
        val ivDelete = holder.getView<ImageView>(R.id.iv_close)

        // The size is applied only when both width and height are non-null and above zero, and the
        // dp values are converted to pixels; otherwise the layout's own size stays.
        item.imgWith?.let { width ->
            item.imgHeight?.let { height ->
                if (width > 0 && height > 0) {
                    ivImage.layoutParams = LinearLayout.LayoutParams(DensityUtil.dip2px(context, width), DensityUtil.dip2px(context, height))
                }
            }
        }

        item.imgCorner?.let {
            if (it > 0) {
                ivImage.setRadius(DensityUtil.dip2px(context, it))
            }
        }

        val imgUrl = item.url
        // A resource id takes precedence over any URL. The URL is loaded only when no resource id
        // is set and the URL is non-empty.
        if (item.imgResId != null || imgUrl == null || imgUrl.isEmpty()) {
            // 加载资源图片
            item.imgResId?.let {
                ivImage.setImageResource(it)
            }
        } else {
            ivImage.displayImage(imgUrl)
        }
        if (item.showDelete) {
            ivDelete.visible()
        } else {
            ivDelete.gone()
        }
    }

    fun showBigImg(activity: FragmentActivity, entity: UploadData, needPickImg: Boolean = false) {
        val url = entity.url
        // Previewing requires a non-empty URL and no resource id. Otherwise the picker opens only
        // when needPickImg is true and the item has a resource id but no URL.
        if (url == null || url.isEmpty() || entity.imgResId != null) {
            if (needPickImg) {
                if (entity.url.isNullOrEmpty()) {
                    if (entity.imgResId != null) {
                        pickImage(activity)
                    }
                }
            }
        } else {
            val imgs = arrayListOf<String>()
            imgs.add(url)
            CheckImgPop(activity, imgs, 0).showPopupWindow()
        }
    }

    fun pickImage(activity: FragmentActivity) {
        val requestPermissionAndExecuteTask = PicturePick.get()
        requestPermissionAndExecuteTask.toSelectImage(activity, true, 1, false)
    }
}
