// Stand-in for EasyFloat (com.lzf.easyfloat.utils.DisplayUtils): screen measures.
package com.lzf.easyfloat.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen height without the navigation bar, when the system reports one. */
    public static int rejectedNavHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int nav = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        return Math.max(0, metrics.heightPixels - nav);
    }
}
