package com.brivonex.utils.screen

import android.content.Context
import android.net.Uri
import com.brivonex.utils.file.FileProviderUtil
import com.brivonex.utils.os.DensityUtil

/** Screen size and dp helpers, and the FileProvider facts the photo pickers need. */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = DensityUtil.getScreenWidth(context)

    @JvmStatic
    fun dp2px(context: Context, dpValue: Int): Int = DensityUtil.dp2px(context, dpValue)

    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int = DensityUtil.dp2px(context, dpValue)

    /** The app's FileProvider authority. */
    @JvmStatic
    fun getAuthority(context: Context): String = FileProviderUtil.get().getFileProviderAuthority(context)

    /** The file path behind a file:// or content:// URI, or null. */
    @JvmStatic
    fun getRealPath(context: Context, uri: Uri?): String? = FileProviderUtil.get().getFilePathByUri(context, uri)
}
