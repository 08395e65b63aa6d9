/*
 * Supplies Aztec's Html image loading with Glide. The image source is decoded as a bitmap,
 * downsampled with FIT_CENTER and handed to the editor through the given callbacks. An anonymous
 * Target takes the place of a view target: it fixes the requested size, forwards start, failure
 * and success to the callbacks, and ignores the other lifecycle hooks. As a touch listener the
 * class consumes no events.
 */
package com.brivonex.richedit.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import org.wordpress.aztec.Html

class GlideImageLoader(val context: Context) : Html.ImageGetter, View.OnTouchListener {

    override fun loadImage(
        source: String,
        callbacks: Html.ImageGetter.Callbacks,
        maxWidth: Int
    ) {
        // A minimum width of 0 means the upscale branch in onResourceReady is never taken, because
        // no bitmap width is below 0.
        loadImage(source, callbacks, maxWidth, 0)
    }

    override fun loadImage(
        source: String,
        callbacks: Html.ImageGetter.Callbacks,
        maxWidth: Int,
        minWidth: Int
    ) {
        Glide.with(context).asBitmap().load(source).downsample(DownsampleStrategy.FIT_CENTER).into(object : Target<Bitmap> {

            override fun onStart() {}

            override fun onDestroy() {}

            override fun onStop() {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callbacks.onImageFailed()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onLoadStarted(placeholder: Drawable?) {
                callbacks.onImageLoading(placeholder)
            }

            override fun setRequest(request: Request?) {}

            // Returns null and keeps nothing from setRequest, so this target holds no request that
            // Glide could clear or reuse.
            override fun getRequest(): Request? { return null }

            override fun getSize(cb: SizeReadyCallback) {
                // Asks for a width of maxWidth with the original height, so FIT_CENTER limits the
                // image by width alone. For example, with maxWidth 1080 a 2160 by 1440 source is
                // decoded at about 1080 by 720.
                cb.onSizeReady(maxWidth, Target.SIZE_ORIGINAL)
            }

            override fun removeCallback(cb: SizeReadyCallback) {}

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (resource.width < minWidth) {
                    callbacks.onImageLoaded(BitmapDrawable(context.resources, resource.upscaleTo(minWidth)))
                } else {
                    // Marks the bitmap as mdpi, so BitmapDrawable scales its intrinsic size to the
                    // screen density. For example, a 300 px wide bitmap reports 900 on a 480 dpi
                    // display. The upscaled branch above does not set this density.
                    resource.density = DisplayMetrics.DENSITY_DEFAULT
                    callbacks.onImageLoaded(
                        BitmapDrawable(
                            context.resources,
                            resource
                        )
                    )
                }
            }
        })
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        return false
    }

}
