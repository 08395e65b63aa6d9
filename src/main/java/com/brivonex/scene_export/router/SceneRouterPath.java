/*
 * Lists the ARouter route strings for the scene module's screens as constants, so navigation
 * callers and the activities they open share one spelling. The private constructor leaves INSTANCE
 * as the only object.
 */
package com.brivonex.scene_export.router;

import org.jetbrains.annotations.NotNull;

/**
 * 业务路由表
 * SCENE_PATH_REFUSERESONSELECT 拒绝会诊选择理由页面
 * SCENE_PATH_SUBJECTEDEATILS 会诊详情页面
 * SCENE_PATH_SUBJECTSIMPLEDETAILS 申请详情页面
 * SCENE_PATH_SETTINGCONSULT 设置出诊页面
 * SCENE_PATH_SUBJECTFREEINDEX 公益会诊首页
 * SCENE_PATH_SUBJECTFREEDETAIL 公益会诊详情
 * SCENE_PATH_SUBJECTSHARE 会诊分享
 * COMMON_PATH_ACTIVEDETAILS 专科活动详情
 * COMMON_PATH_ACTIVESIMPLEDETAILS 专科活动预览详情
 * SCENE_PATH_COMMONWEALDETAILS 公益会诊申请详情页面
 * COMMON_PATH_SHAREEDITACTIVITY 分享页面
 * SCENE_PATH_FREE_HISTORY 公益历史会诊页面
 * SCENE_PATH_GUIDEPAGE 引导页
 */
public final class SceneRouterPath {

    /**
     * The field name reads REFUSERESON while the path reads RefuseReason; routing matches only the
     * string value, never the field name.
     */
    @NotNull
    public static final String SCENE_PATH_REFUSERESONSELECT = "/scene/RefuseReasonSelectActivity";
    @NotNull
    public static final String SCENE_PATH_SUBJECTEDEATILS = "/scene/SubjectDetailsActivity";
    @NotNull
    public static final String SCENE_PATH_SUBJECTSIMPLEDETAILS = "/scene/SubjectSimpleDetailsActivity";
    @NotNull
    public static final String SCENE_PATH_SETTINGCONSULT = "/scene/SettingConsultActivity";
    @NotNull
    public static final String SCENE_PATH_SUBJECTFREEINDEX = "/scene/FreeIndexActivity";
    @NotNull
    public static final String SCENE_PATH_SUBJECTFREEDETAIL = "/scene/FreeSubjectDetailActivity";
    @NotNull
    public static final String SCENE_PATH_SUBJECTSHARE = "/scene/SubjectShareActivity";
    /**
     * Although prefixed COMMON_PATH, this entry and the other COMMON_PATH entries sit in the
     * /scene group, because ARouter takes the first path segment as the group name.
     */
    @NotNull
    public static final String COMMON_PATH_ACTIVEDETAILS = "/scene/ActiveDetailsActivity";
    @NotNull
    public static final String COMMON_PATH_ACTIVESIMPLEDETAILS = "/scene/ActiveSimpleDetailsActivity";
    @NotNull
    public static final String SCENE_PATH_COMMONWEALDETAILS = "/scene/CommonwealDetailsActivity";
    @NotNull
    public static final String COMMON_PATH_SHAREEDITACTIVITY = "/scene/ShareEditActivity";
    @NotNull
    public static final String SCENE_PATH_FREE_HISTORY = "/scene/FreeHistoryActivity";
    @NotNull
    public static final String SCENE_PATH_GUIDEPAGE = "/scene/GuidePageActivity";

    @NotNull
    public static final SceneRouterPath INSTANCE = new SceneRouterPath();

    private SceneRouterPath() {
        
    }

}
