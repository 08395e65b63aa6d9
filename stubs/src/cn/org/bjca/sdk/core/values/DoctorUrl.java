package cn.org.bjca.sdk.core.values;

import android.content.Context;

import cn.org.bjca.sdk.core.kit.BJCASDK;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** Addresses of the signing service for the environment chosen with BJCASDK.setServerUrl. */
public final class DoctorUrl {
    private static DoctorUrl instance;

    private DoctorUrl() {
    }

    public static synchronized DoctorUrl getInstance(Context context) {
        if (instance == null) {
            instance = new DoctorUrl();
        }
        return instance;
    }

    /** The Signet (协同签名) service of the current environment. */
    public String getXbyUrl() {
        return BJCASDK.getInstance().getEnvType() == EnvType.INTEGRATE
                ? "https://ywx-integrate.example/signet" : "https://ywx.example/signet";
    }
}
