package cn.org.bjca.sdk.core.kit;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** Result of an SDK call: a JSON text with "status" ("0" = success) and "message". */
public interface YWXListener {
    void callback(String result);
}
