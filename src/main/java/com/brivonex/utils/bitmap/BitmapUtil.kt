package com.brivonex.utils.bitmap

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap helpers: draw a laid-out view into a bitmap, save bitmaps as JPEG files (for upload)
 * or into the gallery, read them back, and shrink them under a byte size.
 */
object BitmapUtil {

    /** The view as drawn now (it must be laid out). */
    @JvmStatic
    fun createBitmapByLayout(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Saves [bitmap] as a JPEG in the app's cache folder (a new name each time) and returns the file. */
    @JvmStatic
    fun saveBitmapFile(bitmap: Bitmap, context: Context): File {
        val file = File(context.cacheDir, "img_" + System.currentTimeMillis() + ".jpg")
        saveBitmap(bitmap, file.absolutePath)
        return file
    }

    @JvmStatic
    fun saveToFile(bitmap: Bitmap, context: Context): File = saveBitmapFile(bitmap, context)

    /** Writes [bitmap] as a JPEG (quality 100) to [path]; false when it cannot be written. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, path: String): Boolean {
        if (bitmap == null) return false
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Saves [bitmap] into the gallery (Pictures); false when the gallery refuses it. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, context: Context): Boolean {
        if (bitmap == null) return false
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        return try {
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return false
            context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: return false
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun getBitmapFromFile(path: String?): Bitmap? {
        if (path.isNullOrEmpty() || !File(path).exists()) return null
        return BitmapFactory.decodeFile(path)
    }

    /** The bitmap as JPEG bytes (quality 100); null gives no bytes. */
    @JvmStatic
    fun bitmap2Bytes(bitmap: Bitmap?): ByteArray {
        if (bitmap == null) return ByteArray(0)
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return out.toByteArray()
    }

    /** Lowers the JPEG quality (down to 10) until the bitmap's bytes fit in [maxSize], and decodes that. */
    @JvmStatic
    fun compressBySize(bitmap: Bitmap?, maxSize: Int): Bitmap? {
        if (bitmap == null) return null
        val out = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        while (out.size() > maxSize && quality > 10) {
            out.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        if (quality == 100) return bitmap
        val bytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
