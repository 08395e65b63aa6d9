package com.brivonex

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** Bitmap to bytes for share thumbnails (WeChat, Weibo). */
object ByteUtil {

    /** JPEG bytes of the bitmap; the bitmap is recycled afterwards when needRecycle is true. */
    @JvmStatic
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        output.close()
        return result
    }
}
