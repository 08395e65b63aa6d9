/*
 * Holds an account response: QQ, WeChat and Weibo binding flags with each platform's profile
 * fields, plus the status, rejection reasons and photos of the doctor, profession and Weibo
 * checks. It extends CommonResult, so the shared response fields come with it.
 */
package com.brivonex.doctor.commonlibrary.api.account.data;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

public class AccountResult extends CommonResult {
	
	public String accesstoken;// qq
	public String qqName;
	public String figureurl_qq_1;
	public String figureurl_qq_2;
	public String qqGender;
	public String openId;
	/**
	 * The binding flags are primitive booleans, so they stay false on a new instance until they
	 * are set.
	 */
	public boolean qqBinding;
	public boolean weixinBinding;
	public String weixinName;
	public String weixinHeadImg;
	
	public boolean weiboBinding;
	public String weiboNickName;
	public String bindType;// 绑定类型
	public String weiBoAddress;
	public String weiboPhotoURL;
	public String weiboFansNum;
	public String unionId;
	public String authDoctor;
	public boolean weixinPub;
	public String weixinPubNickName;
	
	public String authProfession;
	public String authWeibo;
    public String authProfessionNotPassReason;
    public String authWeiboNotPassReason;
    public String authWeiboInfo;
    public PhotoModel professionPic;//工作证照片
    public List<PhotoModel> doctorAuthPics;//认证图片
    public List<PhotoModel> weiBoAuthPics;//认证图片

}
