package cn.org.bjca.sdk.core.inner.bean;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** What the CA server answers to a certificate activation. */
public class CertActiveBean {
    private String status;
    private String message;
    private String appId;
    private String msspId;
    private String userId;
    private String phone;
    private String stampPic;

    public CertActiveBean(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public CertActiveBean(String appId, String msspId, String userId, String phone, String stampPic) {
        this("0", "操作成功");
        this.appId = appId;
        this.msspId = msspId;
        this.userId = userId;
        this.phone = phone;
        this.stampPic = stampPic;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAppId() {
        return appId;
    }

    public String getMsspId() {
        return msspId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getStampPic() {
        return stampPic;
    }
}
