package com.brivonex.doctor.api.account.data;

/**
 * Binding state of the account bind screen: the Weibo account (with the review state of the
 * Weibo attestation made with it: "Y" approved, "W" in review) and the WeChat public account.
 */
public class AccountInfo {
    public boolean weiBoBound;
    public String weiBoName;
    public boolean weiXinPubBound;
    public String weiXinPubName;
    public String weiBoAuthStatus;
}
