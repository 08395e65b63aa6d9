package com.brivonex.doctor.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size and unit helpers of the legacy sdk. */
public class ActivityUtils {

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    /** The display width in pixels. */
    public static int getDisplayPixelWidth(Context context) {
        return DisplayUtils.getDisplayPixelWidth(context);
    }

    /** The width of the activity's window in pixels. */
    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
