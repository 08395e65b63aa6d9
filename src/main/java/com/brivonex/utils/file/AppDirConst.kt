package com.brivonex.utils.file

import com.brivonex.service.app.AppConfig
import com.brivonex.utils.singleton.BaseSingleton
import java.io.File

/**
 * The app's folders, each ending with a separator so callers append file names:
 * externalDir, the app's external files folder (internal files when there is none), and
 * imageDir under it for saved and cropped pictures (made on first use).
 */
class AppDirConst private constructor() {

    companion object : BaseSingleton<AppDirConst>() {
        override fun creator(): AppDirConst = AppDirConst()
    }

    /** The app's external files folder (internal files when there is none), with a trailing separator. */
    fun getExternalDir(): String {
        val context = AppConfig.application
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        return dir.absolutePath + File.separator
    }

    /** The picture folder under externalDir (made on first use), with a trailing separator. */
    fun getImageDir(): String {
        val dir = File(getExternalDir() + "image")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    /** The same folders in property form, as Kotlin callers read them. */
    val externalDir: String
        @JvmName("externalDirPath") get() = getExternalDir()

    val imageDir: String
        @JvmName("imageDirPath") get() = getImageDir()
}
