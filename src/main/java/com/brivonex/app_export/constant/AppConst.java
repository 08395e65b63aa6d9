/*
 * Holds string constants whose values are short key names for a web address, web title, custom
 * title, result type, main tab type and logout flag.
 */
package com.brivonex.app_export.constant;

/**
 * description：App常量
 */
public final class AppConst {

    /**
     * Single shared instance of a final class that holds only static constants.
     */
    public static final AppConst INSTANCE = new AppConst();

    // link
    public static final String WEB_URL = "web_url";

    public static final String WEB_TITLE = "web_title";

    public static final String WEB_TITLE_CUSTOM = "titleCustom";

    // 显示结果类型
    public static final String SHOW_RESULT_TYPE = "show_result_type";

    // main activity tab type
    public static final String MAIN_ACTIVITY_TAB_TYPE = "main_activity_tab_type";

    //user logout
    public static final String USER_LOGOUT = "user_logout";
}
