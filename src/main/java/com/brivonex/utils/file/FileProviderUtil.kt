package com.brivonex.utils.file

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.brivonex.utils.singleton.BaseSingleton
import java.io.File

/**
 * Shares the app's files with other apps (camera, gallery) through its FileProvider
 * (authority "<package>.fileprovider"), and turns content URIs back into file paths.
 */
class FileProviderUtil private constructor() {

    companion object : BaseSingleton<FileProviderUtil>() {
        override fun creator(): FileProviderUtil = FileProviderUtil()
    }

    fun getFileProviderAuthority(context: Context): String = context.packageName + ".fileprovider"

    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, getFileProviderAuthority(context), file)

    /** The file path of a file:// or content:// URI; null when it cannot be found. */
    fun getFilePathByUri(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
        var cursor: Cursor? = null
        return try {
            cursor = context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0) cursor.getString(index) else null
            } else null
        } catch (e: Exception) {
            null
        } finally {
            cursor?.close()
        }
    }
}
