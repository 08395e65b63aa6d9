/*
 * Prepares image files for upload. It checks their size and type, shrinks them with a decode
 * sample size based on the larger screen dimension, rotates them upright from their EXIF
 * orientation and saves them as JPEG in the image directory from AppDirConst.
 * resizeBitmapFile(context, ...) is the main entry: maxFile and imageFileValid come first, then
 * picNewFile, which calls compressBitmap (a bounds pass, then a sampled RGB_565 decode). A second
 * route fits a file into a box by width and writes it with saveBitmap, and luBanCompressedImage
 * hands a bitmap to Luban and reports a path to a listener. Instances come only from the
 * companion's creator.
 */
package com.brivonex.image.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface

import com.elvishew.xlog.XLog
import com.lorbelix.lubankt.Luban
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.bitmap.BitmapUtil
import com.brivonex.utils.file.AppDirConst
import com.brivonex.utils.file.FileUtils
import com.brivonex.utils.os.DensityUtil
import com.brivonex.utils.singleton.BaseSingleton

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 图片的处理的工具箱.
 */
class ImageUtil private constructor() {

    /**
     * 按屏幕尺寸与图片尺寸的比例缩小图片，返回处理后的文件路径.
     */
    fun picNewFile(context: Context, imageFile: File): String {
        // Only the bounds are read here, so outWidth and outHeight give the full image size
        // without loading any pixels.
        val sizeOption: BitmapFactory.Options = getBitmapOptions(imageFile.path)

        val metric = DensityUtil

        // The larger screen side is compared with the larger image side, so the result does not
        // depend on orientation.
        val matchScreenSize = metric.getScreenWidth(context).coerceAtLeast(
            metric.getScreenHeight(context)
        )

        val matchImageSize = sizeOption.outWidth.coerceAtLeast(sizeOption.outHeight)

        // The factor is the integer quotient of image side over screen side. With a 2340 px screen
        // and a 6000 px image it is 2, so a 6000x4500 file is asked for at 3000x2250. A 4000 px
        // image gives 1, and any image no larger than the screen also gives 1.
        val inSampleSize = if (matchScreenSize <= matchImageSize) {
            matchScreenSize.coerceAtLeast(
                matchImageSize
            ) / matchScreenSize.coerceAtMost(matchImageSize)
        } else 1

        val imageFileName = imageFile.absolutePath
        return compressBitmap(
            imageFileName, CompressFormat.JPEG,
            sizeOption.outWidth / inSampleSize,
            sizeOption.outHeight / inSampleSize,
            false
        )


    }

    /**
     * Compresses a bitmap contained in the given source file, and saves it into the image
     * directory under the source file's name, rotated according to its EXIF orientation.
     *
     * @param srcPath The source file where the bitmap is contained.
     * @param format The compression format for the new file, or null to write nothing.
     * @param reqWidth The requested bitmap width.
     * @param reqHeight The requested bitmap height.
     * @param deleteSource Whether the source file should be deleted after the new file has been
     * created.
     * @return The path where the compressed bitmap is stored, or the source path if compression
     * failed.
     */
    fun compressBitmap(
        srcPath: String,
        format: CompressFormat?,
        reqWidth: Int,
        reqHeight: Int,
        deleteSource: Boolean
    ): String {

        // The source is decoded before the destination is cleared, so the pixels are already in
        // memory even if the destination path names the source file.
        val bitmap = compressBitmap(srcPath, reqWidth, reqHeight)

        val src = File(srcPath)

        // JPEG/WebP quality on the 0–100 scale.
        val rate = 80

        val destName = AppDirConst.get().getImageDir() + src.name

        XLog.e("准备缓存路径=$destName")
        XLog.e("原文件路径=$srcPath")

        // Removes any earlier file with the same name, so the new output replaces it instead of
        // adding to it.
        clearCropFile(destName)

        val degrees = getDegrees(srcPath)

        try {
            if (bitmap != null) {
                var temp = bitmap
                // getDegrees returns only 0, 90, 180 or 270. A 90 or 270 rotation swaps the output
                // width and height.
                if (degrees != 0) {
                    temp = rotateBitmap(bitmap, degrees)
                }

                val dest = File(destName)
                // Opening the stream creates the file. With a null format it stays empty, but
                // destName is still returned.
                val out = FileOutputStream(dest)
                format?.let {
                    temp.compress(it, rate, out)
                }
                out.close()
                // The source is deleted only after the new file has been written and closed.
                if (deleteSource) {
                    XLog.e("删除原文件")
                    FileUtils.deleteFile(srcPath)
                }
                return destName
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When decoding or writing failed, the source path is returned instead.
        return srcPath
    }

    /**
     * Shrinking is turned on by default. It can still be skipped for small files.
     */
    fun resizeBitmapFile(context: Context, imageFile: File): File? {
        return resizeBitmapFile(context, true, imageFile)
    }

    /**
     * 调整图片大小.
     */
    @Suppress("ReturnCount")
    fun resizeBitmapFile(context: Context, isCompressBitmapFile: Boolean, imageFile: File): File? {
        var absoluteFile = imageFile
        var compress = isCompressBitmapFile

        // Checks run in this order: size limit, then decodable type. Each failure shows a toast
        // and returns null before any file is written.
        if (maxFile(absoluteFile.absolutePath)) {
            ToastUtils.show("图片大小不能超过8MB")

            return null
        }
        val mediaTypeType = FileUtils.getMediaTypeType(absoluteFile.absolutePath)

        XLog.tag(TAG).e("类型:$mediaTypeType")

        val imageFileType = absoluteFile.absolutePath.let { imageFileValid(it) }

        if (!imageFileType) {
            ToastUtils.show("不支持上传该类型图片")
            return null
        }

        XLog.d("准备要上传图片大小："
                + FileUtils.getAutoFileOrFilesSize(absoluteFile.absolutePath))
        try {
            // A size below 2048, as returned by FileUtils.getFileSize, turns shrinking off. If the
            // size lookup throws, the caller's choice stands.
            if (FileUtils.getFileSize(absoluteFile) < 2048) {
                // 文件较小时不做缩小处理
                compress = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // When shrinking runs, the result is a file in the image directory, or the original path
        // if decoding failed. Otherwise the input file is returned as it is.
        val newFile = absoluteFile.let {
            if (compress) {
                picNewFile(
                    context,
                    it
                ).let {
                    File(it)
                }
            } else {
                absoluteFile
            }
        }

        absoluteFile = newFile

        val autoFileOrFilesSize = FileUtils.getAutoFileOrFilesSize(
            absoluteFile.absolutePath
        )

        XLog.d((if (compress) "处理之后实际要上传图片大小：" else "没有处理图片大小：")
                + autoFileOrFilesSize)

        return absoluteFile
    }

    /**
     * 根据图片路径获取图片的角度
     *
     * @param filepath 图片绝对路径
     * @return degree旋转的角度
     */
    fun getDegrees(filepath: String?): Int {
        var degree = 0
        // Null or empty paths, unreadable EXIF data (IOException) and any orientation other than
        // the three plain rotations all give 0, so flipped orientations are not rotated.
        if (filepath.isNullOrEmpty()) return degree

        val exif: ExifInterface?
        try {
            exif = ExifInterface(filepath)
            val orientation =
                exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        return degree
    }

    /**
     * 根据角度旋转图片
     */
    fun rotateBitmap(bitmap: Bitmap, degress: Int): Bitmap {
        val m: Matrix = Matrix()
        m.postRotate(degress.toFloat())
        // Filtering is on for smoother results. The input bitmap is left as it is and a new one is
        // returned.
        return Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height,
            m, true
        )
    }

    /**
     * Compresses a bitmap by the given scales.
     *
     * @param srcFile The source file.
     * @param reqWidth The requested width.
     * @param reqHeight The requested height.
     * @return A bitmap which is compressed.
     */
    @Suppress("MagicNumber")
    fun compressBitmap(srcFile: String?, reqWidth: Int, reqHeight: Int): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions

        val options = BitmapFactory.Options().apply {
            // In bounds mode decodeFile returns no bitmap. It only fills outWidth, outHeight and
            // outMimeType.
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeFile(srcFile, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        options.inPreferredConfig = Bitmap.Config.RGB_565
        options.inJustDecodeBounds = false
        // RGB_565 uses 2 bytes per pixel and has no alpha, which halves memory compared with
        // ARGB_8888. Returns null if the file cannot be decoded.
        val ccb = BitmapFactory.decodeFile(srcFile, options)

        return ccb
    }

    /**
     * Bounds-only decode. For an unreadable path, outWidth and outHeight stay at their default
     * values.
     */
    fun getBitmapOptions(path: String?): BitmapFactory.Options {
        val sizeOption: BitmapFactory.Options = BitmapFactory.Options()
        sizeOption.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, sizeOption)
        return sizeOption
    }

    @Suppress("MagicNumber")
    fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth

        var inSampleSize = 1

        // A zero requested side leaves the factor at 1. For 4000x3000 asked as 1000x1000, the
        // rounded ratios are 3 (height) and 4 (width), and the smaller one, 3, is used so that
        // neither side drops below its request.
        if (reqWidth != 0 && reqHeight != 0) {
            if (height > reqHeight || width > reqWidth) {
                val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
                val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()

                inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
            }
        }

        return inSampleSize
    }


    /**
     * 重构bitmap文件大小.
     */
    fun resizeBitmapFile(
        bitmapFile: File?,
        width: Int,
        height: Int,
        filePath: String?
    ): File? {
        val localFile = File(filePath)
        val newBitmap = resizeBitmap(bitmapFile, width, height)
        // The file is written even when newBitmap is null. The return check below tells the two
        // cases apart.
        saveBitmap(filePath, newBitmap)
        // Null when the bitmap could not be resized or nothing was written.
        return if (newBitmap != null && localFile.length() > 0) localFile else null
    }

    /**
     * An existing file is overwritten. Any failure is caught and printed, so the caller sees only
     * the file length.
     */
    fun saveBitmap(outFilePath: String?, newBitmap: Bitmap?) {
        val outputFile = File(outFilePath)
        var fos: FileOutputStream? = null
        try {
            if (!outputFile.exists()) {
                outputFile.createNewFile()
            }
            fos = FileOutputStream(outputFile)
            // Written at full JPEG quality. A null bitmap throws here and is caught below, which
            // leaves an empty file.
            newBitmap!!.compress(CompressFormat.JPEG, 100, fos)

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 重构Bitmap位图大小.
     */
    fun resizeBitmap(bitmapFile: File?, width: Int, height: Int): Bitmap? {
        var newBitmap: Bitmap? = null
        try {
            var bitmap: Bitmap?
            val fe = FileInputStream(bitmapFile)
            val size: BitmapFactory.Options = BitmapFactory.Options()
            size.inJustDecodeBounds = true
            BitmapFactory.decodeStream(fe, null, size)
            fe.close()
            val w = size.outWidth
            val h = size.outHeight

            val f = FileInputStream(bitmapFile)
            val o: BitmapFactory.Options = BitmapFactory.Options()
            // Integer division, so an image smaller than the target gives 0, which BitmapFactory
            // treats as 1. A width or height of 0 throws, and the catch below makes the method
            // return null.
            o.inSampleSize = max(w / width, h / height)
            bitmap = BitmapFactory.decodeStream(f, null, o)
            f.close()

            if (bitmap != null) {
                val m: Matrix = Matrix()
                val scaleFactors = FloatArray(9)
                // 目标区域宽高都取 width
                m.setRectToRect(
                    RectF(
                        0f,
                        0f,
                        bitmap.width.toFloat(),
                        bitmap.height.toFloat()
                    ), RectF(0f, 0f, width.toFloat(), width.toFloat()),
                    Matrix.ScaleToFit.CENTER
                )
                // The target box is width by width and CENTER keeps the aspect ratio, so both
                // scales are the same value. A 4000x3000 file sized to 1000 decodes at sample 4 to
                // 1000x750, and the scale is min(1000/1000, 1000/750) = 1.0, giving 1000x750.
                m.getValues(scaleFactors)
                val scaleX = scaleFactors[Matrix.MSCALE_X]
                val scaleY = scaleFactors[Matrix.MSCALE_Y]
                newBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * scaleX).toInt(),
                    (bitmap.height * scaleY).toInt(),
                    true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return newBitmap
    }

    /**
     * 清除裁剪imageView 创建的cache文件
     */
    fun clearCropFile(path: String): Boolean {
        // Returns true only when the file existed and was deleted. Empty or missing paths return
        // false.
        if (TextUtils.isEmpty(path)) return false
        val file = File(path)

        XLog.tag(TAG).d("删除文件路径$path")

        return if (file.exists()) {
            val result = file.delete()
            if (result) {
                XLog.e("Cached crop file cleared.")
            } else {
                XLog.e("Failed to clear cached crop file.")
            }
            result
        } else {
            // No file to clear.
            XLog.e("Trying to clear cached crop file but it does not exist.")
            false
        }
    }

    /**
     * 使用 Luban 压缩图片，压缩失败时保存原图，并回调文件路径.
     */
    fun luBanCompressedImage(
        context: AppCompatActivity,
        bitmap: Bitmap,
        listener: CompressedImageListener
    ) {
        // The listener receives a path on both routes: the Luban output on success, or the
        // original bitmap saved through BitmapUtil on error.
        Luban.with(context)
            .load(bitmap)
            .ignoreBy(500L)
            .concurrent(true)
            .compressObserver {
                setOnStart {
                }
                setOnCompletion {
                }
                // The size lookup's result is not used. Only the path is passed on.
                setOnSuccess { pathFile ->
                    run {
                        FileUtils.getFileOrFilesSize(pathFile.path, 2)

                        val iv_avatar = pathFile.path

                        listener.compressedImageSuccess(iv_avatar)
                    }
                }
                setOnError { _, _ ->
                    run {
                        // 压缩失败时保存原图
                        val farFile = BitmapUtil.saveBitmapFile(bitmap, context)

                        FileUtils.getFileOrFilesSize(farFile.path, 2)

                        val iv_avatar = farFile.path

                        listener.compressedImageSuccess(iv_avatar)
                    }
                }
            }
            .launch()
    }

    /**
     * resizeBitmapFile uses this limit together with the 8MB message.
     */
    fun maxFile(filePath: String?): Boolean {
        //文件大小
        val fileOrFilesSize = FileUtils.getFileOrFilesSize(filePath, 3)
        // The size is read in the unit chosen by argument 3 of getFileOrFilesSize. The limit
        // itself is not included.
        return fileOrFilesSize > 8.0
    }

    fun imageFileValid(filePath: String?): Boolean {
        val imageFileType = getImageFileType(filePath)
        XLog.tag(TAG).e("TYPE=$imageFileType")

        var imageFileValid = true

        // Unreadable files, BMP, GIF and WebP are rejected. Every other MIME type is accepted.
        if (imageFileType.isEmpty() || "image/bmp" == imageFileType || "image/gif" == imageFileType) {
            imageFileValid = false
        }

        if ("image/webp" == imageFileType) {
            imageFileValid = false
        }
        return imageFileValid
    }

    fun getImageFileType(filePath: String?): String {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options) // Query bitmap without instantiating it.
        // A file that cannot be decoded leaves outMimeType null, which maps to "". imageFileValid
        // rejects that empty type.
        return options.outMimeType ?: ""
    }

    /**
     * TAG is the simple class name and is used as the XLog tag in this class.
     */
    companion object : BaseSingleton<ImageUtil>() {
        @JvmField
        val TAG: String = ImageUtil::class.java.simpleName

        /**
         * Because the constructor is private, this is the only place in this file where an
         * ImageUtil is created.
         */
        override fun creator(): ImageUtil {
            return ImageUtil()
        }
    }
}
