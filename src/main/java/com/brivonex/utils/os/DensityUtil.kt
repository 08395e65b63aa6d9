package com.brivonex.utils.os

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.util.TypedValue
import android.view.WindowManager

/**
 * Unit and screen-size helpers: dp to px by the display density (rounded to the nearest px),
 * the screen's size in px, and a text's drawn width.
 */
object DensityUtil {

    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dip2px(context: Context, dpValue: Int): Int = dip2px(context, dpValue.toFloat())

    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int = dip2px(context, dpValue)

    @JvmStatic
    fun dp2px(context: Context, dpValue: Int): Int = dip2px(context, dpValue.toFloat())

    @JvmStatic
    fun px2dip(context: Context, pxValue: Float): Int =
        (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun sp2px(context: Context, spValue: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.resources.displayMetrics).toInt()

    /** The app window's width in px (without system decorations). */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The app window's height in px (without system decorations). */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The whole display's width in px, system bars included. */
    @JvmStatic
    fun getRealScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return getScreenWidth(context)
        return wm.maximumWindowMetrics.bounds.width()
    }

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** The width in px that [text] takes drawn at [textSize] sp. */
    @JvmStatic
    fun getTextWith(context: Context, text: String?, textSize: Float): Float {
        if (text.isNullOrEmpty()) return 0f
        val paint = Paint()
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, textSize, context.resources.displayMetrics
        )
        return paint.measureText(text)
    }
}
