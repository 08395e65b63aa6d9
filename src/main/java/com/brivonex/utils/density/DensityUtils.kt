/*
 * Forwards each dp-to-px call unchanged to DensityUtil, offering both the dip2px and dp2px names
 * for Float and Int inputs.
 */
package com.brivonex.utils.density

import android.content.Context
import com.brivonex.utils.os.DensityUtil

/** dp to px for the older screens (same rounding as DensityUtil). */
object DensityUtils {
    /**
     * JvmStatic lets Java callers use these as static methods on DensityUtils.
     */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int = DensityUtil.dip2px(context, dpValue)

    @JvmStatic
    fun dip2px(context: Context, dpValue: Int): Int = DensityUtil.dip2px(context, dpValue)

    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int = DensityUtil.dp2px(context, dpValue)

    @JvmStatic
    fun dp2px(context: Context, dpValue: Int): Int = DensityUtil.dp2px(context, dpValue)
}
