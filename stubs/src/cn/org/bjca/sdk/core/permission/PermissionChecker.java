package cn.org.bjca.sdk.core.permission;

import android.content.Context;
import android.content.pm.PackageManager;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** Tells whether any of the SDK's permissions is missing. */
public class PermissionChecker {
    /** The stand-in keeps no files and reads no device ids, so its screens need no permission. */
    public static final String[] PERMISSIONS = new String[0];

    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** True when at least one of the permissions is not granted. */
    public boolean check(String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
