/*
 * Loads images into ImageView instances, and fetches bitmaps or files, through the shared
 * BaseImageLoader builder. Every method returns silently when context is null. Each display method
 * chains load, context, placeholder and error drawables, an optional transformation, the
 * memory-cache flag and finally into, which is the last call in every chain. A null default falls
 * back to R.mipmap.commres_holder_two for both placeholder and error, and a null skipMemoryCache
 * counts as false. getBitmap, downloadOnly, trimMemory and clearMemory skip the view and pass
 * straight to BaseImageLoader.
 */
package com.brivonex.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.brivonex.image.R
import com.brivonex.imageloader.BaseImageLoader
import com.brivonex.imageloader.listener.ImageListener
import com.brivonex.utils.os.DensityUtil
import java.io.File

object ImageLoader {

    /**
     * Center-crops a remote image into the view. Traces of the url check: null gives null !=
     * false, which is true, so it returns; "" gives true != false, so it returns; "a.png" gives
     * false != false, which is false, so the load runs.
     */
    fun displayImage(
        context: Context?,
        url: String?,
        imageView: ImageView,
        @DrawableRes default: Int? = null,
        skipMemoryCache: Boolean? = false
    ) {
        if (context == null) return
        if (url?.isEmpty() != false) return
        BaseImageLoader
            .get()
            .load(url)
            .context(context)
            .placeholder(default ?: R.mipmap.commres_holder_two)
            .error(default ?: R.mipmap.commres_holder_two)
            .transformation(CenterCrop())
            .skipMemoryCache(skipMemoryCache ?: false)
            .into(imageView)
    }

    /**
     * Same guards and defaults as the url displayImage above, but no transformation is set on the
     * request.
     */
    fun displayImageNoTrans(
            context: Context?,
            url: String?,
            imageView: ImageView,
            @DrawableRes default: Int? = null,
            skipMemoryCache: Boolean? = false
    ) {
        if (context == null) return
        if (url?.isEmpty() != false) return
        BaseImageLoader
                .get()
                .load(url)
                .context(context)
                .placeholder(default ?: R.mipmap.commres_holder_two)
                .error(default ?: R.mipmap.commres_holder_two)
                .skipMemoryCache(skipMemoryCache ?: false)
                .into(imageView)
    }

    /**
     * Takes a nullable resource id and returns on null. A caller passing a non-null Int resolves
     * by Kotlin overload rules to the Int overload further down, which also calls doNotAnimate.
     */
    fun displayImage(
            context: Context?,
            @DrawableRes resId: Int?,
            imageView: ImageView,
            @DrawableRes default: Int? = null,
            skipMemoryCache: Boolean? = false
    ) {
        if (context == null) return
        resId ?: return
        BaseImageLoader
                .get()
                .load(resId)
                .context(context)
                .placeholder(default ?: R.mipmap.commres_holder_two)
                .error(default ?: R.mipmap.commres_holder_two)
                .transformation(CenterCrop())
                .skipMemoryCache(skipMemoryCache ?: false)
                .into(imageView)
    }

    /**
     * Crops first and then rounds the corners, in the order passed to transformations.
     * cornerRadiusDp goes through DensityUtil.dp2px with this context before RoundedCorners
     * receives it. isNullOrEmpty applies the same null-or-empty rule as the other url checks.
     */
    fun displayCornerImage(
        context: Context?,
        url: String?,
        cornerRadiusDp: Int,
        imageView: ImageView,
        @DrawableRes default: Int? = null,
        skipMemoryCache: Boolean? = false
    ) {
        if (context == null) return
        if (url.isNullOrEmpty()) return
        BaseImageLoader
            .get()
            .load(url)
            .context(context)
            .placeholder(default ?: R.mipmap.commres_holder_two)
            .error(default ?: R.mipmap.commres_holder_two)
            .transformations(CenterCrop(), RoundedCorners(DensityUtil.dp2px(context, cornerRadiusDp)))
            .skipMemoryCache(skipMemoryCache ?: false)
            .into(imageView)
    }

    /**
     * Applies a circular crop and, unlike the url displayImage, also calls doNotAnimate.
     */
    fun displayCircleImage(
        context: Context?,
        url: String?,
        imageView: ImageView,
        @DrawableRes default: Int? = null,
        skipMemoryCache: Boolean? = false
    ) {
        if (context == null) return
        if (url.isNullOrEmpty()) return
        BaseImageLoader
            .get()
            .load(url)
            .context(context)
            .placeholder(default ?: R.mipmap.commres_holder_two)
            .error(default ?: R.mipmap.commres_holder_two)
            .skipMemoryCache(skipMemoryCache ?: false)
            .transformation(CircleCrop())
            .doNotAnimate()
            .into(imageView)
    }

    /**
     * Kotlin picks this overload when the argument is a non-null Int. Apart from the context
     * check, id is not validated.
     */
    fun displayImage(
            context: Context?,
            @DrawableRes id: Int,
            imageView: ImageView,
            @DrawableRes default: Int? = null,
            skipMemoryCache: Boolean? = false
    ) {
        if (context == null) return
        BaseImageLoader
                .get()
                .load(id)
                .context(context)
                .placeholder(default ?: R.mipmap.commres_holder_two)
                .error(default ?: R.mipmap.commres_holder_two)
                .skipMemoryCache(skipMemoryCache ?: false)
                .transformation(CenterCrop())
                .doNotAnimate()
                .into(imageView)
    }

    /**
     * Resource-id form of displayCornerImage, with the same crop-then-round order and dp
     * conversion, plus doNotAnimate.
     */
    fun displayCornerImage(
            context: Context?,
            @DrawableRes id: Int,
            cornerRadiusDp: Int,
            imageView: ImageView,
            @DrawableRes default: Int? = null,
            skipMemoryCache: Boolean? = false
    ) {
        if (context == null) return
        BaseImageLoader
                .get()
                .load(id)
                .context(context)
                .placeholder(default ?: R.mipmap.commres_holder_two)
                .error(default ?: R.mipmap.commres_holder_two)
                .transformations(CenterCrop(), RoundedCorners(DensityUtil.dp2px(context, cornerRadiusDp)))
                .skipMemoryCache(skipMemoryCache ?: false)
                .doNotAnimate()
                .into(imageView)
    }

    /**
     * The caller-supplied Bitmap transformation takes the place of CenterCrop. image gets the same
     * null-or-empty check as url.
     */
    fun displayImage(
            context: Context?,
            image: String?,
            transformation: Transformation<Bitmap>,
            imageView: ImageView,
            @DrawableRes default: Int? = null,
            skipMemoryCache: Boolean? = false
    ) {
        if (context == null) return

        if (image?.isEmpty() != false) return

        BaseImageLoader
                .get()
                .load(image)
                .context(context)
                .placeholder(default ?: R.mipmap.commres_holder_two)
                .error(default ?: R.mipmap.commres_holder_two)
                .skipMemoryCache(skipMemoryCache ?: false)
                .transformation(transformation)
                .into(imageView)
    }


    /**
     * 加载file对象
     */
    fun displayImage(
            context: Context?,
            file: File,
            imageView: ImageView,
            @DrawableRes default: Int? = null,
            skipMemoryCache: Boolean? = false
    ) {
        if (context == null) return
        // load() is called with no argument, and the file is attached later through setFile, just
        // before into. The request is marked Priority.HIGH. file itself is not checked.
        BaseImageLoader
                .get()
                .load()
                .context(context)
                .placeholder(default ?: R.mipmap.commres_holder_two)
                .error(default ?: R.mipmap.commres_holder_two)
                .transformation(CenterCrop())
                .skipMemoryCache(skipMemoryCache ?: false)
                .priority(Priority.HIGH)
                .setFile(file)
                .into(imageView)
    }

    /**
     * 加载大图:先显示占位图,再通过listener获取bitmap
     */
    fun displayBigImage(
            context: Context?,
            url: String?,
            imageView: ImageView,
            @DrawableRes default: Int? = null,
            listener: ImageListener<Bitmap>
    ) {
        if (context == null) return
        // The view request is built before the url check, so it runs even when url is null or
        // empty. The Bitmap fetched afterwards goes only to listener; this method never puts it
        // into imageView.
        BaseImageLoader
                .get()
                .load("")
                .context(context)
                .placeholder(default ?: R.mipmap.commres_holder_two)
                .error(default ?: R.mipmap.commres_holder_two)
                .transformation(CenterCrop())
                .doNotAnimate()
                .into(imageView)

        if (url?.isEmpty() ?: true) {
            return
        }

        BaseImageLoader.get().getBitmap(context, url, listener)
    }

    fun downloadOnly(context: Context?, url: String?, listener: ImageListener<File>) {
        if (context == null) return
        // A null or empty url is passed on as an empty string rather than causing a return, so
        // listener is still handed to BaseImageLoader. getBitmap, by contrast, returns early in
        // that case.
        BaseImageLoader.get().downloadOnly(context, if (url?.isEmpty() == false) url else "", listener)
    }

    fun getBitmap(context: Context?, url: String?, listener: ImageListener<Bitmap>) {
        if (context == null) return
        // A null or empty url returns before BaseImageLoader is called, so listener is never
        // invoked for that request.
        if (url?.isEmpty() ?: true) {
            return
        }

        BaseImageLoader.get().getBitmap(context, url, listener)
    }

    /**
     * 控制图片内存管理
     */
    fun trimMemory(context: Context?, level: Int) {
        if (context == null) return
        // level is forwarded unchanged.
        BaseImageLoader.get().trimMemory(context, level)
    }

    fun clearMemory(context: Context?) {
        if (context == null) return
        BaseImageLoader.get().clearMemory(context)
    }
}
