package cn.org.bjca.signet.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.signet.component.core.enums.CertType;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** Reads the user's certificates kept on the device. */
public final class SignetSDKInstance {
    private static SignetSDKInstance instance;
    private String appId;
    private String url;

    private SignetSDKInstance() {
    }

    public static synchronized SignetSDKInstance getInstance(Context context, String appId, String url) {
        if (instance == null) {
            instance = new SignetSDKInstance();
        }
        instance.appId = appId;
        instance.url = url;
        return instance;
    }

    /** The certificates of msspId by type; empty when the device holds none for that user. */
    public Map<CertType, String> getUserCert(Context context, String msspId, CertType type) {
        Map<CertType, String> certs = new HashMap<>();
        String cert = BJCASDK.getInstance().localCert(context, msspId);
        if (!TextUtils.isEmpty(cert)) {
            certs.put(CertType.RSA_SIGN_CERT, cert);
        }
        return certs;
    }
}
