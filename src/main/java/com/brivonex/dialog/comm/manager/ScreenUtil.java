/*
 * Reads the display metrics from the context's resources on every call and returns the width or
 * height in pixels; nothing is cached.
 */
package com.brivonex.dialog.comm.manager;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size in pixels. */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
