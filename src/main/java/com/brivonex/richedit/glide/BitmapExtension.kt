/*
 * Scales the bitmap to the target width, and sets the height so the aspect ratio is kept, for
 * example 300x200 to 600x400.
 */
package com.brivonex.richedit.glide

import android.graphics.Bitmap

fun Bitmap.upscaleTo(targetWidth: Int): Bitmap {
    val image = Bitmap.createScaledBitmap(
        this, targetWidth,
        Math.rint(this.height.toDouble() / this.width.toDouble() * targetWidth.toDouble()).toInt(), true
    )
    return image
}
