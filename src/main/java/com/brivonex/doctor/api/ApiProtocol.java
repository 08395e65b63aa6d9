package com.brivonex.doctor.api;

/**
 * Request codes for BaseRequest subclasses. Numeric codes are returned from getAid and sent under
 * BASE_URL_B. Named codes such as getTopicWords are returned from getTypeURL as the path itself,
 * with getAid returning null. All codes are strings and are sent as text.
 */
public class ApiProtocol {
	public static final String BASE_URL_D = "/doCommercialActivityAction";
	public static final String BASE_URL_B = "/doCommonwealAction";
	public static final String UPLOAD_IMAGE = "115";

	//医生公益
	public static final String	PUBLIC_WELFARE_GUIDE_SETTING = "222";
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

    public static final String CONSULT_SETTING = "239";
    public static final String CONSULT_ACTIVITY_GET_SETTING = "240";


	// 商家品牌分享
	public static final String TRADING_INDEX_DATA ="270";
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
	public static final String BUSINESS_AUTHORIZATION = "doBusiness/authorization";



}
