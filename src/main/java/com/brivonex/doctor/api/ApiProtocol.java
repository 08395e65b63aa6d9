/*
 * Collects the string constants that request classes use to address the server. There are three
 * kinds. Numeric action codes are returned from getAid, while getTypeURL returns a path root such
 * as BASE_URL_B. Named endpoints are returned from getTypeURL with a null aid. The slash-prefixed
 * paths at the end include their own sub-path segment.
 */
package com.brivonex.doctor.api;

public class ApiProtocol {
	/**
	 * These are path roots. For example, ActivitySettingApi pairs BASE_URL_B with code 239 from
	 * this class.
	 */
	public static final String BASE_URL_D = "/doCommercialActivityAction";
	public static final String BASE_URL_B = "/doCommonwealAction";
	public static final String UPLOAD_IMAGE = "115";

	//医生公益
	public static final String	PUBLIC_WELFARE_GUIDE_SETTING = "222";
	/**
	 * The values are plain strings, and each is distinct, so a request is identified by which code
	 * it returns.
	 */
	public static final String	PUBLIC_WELFARE_GET_SETTING = "223";
	public static final String  LOVE_INDEX_DATA ="224";
	public static final String  LOVE_ACTIVITY_LIST_NEW ="225";
	public static final String  LOVE_ACTIVITY_HISTORY ="226";
	public static final String  PUBLIC_WELFARE_ACTIVITY_DETAILS = "227";
	public static final String  PUBLIC_WELFARE_ACTIVITY_DETAILS_LIST = "228";
    //医生公益

    public static final String  PUBLIC_WELFARE_LIST = "235";
	public static final String  ACTIVITY_SHARE = "234";
	public static final String  SHARE_ACTIVITY_LIST = "236";
    /**
     * 医生端捐赠授权信息
     */
    public static final String  DONATION_RECORD = "237";
	/**
	 * 医生端捐赠分享信息获取
	 */
	public static final String  SHARE_ACTIVITY_LIST_GET_IMAGE = "238";

    /**
     * These two codes form a write and read pair for consult activity settings. ActivitySettingApi
     * saves with 239 and GetActivitySettingDataApi reads with 240, both under BASE_URL_B.
     */
    public static final String CONSULT_SETTING = "239";
    public static final String CONSULT_ACTIVITY_GET_SETTING = "240";


	// 商家品牌分享
	public static final String TRADING_INDEX_DATA ="270";
	/**
	 * These continue the merchant brand-share block of numeric codes that starts at 270.
	 */
	public static final String TRADING_INDEX_LIST_DATA ="271";
	public static final String TRADING_ACTIVITY_DETAILS ="272";
	public static final String TRADING_ACTIVITY_SIGN ="273";
	public static final String TRADING_ACTIVITY_BLOG ="274";
	public static final String TRADING_ACTIVITY_SETTING ="275";
	public static final String TRADING_ACTIVITY_RELEASE ="276";
	public static final String TRADING_COMPLETE_CONFIRMATION ="277";
	/**
	 * 品牌分享模板
	 */
	public static final String BRAND_SHARE_TOPIC = "getTopicWords";
	/**
 	* 品牌分享 数据
 	*/
	public static final String BRAND_SHARE_DATA = "getBrandSchoolShareInfo";
	/**
	 * Unlike the other named endpoints here, this value contains a slash and so carries a sub-path
	 * of its own.
	 */
	public static final String BUSINESS_AUTHORIZATION = "doBusiness/authorization";
	/**
	 * 团医互推 文章列表（最新、被转发、已转发）及转发统计
	 */
	public static final String BLOC_ARTICLE_LIST = "getBlocArticleList";
	/**
	 * 团医互推 文章详情页：转发记录（分页）、文章内容；转发页：分享内容；转发至微博（数字码，BASE_URL_B）
	 */
	public static final String BLOC_FORWARD_LIST = "getBlocForwardList";
	public static final String BLOC_ARTICLE_DETAIL = "getBlocArticleDetail";
	public static final String BLOC_SHARE_INFO = "getBlocShareInfo";
	/**
	 * The forward action uses a numeric code, while the three lookups before it are named
	 * endpoints returned without one.
	 */
	public static final String BLOC_FORWARD = "294";
	/**
	 * 访谈详情（往期访谈的问答，分页）
	 */
	public static final String INTERVIEW_DETAIL = "getInterviewDetail";
	/**
	 * 选择文章：医生自己的文章（全部、诊间日记、健康科普、患者自述、病例分析）
	 */
	public static final String DOCTOR_ARTICLE_LIST = "getDoctorArticleList";
	/**
	 * 咨询常用语：列表、新增、修改、删除
	 */
	public static final String USEFUL_EXPRESSION_LIST = "getUsefulExpressionList";
	/**
	 * Save, update and delete accompany the list lookup above, and each is named by its own
	 * endpoint string.
	 */
	public static final String USEFUL_EXPRESSION_SAVE = "saveUsefulExpression";
	public static final String USEFUL_EXPRESSION_UPDATE = "updateUsefulExpression";
	public static final String USEFUL_EXPRESSION_DELETE = "deleteUsefulExpression";
	/**
	 * 退款结束问题（旧版咨询）
	 */
	public static final String CONSULT_REFUND = "doConsultRefund";
	/**
	 * 公益咨询设置：读取、保存
	 */
	public static final String CONSULT_SETTING_GET = "getConsultSetting";
	public static final String CONSULT_SETTING_SAVE = "saveConsultSetting";
	/**
	 * 患者自述详情：文章、医生/网友点评（网友点评分页）、发表、删除、举报点评
	 */
	public static final String README_DETAIL = "getReadmeDetail";
	/**
	 * Comment listing, saving, deleting and reporting each have a separate endpoint name, next to
	 * the detail lookup above.
	 */
	public static final String README_COMMENT_LIST = "getReadmeCommentList";
	public static final String README_COMMENT_SAVE = "saveReadmeComment";
	public static final String README_COMMENT_DELETE = "deleteReadmeComment";
	public static final String README_COMMENT_REPORT = "reportReadmeComment";




	// 账号绑定、微博认证、意见反馈、我的医助 (paths under the legacy "action" root, no action code)
	public static final String ACCOUNT_AUTH_INFO = "/account/getAccountAuthInfo";
	/**
	 * Each of these starts with a slash and holds a two-segment path, unlike the bare endpoint
	 * names above.
	 */
	public static final String WEIBO_USER_INFO = "/thirdUser/getWeiboUserInfo";
	public static final String BIND_THIRD_ACCOUNT = "/thirdUser/bindAccount";
	public static final String UNBIND_THIRD_ACCOUNT = "/thirdUser/unBindAccount";
	public static final String WEIBO_ATTEST_SUBMIT = "/account/submitWeiboAuth";
	public static final String FEEDBACK_SAVE = "/feedBack/saveDoctorFeedback";
	public static final String ASSISTANT_LIST = "/aid/findDoctorAidList";
	public static final String ASSISTANT_SEND = "/aid/sendDoctorAid";
	public static final String ASSISTANT_CLEAR = "/aid/delDoctorAid";
}
