/*
 * Stand-in for the CC live SDK's com.bokecc.common.utils.DensityUtil (not served): screen width in pixels.
 */
package com.bokecc.common.utils;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
