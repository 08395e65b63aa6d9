package cn.org.bjca.sdk.core.bean;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** The result of a certificate download or activation. */
public class CertResultBean extends ResultBean {
    public CertResultBean(String status, String message) {
        super(status, message);
    }
}
