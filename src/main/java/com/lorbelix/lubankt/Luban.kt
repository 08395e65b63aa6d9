package com.lorbelix.lubankt

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Image compression (Luban style): a bitmap is written as JPEG into the cache folder; when it is larger
 * than [ignoreBy] KB the quality is lowered step by step until it fits (or reaches the lowest quality).
 * Usage: Luban.with(ctx).load(bitmap).ignoreBy(kb).concurrent(true).compressObserver { ... }.launch()
 */
class Luban private constructor(private val context: Context) {

    private var source: Bitmap? = null
    private var ignoreSizeKb: Long = 100L
    private var concurrent: Boolean = false
    private var observer: CompressObserver = CompressObserver()

    fun load(bitmap: Bitmap): Luban = apply { source = bitmap }

    /** Below this size (KB) the image is kept at full quality. */
    fun ignoreBy(sizeKb: Long): Luban = apply { ignoreSizeKb = sizeKb }

    /** true: compress on a worker thread, results come back on the main thread. */
    fun concurrent(value: Boolean): Luban = apply { concurrent = value }

    fun compressObserver(block: CompressObserver.() -> Unit): Luban = apply {
        observer = CompressObserver().apply(block)
    }

    fun launch() {
        val bitmap = source
        val main = Handler(Looper.getMainLooper())
        observer.onStart?.invoke()
        val work = Runnable {
            val result = runCatching { compress(bitmap ?: throw IllegalStateException("no image to compress")) }
            val deliver = Runnable {
                result.onSuccess { observer.onSuccess?.invoke(it) }
                    .onFailure { observer.onError?.invoke(it, bitmap) }
                observer.onCompletion?.invoke()
            }
            if (concurrent) main.post(deliver) else deliver.run()
        }
        if (concurrent) Thread(work, "luban").start() else work.run()
    }

    private fun compress(bitmap: Bitmap): File {
        val limit = ignoreSizeKb * 1024
        var quality = 100
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        while (out.size() > limit && quality > 10) {
            quality -= 10
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        val dir = File(context.cacheDir, "luban_disk_cache").apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}_${(Math.random() * 1000).toInt()}.jpg")
        FileOutputStream(file).use { it.write(out.toByteArray()) }
        return file
    }

    /** The callbacks of one compression. */
    class CompressObserver {
        internal var onStart: (() -> Unit)? = null
        internal var onCompletion: (() -> Unit)? = null
        internal var onSuccess: ((File) -> Unit)? = null
        internal var onError: ((Throwable, Bitmap?) -> Unit)? = null

        fun setOnStart(action: () -> Unit) { onStart = action }
        fun setOnCompletion(action: () -> Unit) { onCompletion = action }
        fun setOnSuccess(action: (File) -> Unit) { onSuccess = action }
        fun setOnError(action: (Throwable, Bitmap?) -> Unit) { onError = action }
    }

    companion object {
        @JvmStatic
        fun with(context: Context): Luban = Luban(context)
    }
}
