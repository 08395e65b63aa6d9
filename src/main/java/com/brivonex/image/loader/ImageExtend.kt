/*
 * Extension functions let an ImageView load a URL, drawable resource or file through the
 * BaseImageLoader builder. Each one starts from BaseImageLoader.get() and chains context,
 * placeholder and error drawables, the cache flag and transformations, then ends with into(this).
 * A null URL becomes an empty string rather than skipping the load. A null holder_error falls back
 * to R.mipmap.commres_holder_two for both placeholder and error. The variants differ only in
 * transformation, animation and priority options.
 */
package com.brivonex.image.loader

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.brivonex.image.R
import com.brivonex.imageloader.BaseImageLoader
import com.brivonex.utils.os.DensityUtil
import java.io.File

/**
 * The same drawable serves as placeholder and error image, and CenterCrop fills the view. Here
 * skipMemoryCache is non-null, unlike the other variants.
 */
fun ImageView.displayImage(url: String?, holder_error: Int? = null,skipMemoryCache:Boolean=false) {
    BaseImageLoader.get().load(url ?: "")
        .context(context)
        .placeholder(holder_error ?: R.mipmap.commres_holder_two)
        .error(holder_error ?: R.mipmap.commres_holder_two)
        .transformation(CenterCrop())
        .skipMemoryCache(skipMemoryCache)
        .into(this)
}

/**
 * Sets no placeholder and no transformation, so only a failed load shows the default drawable.
 */
fun ImageView.displayImageNoHolder(url: String?, skipMemoryCache:Boolean=false) {
    BaseImageLoader.get().load(url ?: "")
        .context(context)
        .error(R.mipmap.commres_holder_two)
        .skipMemoryCache(skipMemoryCache)
        .into(this)
}

/**
 * No transformation is applied, leaving scaling to the ImageView itself, and a null
 * skipMemoryCache counts as false.
 */
fun ImageView.displayImageNoTrans(url: String?, holder_error: Int? = null,skipMemoryCache: Boolean?=false) {
    BaseImageLoader.get().load(url ?: "")
        .context(context)
        .placeholder(holder_error ?: R.mipmap.commres_holder_two)
        .error(holder_error ?: R.mipmap.commres_holder_two)
        .skipMemoryCache(skipMemoryCache?:false)
        .into(this)
}

/**
 * The radius passes through DensityUtil.dp2px before RoundedCorners, and unlike the resource
 * overload no CenterCrop runs first.
 */
fun ImageView.displayCornerImage(url: String?, radius: Int, holder_error: Int? = null,skipMemoryCache: Boolean?=false) {
    BaseImageLoader.get().load(url ?: "")
        .context(context)
        .placeholder(holder_error ?: R.mipmap.commres_holder_two)
        .error(holder_error ?: R.mipmap.commres_holder_two)
        .transformations(RoundedCorners(DensityUtil.dp2px(context, radius.toFloat())))
        .skipMemoryCache(skipMemoryCache?:false)
        .into(this)
}

/**
 * 圆形头像
 */
fun ImageView.displayCircleImage(url: String?, holder_error: Int? = null,skipMemoryCache: Boolean?=false) {
    // CircleCrop clips the bitmap to a circle, and doNotAnimate is requested for the load.
    BaseImageLoader.get().load(url ?: "")
        .context(context)
        .placeholder(holder_error ?: R.mipmap.commres_holder_two)
        .error(holder_error ?: R.mipmap.commres_holder_two)
        .skipMemoryCache(skipMemoryCache?:false)
        .transformation(CircleCrop())
        .doNotAnimate()
        .into(this)
}

fun ImageView.displayImage(resId: Int, holder_error: Int? = null,skipMemoryCache: Boolean?=false) {
    BaseImageLoader.get().load(resId)
        .context(context)
        .placeholder(holder_error ?: R.mipmap.commres_holder_two)
        .error(holder_error ?: R.mipmap.commres_holder_two)
        .skipMemoryCache(skipMemoryCache?:false)
        .transformation(CenterCrop())
        .doNotAnimate()
        .into(this)
}

/**
 * CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped bitmap.
 */
fun ImageView.displayCornerImage(resId: Int, radius: Int, holder_error: Int? = null,skipMemoryCache: Boolean?=false) {
    BaseImageLoader.get().load(resId)
        .context(context)
        .placeholder(holder_error ?: R.mipmap.commres_holder_two)
        .error(holder_error ?: R.mipmap.commres_holder_two)
        .transformations(CenterCrop(), RoundedCorners(DensityUtil.dp2px(context, radius.toFloat())))
        .skipMemoryCache(skipMemoryCache?:false)
        .doNotAnimate()
        .into(this)
}

/**
 * The caller supplies the single bitmap transformation in place of CenterCrop.
 */
fun ImageView.displayImage(url: String?, transformation: Transformation<Bitmap>, holder_error: Int? = null,skipMemoryCache: Boolean?=false) {
    BaseImageLoader.get().load(url ?: "")
        .context(context)
        .placeholder(holder_error ?: R.mipmap.commres_holder_two)
        .error(holder_error ?: R.mipmap.commres_holder_two)
        .skipMemoryCache(skipMemoryCache?:false)
        .transformation(transformation)
        .into(this)
}

/**
 * load() gets no source here; the file is attached later by setFile, and the request gets
 * Priority.HIGH.
 */
fun ImageView.displayImage(file: File, holder_error: Int? = null,skipMemoryCache: Boolean?=false) {
    BaseImageLoader.get().load()
        .context(context)
        .placeholder(holder_error ?: R.mipmap.commres_holder_two)
        .error(holder_error ?: R.mipmap.commres_holder_two)
        .transformation(CenterCrop())
        .skipMemoryCache(skipMemoryCache?:false)
        .priority(Priority.HIGH)
        .setFile(file)
        .into(this)
}
