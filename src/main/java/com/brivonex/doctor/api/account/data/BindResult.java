package com.brivonex.doctor.api.account.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/**
 * A third-party account (Weibo) as the server resolved it from an authorization token: its uid and
 * names, and the token to bind it with. type names the account kind ("weiBo", "weixinPub") and is
 * set by the screen before binding.
 */
public class BindResult extends CommonResult {
    public String type;
    /** The account's display name. */
    public String name;
    /** The nickname the platform shows after binding. */
    public String nickName;
    public String uid;
    public String accessToken;
    public String refreshToken;
    public String expiresIn;
}
