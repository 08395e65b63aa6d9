package com.brivonex.app_export.event;

/**
 * description：切换MainActivity导航TAB
 */
public final class CheckMainTabEventKt {

    // 首页
    public static final String MAIN_TAB_HOME = "MAIN_TAB_HOME";

    // 科研
    public static final String MAIN_TAB_STUDY = "MAIN_TAB_STUDY";

    // 报告
    public static final String MAIN_TAB_REPORT = "MAIN_TAB_REPORT";

    // 社群
    public static final String MAIN_TAB_COMMUNITY = "MAIN_TAB_COMMUNITY";

    // 我的
    public static final String MAIN_TAB_MINE = "MAIN_TAB_MINE";

    // 文章
    public static final String MAIN_TAB_ARTICLE = "MAIN_TAB_ARTICLE";

    // 患者
    public static final String MAIN_TAB_PATIENT = "MAIN_TAB_PATIENT";
}
