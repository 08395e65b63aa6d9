package cn.org.bjca.sdk.core.v3.util;

import android.content.Context;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** Wraps the SDK screens' base context for their language; the stand-in keeps the app's locale. */
public final class LocaleContextWrapper {
    private LocaleContextWrapper() {
    }

    public static Context wrap(Context context) {
        return context;
    }
}
