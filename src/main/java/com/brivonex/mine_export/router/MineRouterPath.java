/*
 * Route path strings for screens in the mine module, each beginning with the /mine/ group segment.
 * Paths are matched exactly as written, so the upper-case last segment of CHANGE_PHONE_ACTIVITY
 * must be kept unchanged.
 */
package com.brivonex.mine_export.router;

import org.jetbrains.annotations.NotNull;

public final class MineRouterPath {

    /**
     * Every path is a static constant, so this instance only allows object-style access.
     */
    @NotNull
    public static final MineRouterPath INSTANCE = new MineRouterPath();

    @NotNull
    public static final String MINE_FRAGMENT = "/mine/MineFragment";
    //设置页面
    @NotNull
    public static final String SETTING_ACTIVITY = "/mine/SettingActivity";
    //安全验证页面
    @NotNull
    public static final String SECURITY_VERIFICATION_ACTIVITY = "/mine/SecurityVerificationActivity";
    //更换手机号
    @NotNull
    public static final String CHANGE_PHONE_ACTIVITY = "/mine/CHANGE_PHONE_ACTIVITY";
    //用户账号信息
    @NotNull
    public static final String USER_ACCOUNT_INFO_ACTIVITY = "/mine/UserAccountInfoActivity";
    //我的接诊助手
    @NotNull
    public static final String DOCTOR_ASSISTANT = "/mine/DoctorAssistant";
    //意见反馈
    @NotNull
    public static final String FEEDBACK = "/mine/FeedbackActivity";
}
