/*
 * Holds one decoded server reply with a generic payload and covers two reply shapes: the newer one
 * uses ret, errorMsg and errorKey, the older one uses status and message. BaseObserver chooses the
 * shape by whether ret is empty, and on failure it copies the remaining fields into an ErrorItem.
 * Getters and setters are plain pass-throughs with no checks.
 */
package com.brivonex.doctor.sdk.net.retrofit;

public class BaseResult<T> {


    /**
     * aid :
     * data : {"newsTypes":[{"code":1,"desc":"word1"},{"code":2,"desc":"word2"},{"code":3,"desc":"word3"},{"code":4,"desc":"word4"},{"code":5,"desc":"word5"},{"code":6,"desc":"word6"},{"code":7,"desc":"word7"}]}
     * status : 200
     * message :
     * showError : false
     */

//    ret : "ok",
//    errorMsg : "",
//    showError : false,
//    errorKey : 0,
//    data : {

    private String ret;
    /**
     * Failure text for the newer shape. BaseObserver overwrites it with the re-login text when
     * status is 401.
     */
    private String errorMsg;
    /**
     * Failure text for the older shape, used when status is not 200. It is also overwritten on a
     * 401.
     */
    private String message;
    private String iosForceUpdate;
    private String iosVersionNo;
    private String androidForceUpdate;
    private String androidVersionNo;
    /**
     * Converted with String.valueOf into the third ErrorItem argument on failure, so an absent
     * value arrives as "0".
     */
    private int aid;
    /**
     * Read for success or failure only when ret is empty, where 200 means success. A 401 rewrites
     * the messages in either shape.
     */
    private int status;
    /**
     * A null payload is reported as failure "404" in both shapes, even when the reply otherwise
     * signals success.
     */
    private T data;
    /**
     * Failure code for the newer shape. String.valueOf turns a null key into the text "null".
     */
    private String errorKey;
    /**
     * Copied into the ErrorItem only on a newer-shape failure, together with MD5 and
     * apiVersionDesc.
     */
    private String downloadUrl;
    /**
     * Passed into the ErrorItem on non-ok or non-200 failures. The null-data and forced-upgrade
     * paths pass false instead.
     */
    private boolean showError;
    /**
     * Copied into the ErrorItem on failure in both shapes.
     */
    private int apiLevel;//api有新版本
    private String apiGuideH5;//api 指导url
    private String apiVersionDesc;//api 新版本描述
    /**
     * Only older-shape replies with status 200 read forceUpdate from it. It is also attached to
     * the null-data error items.
     */
    private VersionResult commonVersionCheck;//安卓app版本升级
    private String MD5; //md5校验

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public String getIosForceUpdate() {
        return iosForceUpdate;
    }

    public void setIosForceUpdate(String iosForceUpdate) {
        this.iosForceUpdate = iosForceUpdate;
    }

    public String getIosVersionNo() {
        return iosVersionNo;
    }

    public void setIosVersionNo(String iosVersionNo) {
        this.iosVersionNo = iosVersionNo;
    }

    public String getAndroidForceUpdate() {
        return androidForceUpdate;
    }

    public void setAndroidForceUpdate(String androidForceUpdate) {
        this.androidForceUpdate = androidForceUpdate;
    }

    public String getAndroidVersionNo() {
        return androidVersionNo;
    }

    public void setAndroidVersionNo(String androidVersionNo) {
        this.androidVersionNo = androidVersionNo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getApiLevel() {
        return apiLevel;
    }

    public void setApiLevel(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public String getApiGuideH5() {
        return apiGuideH5;
    }

    public void setApiGuideH5(String apiGuideH5) {
        this.apiGuideH5 = apiGuideH5;
    }

    public String getApiVersionDesc() {
        return apiVersionDesc;
    }

    public void setApiVersionDesc(String apiVersionDesc) {
        this.apiVersionDesc = apiVersionDesc;
    }

    public VersionResult getCommonVersionCheck() {
        return commonVersionCheck;
    }

    public void setCommonVersionCheck(VersionResult commonVersionCheck) {
        this.commonVersionCheck = commonVersionCheck;
    }

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorKey() {
        return errorKey;
    }

    public void setErrorKey(String errorKey) {
        this.errorKey = errorKey;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public static class DataEntity {

    }
}
