package cn.org.bjca.sdk.core.utils;

import android.app.Dialog;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** The SDK's loading dialog. */
public final class DialogUtils {
    private static Dialog loading;

    private DialogUtils() {
    }

    public static void showLoading(Dialog dialog) {
        closeLoading();
        loading = dialog;
        loading.show();
    }

    public static void closeLoading() {
        if (loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            loading = null;
        }
    }
}
