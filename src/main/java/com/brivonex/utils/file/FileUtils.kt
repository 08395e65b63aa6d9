package com.brivonex.utils.file

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * File helpers: sizes (in a chosen unit or the best-fitting one), deletion, the MD5 of a
 * byte block, and a file's media type by its extension.
 */
object FileUtils {
    const val SIZETYPE_B = 1
    const val SIZETYPE_KB = 2
    const val SIZETYPE_MB = 3
    const val SIZETYPE_GB = 4

    /** The size of a file, or of everything in a folder, in bytes. */
    @JvmStatic
    fun getFileSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { getFileSize(it) } ?: 0L
    }

    /** The size of a file or folder in the unit [sizeType] (B, KB, MB, GB: 1..4), to two decimals. */
    @JvmStatic
    fun getFileOrFilesSize(filePath: String?, sizeType: Int): Double {
        val size = getFileSize(filePath?.let { File(it) })
        val divisor = when (sizeType) {
            SIZETYPE_KB -> 1024.0
            SIZETYPE_MB -> 1024.0 * 1024
            SIZETYPE_GB -> 1024.0 * 1024 * 1024
            else -> 1.0
        }
        return DecimalFormat("#.00", DecimalFormatSymbols(Locale.ROOT)).format(size / divisor).toDouble()
    }

    /** The size of a file or folder in the largest unit that keeps it at least 1, e.g. "1.50MB". */
    @JvmStatic
    fun getAutoFileOrFilesSize(filePath: String?): String {
        val size = getFileSize(filePath?.let { File(it) })
        val df = DecimalFormat("#.00")
        return when {
            size == 0L -> "0B"
            size < 1024 -> df.format(size.toDouble()) + "B"
            size < 1024 * 1024 -> df.format(size / 1024.0) + "KB"
            size < 1024L * 1024 * 1024 -> df.format(size / (1024.0 * 1024)) + "MB"
            else -> df.format(size / (1024.0 * 1024 * 1024)) + "GB"
        }
    }

    /** Deletes a file, or a folder with everything in it; true when nothing is left. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        if (!file.exists()) return true
        return file.deleteRecursively()
    }

    /** True when a file or folder is at [path]. */
    @JvmStatic
    fun exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    @JvmStatic
    fun isFileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile

    /** The MD5 of [bytes] as 32 lower-case hex digits. */
    @JvmStatic
    fun getMD5String(bytes: ByteArray?): String {
        val digest = MessageDigest.getInstance("MD5").digest(bytes ?: ByteArray(0))
        return String.format("%032x", BigInteger(1, digest))
    }

    /** The media type of a file by its extension, e.g. "image/jpeg", "video/mp4"; unknown gives "". */
    @JvmStatic
    fun getMediaTypeType(path: String?): String {
        val ext = path?.substringAfterLast('.', "")?.lowercase(Locale.ROOT) ?: ""
        return when (ext) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            "bmp" -> "image/bmp"
            "heic" -> "image/heic"
            "mp4" -> "video/mp4"
            "3gp" -> "video/3gpp"
            "mov" -> "video/quicktime"
            "avi" -> "video/x-msvideo"
            "mkv" -> "video/x-matroska"
            "mp3" -> "audio/mpeg"
            "aac" -> "audio/aac"
            "amr" -> "audio/amr"
            "wav" -> "audio/wav"
            else -> ""
        }
    }
}
