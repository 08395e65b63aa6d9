package com.brivonex.image.utils

/**
 * Told the path of the compressed image (or of the original saved as-is when compression failed).
 */
interface CompressedImageListener {
    fun compressedImageSuccess(compressPath: String)
}
