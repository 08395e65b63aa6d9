package cn.org.bjca.wsecx.interfaces;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** Reads fields of a certificate. */
public interface WSecXAppInterface {
    /** The value of the extension oid of the certificate, or null when it has none. */
    byte[] getExtCertInfo(String cert, String oid) throws WSecurityEngineException;
}
