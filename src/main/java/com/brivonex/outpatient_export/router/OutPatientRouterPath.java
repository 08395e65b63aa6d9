/*
 * Collects the route strings for the outpatient screens as static constants, each a path under
 * /outpatientNew/ that ends in an activity name. Callers pass these strings wherever a route is
 * needed, so changing any value breaks every lookup that expects the old text, and the compiler
 * cannot catch the mismatch.
 */
package com.brivonex.outpatient_export.router;

import org.jetbrains.annotations.NotNull;

/**
 * 门诊导出路由地址
 */
public final class OutPatientRouterPath {
    /**
     * 门诊信息页面
     */
    @NotNull
    public static final String OUTPATIENT_DETAILS_ACTIVITY = "/outpatientNew/OutpatientDetailsActivity";

    /**
     * Route for the outpatient activity screen; it shares its prefix with the details route and
     * differs only in the final segment.
     */
    @NotNull
    public static final String OUTPATIENT_ACTIVITY = "/outpatientNew/OutpatientActivity";

    /**
     * 门诊扫码添加页面
     */
    @NotNull
    public static final String OUTPATIENT_SCAN_ACTIVITY = "/outpatientNew/OutpatientScanActivity";

    @NotNull
    public static final String OUTPATIENT_SETTING_ACTIVITY = "/outpatientNew/OutpatientSettingActivity";

    /**
     * Route for the hospital screen, kept separate from OUTPATIENT_ADD_HOSPITAL_ACTIVITY below.
     */
    @NotNull
    public static final String OUTPATIENT_HOSPITAL_ACTIVITY = "/outpatientNew/OutpatientHospitalActivity";

    /**
     * 添加门诊
     */
    @NotNull
    public static final String OUTPATIENT_ADD_ACTIVITY = "/outpatientNew/OutpatientAddActivity";

    /**
     * 关闭门诊
     */
    @NotNull
    public static final String OUTPATIENT_CLOSE_ACTIVITY = "/outpatientNew/OutpatientCloseActivity";

    /**
     * 选择闭诊时间段
     */
    @NotNull
    public static final String OUTPATIENT_CLOSE_PERIOD_ACTIVITY = "/outpatientNew/OutpatientClosePeriodActivity";

    /**
     * 闭诊记录页面
     */
    @NotNull
    public static final String OUTPATIENT_CLOSE_RECORD_ACTIVITY = "/outpatientNew/OutpatientCloseRecordActivity";

    /**
     * 门诊时间段
     */
    @NotNull
    public static final String OUTPATIENT_VISIT_TIME_ACTIVITY = "/outpatientNew/OutpatientVisitTimeActivity";

    @NotNull
    public static final String OUTPATIENT_ADD_HOSPITAL_ACTIVITY = "/outpatientNew/OutpatientAddHospitalActivity";

    /**
     * 门诊适合的年龄页面
     */
    @NotNull
    public static final String OUTPATIENT_AGE_ACTIVITY = "/outpatientNew/OutpatientAgeActivity";
    /**
     * Shared instance of the holder; every other member is a static constant, so it carries no
     * state of its own.
     */
    @NotNull
    public static final OutPatientRouterPath INSTANCE = new OutPatientRouterPath();
}
