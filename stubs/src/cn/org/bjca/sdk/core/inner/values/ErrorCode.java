package cn.org.bjca.sdk.core.inner.values;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** Maps the CA server's status to the status reported to the app ("0" = success). */
public final class ErrorCode {
    private ErrorCode() {
    }

    public static String getErrorCode(String status) {
        if (status == null || status.isEmpty() || "200".equals(status)) {
            return "0";
        }
        return status;
    }
}
