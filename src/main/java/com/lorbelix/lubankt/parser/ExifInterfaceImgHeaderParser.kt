/*
 * Implements ImgHeaderParser by reading only the EXIF orientation tag from a stream, while type
 * detection always reports UNKNOWN.
 */
package com.lorbelix.lubankt.parser

import androidx.exifinterface.media.ExifInterface
import java.io.IOException
import java.io.InputStream

class ExifInterfaceImgHeaderParser : ImgHeaderParser {
    override fun getType(input: InputStream): ImageType {
        return ImageType.UNKNOWN
    }

    @Throws(IOException::class)
    override fun getOrientation(input: InputStream): Int {
        // Any exception, including a read failure, yields -1, and a missing tag yields
        // ORIENTATION_NORMAL.
        val orientation = kotlin.runCatching {
            ExifInterface(input).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        }.getOrDefault(-1)
        // 未定义的方向按未知处理
        return if (orientation != ExifInterface.ORIENTATION_UNDEFINED) orientation else -1
    }
}
