/*
 * Serializable holder of the pay request values, each kept as a string exactly as set, with
 * getters and setters over the public fields.
 */
package com.brivonex.doctor.commonlibrary.entity;

import java.io.Serializable;

/** WeChat pay parameters of a paid order, as the pay request takes them. */
public class WeixinPayModel implements Serializable {

    public String appId;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    /**
     * The timestamp is text, not a number, so no conversion happens here.
     */
    public String timestamp;
    /**
     * Named packageInfo because package is a Java keyword and cannot be a field name.
     */
    public String packageInfo;
    /**
     * The signature is stored as given; nothing here computes or checks it.
     */
    public String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(String packageInfo) {
        this.packageInfo = packageInfo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
