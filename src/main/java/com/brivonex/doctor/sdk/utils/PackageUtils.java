/*
 * Looks up the app's own PackageInfo by its package name and returns its version code or name,
 * falling back to 0 or "" when the lookup throws.
 */
package com.brivonex.doctor.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/** The app's own version. */
public class PackageUtils {

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        // Any exception, including a package name that is not found, is caught here, so callers
        // get the defaults instead of a crash.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
