/*
 * Collects the route path strings for the feldsher screens; every value is the /feldsher/ group
 * prefix followed by an activity name. The class keeps one shared instance and holds no state, so
 * callers read the paths as static fields.
 */
package com.brivonex.feldsher_export;

import org.jetbrains.annotations.NotNull;

public final class FeldsherRouterPath {

    /**
     * The shared instance carries no fields, so reading a path through it gives the same value as
     * reading the static field directly.
     */
    @NotNull
    public static final FeldsherRouterPath INSTANCE = new FeldsherRouterPath();

    // 用户详情
    @NotNull
    public static final String USER_INFO = "/feldsher/UserInfoActivity";
    // 账户设置
    @NotNull
    public static final String ACCOUNT_SETTING = "/feldsher/AccountSettingActivity";
    // 添加医生
    @NotNull
    public static final String ADD_DOCTOR = "/feldsher/AddDoctorActivity";
    // 审核状态
    @NotNull
    public static final String VERIFY_STATE = "/feldsher/VerifyStateActivity";
    // 注销申请
    @NotNull
    public static final String UNREGISTER = "/feldsher/UnregisterActivity";
    // 工作室
    @NotNull
    public static final String STUDIO = "/feldsher/StudioActivity";
    // 项目授权
    @NotNull
    public static final String PROJECT_AUTH = "/feldsher/ProjectAuthActivity";
}
