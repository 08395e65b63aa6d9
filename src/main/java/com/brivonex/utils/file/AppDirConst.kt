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

    val externalDir: String
        get() {
            val context = AppConfig.application
            val dir = context.getExternalFilesDir(null) ?: context.filesDir
            return dir.absolutePath + File.separator
        }

    val imageDir: String
        get() {
            val dir = File(externalDir + "image")
            if (!dir.exists()) dir.mkdirs()
            return dir.absolutePath + File.separator
        }
}
