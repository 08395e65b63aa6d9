/*
 * Puts image files into the system gallery in two ways: insertImageToMedia copies the file into
 * MediaStore with fileName as its title, and sendUpdateImageBroadcast asks the media scanner to
 * index the file where it lies.
 */
package com.brivonex.utils.os

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.brivonex.utils.singleton.BaseSingleton
import java.io.File
import java.io.FileNotFoundException

class MediaImageUtil private constructor() {

    @Throws(FileNotFoundException::class)
    fun insertImageToMedia(contentResolver: ContentResolver, file: File, fileName: String, description: String? = null) {
        // Throws FileNotFoundException when the path cannot be opened; description may be null.
        MediaStore.Images.Media.insertImage(contentResolver, file.absolutePath, fileName, description)
    }

    //图库更新图片，适配Android10以下
    fun sendUpdateImageBroadcast(context: Context, file: File) {
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
    }

    companion object: BaseSingleton<MediaImageUtil>() {
        override fun creator(): MediaImageUtil {
            return MediaImageUtil()
        }
    }
}
