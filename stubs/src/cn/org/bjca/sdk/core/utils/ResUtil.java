package cn.org.bjca.sdk.core.utils;

import android.content.Context;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** Looks SDK resources up by name in the app's package. */
public final class ResUtil {
    private ResUtil() {
    }

    private static int get(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return get(context, name, "id");
    }

    public static int getLayoutId(Context context, String name) {
        return get(context, name, "layout");
    }

    public static int getStringId(Context context, String name) {
        return get(context, name, "string");
    }
}
