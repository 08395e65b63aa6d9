/*
 * Serves the picture selector's image-loading hooks with Glide, through one lazily created
 * instance that create hands out. Each load first checks the context with assertValidRequest and
 * returns without loading if the check fails. Pausing and resuming go straight to Glide for the
 * given context.
 */
package com.brivonex.image.picture

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.brivonex.image.R

/**
 * How the picture selector shows images: through Glide. Grid cells and album covers are
 * centre-cropped thumbnails; a preview loads the picture at the given size.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // The cover is decoded as a bitmap at 180 by 180, scaled by 0.5 to about 90 by 90, then
        // centre-cropped before the corners are rounded with radius 8. The placeholder shows until
        // the image arrives.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.mipmap.commres_holder_two)
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Grid cells ask for 200 by 200 with no size multiplier, then centre-crop to fill the
        // square cell.
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.mipmap.commres_holder_two)
            .into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    companion object {
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun create(): GlideEngine = instance
    }
}
