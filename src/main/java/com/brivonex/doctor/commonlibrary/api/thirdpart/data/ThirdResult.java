/*
 * Holds a third-party login response: token fields, open and union ids, and nickname, avatar,
 * gender and bind type. It adds Weibo fan count and address, and QQ avatar URLs. Every field,
 * including expires_in, is a String.
 */
package com.brivonex.doctor.commonlibrary.api.thirdpart.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

public class ThirdResult extends CommonResult {
  public String weiboFansNum;
  public String weiBoAddress;
  public String access_token;
  public String scope;
  public String expires_in;
  public String refresh_token;
  public String openid;
  public String nickname;
  public String headimgurl;
  public String unionid;
  public String bindType;
  public String gender;
  //QQ
  public String figureurl_qq_1;
  public String figureurl_qq_2;
}
