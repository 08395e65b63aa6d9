/*
 * Receives a bitmap loaded for an image URL and may shrink it. It then hands the result to the
 * activity's SaveAsyncTask, which saves it under a name taken from the URL. A failed load only
 * shows a toast.
 */
package com.brivonex.web.ui

import android.graphics.Bitmap
import android.view.View
import com.brivonex.doctor.sdk.image.IAskImageDownloadListener
import com.brivonex.toast.comm.ToastUtils

internal class CommWebViewActivityDownloadImgListener(
    private val needResetWH: Boolean?, // 是否需要压缩图片
    private val activity: CommWebViewActivity
) :
    IAskImageDownloadListener<Bitmap> {
    override fun onResourceReady(imageUrl: String?, bitmap: Bitmap, imageView: View?) {
        // True forces a fixed 150x150 bitmap whatever the aspect ratio; false or null gives a
        // scaled copy at the original width and height.
        val bitmapSave: Bitmap? = if (needResetWH == true) {
            Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        } else {
            Bitmap.createScaledBitmap(
                bitmap,
                bitmap.width, bitmap.height, true
            )
        }
        // The name is the last path segment plus .jpg, e.g. .../img/photo123 gives photo123.jpg; a
        // null imageUrl makes the !! throw a NullPointerException.
        val strings: List<String> = imageUrl?.split("/")!!
        activity.SaveAsyncTask(strings.last() + ".jpg").execute(bitmapSave)
    }

    override fun onLoadingFailed(imageUrl: String?, view: View?) {
        ToastUtils.show("图片获取失败")
    }
}
