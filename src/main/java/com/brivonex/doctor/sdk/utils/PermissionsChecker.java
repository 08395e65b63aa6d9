package com.brivonex.doctor.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;

/** Tells whether runtime permissions are still missing. */
public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (BrivoNexConfig.mContext == null) {
            BrivoNexConfig.mContext = mContext;
        }
    }

    /** True when any of the permissions is not granted. */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacks(mContext, permission)) {
                return true;
            }
        }
        return false;
    }

    /** True when the permission is not granted to the app. */
    public static boolean lacksPermission(String permission) {
        return lacks(BrivoNexConfig.mContext, permission);
    }

    private static boolean lacks(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
