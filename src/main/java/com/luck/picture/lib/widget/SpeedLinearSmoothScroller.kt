/*
 * Smooth scroller for RecyclerView with a caller-set speed and vertical snap side.
 * calculateSpeedPerPixel divides speedTime by screen density, so a larger speedTime scrolls
 * slower; setSpeedTime changes it for later scrolls, and the snap value is returned unchanged.
 */
package com.luck.picture.lib.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.annotation.IntDef
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * @description 可以修改速度的LinearSmoothScroller
 */
class SpeedLinearSmoothScroller
/**
 * @param context     Current context, will be used to access resources.
 * @param speedTime 代表滚动1dp的时间(ms)
 */(context: Context, @ScrollType scrollType: Int, speedTime: Float) : LinearSmoothScroller(
    context
) {
    @ScrollType
    private val scrollType: Int
    private var speedTime: Float
    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Example: speedTime 25 at densityDpi 480 gives about 0.052 ms per pixel.
        return speedTime / displayMetrics.densityDpi
    }

    public override fun getVerticalSnapPreference(): Int {
        return scrollType
    }

    fun setSpeedTime(speedTime: Float) {
        this.speedTime = speedTime
    }

    @IntDef(LinearSmoothScroller.SNAP_TO_START, LinearSmoothScroller.SNAP_TO_END)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ScrollType

    init {
        this.scrollType = scrollType
        this.speedTime = speedTime
    }
}
