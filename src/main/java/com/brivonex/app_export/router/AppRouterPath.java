/*
 * Collects route path strings for screens; every value starts with the /app segment followed by an
 * activity or fragment class name. Callers read them as static constants, and the file holds no
 * other state or logic.
 */
package com.brivonex.app_export.router;

/**
 * description：App路由路径
 */
public final class AppRouterPath {

    /**
     * Single shared instance; all other members are static, so it carries no state of its own.
     */
    public static final AppRouterPath INSTANCE = new AppRouterPath();

    /** /app */
    public static final String GUIDE_ACTIVITY = "/app/GuideActivity";

    public static final String SPLASH_ACTIVITY = "/app/SplashActivity";

    public static final String MAIN_ACTIVITY = "/app/MainActivity";

    /**
     * Prefixes differ between APP_PATH_, COMMON_ and HELPER_ constants, but every value still
     * starts with /app.
     */
    public static final String APP_PATH_TRADINGDETAILS = "/app/TradingDetailsActivity";//比价详情
    public static final String APP_PATH_ACTIVITYDETAILS = "/app/ActivityDetailsActivity";//活动详情

    public static final String COMMON_MODULE_DOCTOR_WEIBVIEW = "/app/DoctorWebViewActivity";

    public static final String COMMON_MODULE_TRADING_GUIDE = "/app/TradingGuideActivity";

    public static final String COMMON_MODULE_PUBLIC_WELFARE_GUIDE = "/app/PublicWelfareGuideActivity";

    public static final String COMMON_MODULE_TRADING_INDEX = "/app/TradingIndexActivity";

    public static final String COMMON_MODULE_LOVE_INDEX = "/app/LoveIndexActivity";

    /**
     * The extra space after String changes nothing; these are ordinary constants like the rest.
     */
    public static final String  COMMON_PATH_DONATIONRECORD = "/app/DonationRecordActivity";//捐赠记录界面
    public static final String  COMMON_PATH_LOVEDOCTORDAYSETTING_ACTIVITY = "/app/LoveDoctorDaySettingActivity";//大咖捐赠设置界面

    /**
     * These four paths end in Fragment class names rather than Activity names, covering the home,
     * doctor, message and mine pages.
     */
    public static final String HELPER_WORKBENCH = "/app/WorkbenchFragment";//首页

    public static final String HELPER_DOCTOR = "/app/DoctorFragment";//医生

    public static final String HELPER_MESSAGE = "/app/MessageFragment";//消息

    public static final String HELPER_MINE = "/app/MineFragment";//我的

    public static final String ARTICLE_GUIDE = "/app/GuideArticleActivity";//文章
    /**
     * Like the doctor page at COMMON_MODULE_DOCTOR_WEIBVIEW, this path names a web view activity.
     */
    public static final String BRAND_COLLEGE = "/app/BrandCollegeWebViewActivity";//品牌商学院
}
