/*
 * Adds three private Strings, each with a plain getter and setter, to CommonResult; all are null
 * until set.
 */
package doctor.user.module.api.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

public class RegisteredResult extends CommonResult {

    /**
     * A free String; this class checks no set of allowed values.
     */
    private String auditStatus;
    private String loginMethod;
    private String sid;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public String getSid() {
        return sid;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
