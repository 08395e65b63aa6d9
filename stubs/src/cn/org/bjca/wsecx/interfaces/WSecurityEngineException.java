package cn.org.bjca.wsecx.interfaces;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
public class WSecurityEngineException extends Exception {
    public WSecurityEngineException(String message) {
        super(message);
    }
}
