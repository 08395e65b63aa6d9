/*
 * Route path strings for the studio module's screens, each starting with the /studio/ prefix. They
 * are static final String literals, so they are compile-time constants that Java copies into every
 * class that uses them; changing a value here only takes effect in those classes after they are
 * recompiled.
 */
package com.brivonex.studio_export.router;

import org.jetbrains.annotations.NotNull;

/**
 * Studio模块的路由路径
 */
public final class StudioRouterPath {
    /**
     * A single instance created at class load; the paths are static, so callers read them without
     * it.
     */
    @NotNull
    public static final StudioRouterPath INSTANCE = new StudioRouterPath();

    // 将对路由模块暴露的Activity路径常量放在这里

    /**
     * Studio页面
     */
    @NotNull
    public static final String STUDIO_ACTIVITY = "/studio/StudioActivity";

    /**
     * 文本编辑
     */
    @NotNull
    public static final String TEXT_EDIT = "/studio/TextEditActivity";

    /**
     * 简介编辑
     */
    @NotNull
    public static final String INTRODUCE_EDIT = "/studio/IntroduceEditActivity";

    /**
     * 简介预览
     */
    @NotNull
    public static final String INTRODUCE_PREVIEW = "/studio/IntroducePreviewActivity";

    /**
     * 编辑教育经历
     */
    @NotNull
    public static final String EDUCATION_EDIT = "/studio/AddEducation";

    /**
     * 填写工作经历
     */
    @NotNull
    public static final String WORK_EXPERIENCE = "/studio/AddWorkExperience";

    /**
     * 填写奖项
     */
    @NotNull
    public static final String ADD_AWARDS = "/studio/AddAwards";

    /**
     * 填写荣誉
     */
    @NotNull
    public static final String ADD_HONOR = "/studio/AddHonor";

    /**
     * 添加作品
     */
    @NotNull
    public static final String ADD_PRODUCTION = "/studio/AddProduction";

    /**
     * 添加科研成果
     */
    @NotNull
    public static final String ADD_SCIENCE = "/studio/AddScience";
}
