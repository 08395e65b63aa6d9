/*
 * Data holder that describes a failed request. It carries the error code and message, the aid of
 * the call and, for version-gated responses, an apiLevel plus upgrade details: a guide page, a
 * description, a download address and an MD5. Every constructor sets apiLevel to 0, so those
 * details appear only when a caller sets them, as BaseRequest.parseSuccess does. open is false
 * unless the four-argument constructor or setOpen says otherwise.
 */
package com.brivonex.doctor.sdk.net.okhttp;

import com.brivonex.doctor.sdk.net.retrofit.VersionResult;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

public class ErrorItem {


    public static final String ERROR_505 = "505";

    private String MD5;
    private String apiGuideH5;
    private String errorCode;
    private String errorMessage;
    private String apiVersionDesc;
    private String downloadUrl;

    private int apiLevel;
    private String aid;

    /**
     * Set from the server's showError flag on the business-error path of parseSuccess; false on
     * every other path.
     */
    private boolean open;
    private LoadStatus.DataReqType mDataReqType;
    private VersionResult versionResult;

    /**
     * Matches the apiLevel that every constructor sets, marking an item that has no upgrade
     * details.
     */
    public static final int LEVEL_OK = 0;

    public ErrorItem(String errorCode)
    {
        this.open = false;
        this.apiLevel = 0;
        this.errorCode = errorCode;
    }


    public ErrorItem(String errorCode, String errorMessage)
    {
        this.open = false;
        this.apiLevel = 0;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }


    public ErrorItem(String errorCode, String errorMessage, String aid)
    {
        this.open = false;
        this.apiLevel = 0;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.aid = aid;
    }

    /**
     * Argument order is code, message, aid, open; parseSuccess calls it this way and passes
     * showError as open.
     */
    public ErrorItem(String errorCode, String errorMessage, String aid, boolean open)
    {
        this.apiLevel = 0;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.aid = aid;
        this.open = open;
    }


    /**
     * The numeric code is stored as its decimal string, so ErrorItem(404, m) has error code "404".
     */
    public ErrorItem(int code, String errorMessage)
    {
        this.open = false;
        this.apiLevel = 0;
        this.errorCode = String.valueOf(code);
        this.errorMessage = errorMessage;
    }


    /**
     * Shows only aid, code and message; apiLevel and the upgrade fields are left out.
     */
    @Override
    public String toString()
    {
        return "aid=" + this.aid + ",errorCode=" + this.errorCode + " ,errorMessage:" + this.errorMessage;
    }

    public String getAid() {
        return aid;
    }

    public String getApiGuideH5() {
        return apiGuideH5;
    }

    public int getApiLevel() {
        return apiLevel;
    }

    public String getApiVersionDesc() {
        return apiVersionDesc;
    }

    public LoadStatus.DataReqType getDataReqType() {
        return mDataReqType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMD5() {
        return MD5;
    }

    public VersionResult getVersionResult() {
        return versionResult;
    }

    public boolean isOpen() {
        return open;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setApiGuideH5(String apiGuideH5) {
        this.apiGuideH5 = apiGuideH5;
    }

    public void setApiLevel(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public void setApiVersionDesc(String apiVersionDesc) {
        this.apiVersionDesc = apiVersionDesc;
    }

    public void setDataReqType(LoadStatus.DataReqType mDataReqType) {
        this.mDataReqType = mDataReqType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setVersionResult(VersionResult versionResult) {
        this.versionResult = versionResult;
    }
}
