package cn.org.bjca.wsecx.outter;

import android.content.Context;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.wsecx.interfaces.WSecXAppInterface;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** The certificate engine: parses the stand-in certificates BJCASDK keeps. */
public final class WSecurityEnginePackage {
    /** The extension holding "openId&&..." in the user's certificate. */
    public static final String OID_OPEN_ID = "2.16.840.1.113732.2";
    private static final Container CONTAINER = new Container();

    private WSecurityEnginePackage() {
    }

    public static void init(Context context) {
    }

    public static Container getConstainer() {
        return CONTAINER;
    }

    public static final class Container {
        public WSecXAppInterface loadWSecXAppInterface() {
            return (cert, oid) -> {
                String openId = BJCASDK.openIdOfCert(cert);
                if (openId == null) {
                    throw new WSecurityEngineException("证书格式错误");
                }
                return OID_OPEN_ID.equals(oid) ? (openId + "&&").getBytes() : null;
            };
        }
    }
}
