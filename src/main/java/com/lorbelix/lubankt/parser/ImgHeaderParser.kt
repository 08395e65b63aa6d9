package com.lorbelix.lubankt.parser

import java.io.IOException
import java.io.InputStream

/**
 * Reads an image's header: its type and its EXIF orientation (-1 when unknown).
 */
interface ImgHeaderParser {
    @Throws(IOException::class)
    fun getType(input: InputStream): ImageType

    @Throws(IOException::class)
    fun getOrientation(input: InputStream): Int
}
