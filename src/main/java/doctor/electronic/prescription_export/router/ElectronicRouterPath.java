/*
 * Holds ARouter path strings for the prescription screens, all under the shared first segment
 * "/prescription/". A navigation call resolves only when its string matches the path a destination
 * is registered under exactly, so these values must be changed together with the registrations
 * they point to.
 */
package doctor.electronic.prescription_export.router;

import org.jetbrains.annotations.NotNull;

/**
 * Callers use the static constants directly, and the Chinese doc comments name the screen each
 * path opens.
 */
public final class ElectronicRouterPath {
    /**
     * 查看检查状态
     */
    @NotNull
    public static final String CHECK_STATUS_ACTIVITY = "/prescription/PrescriptionCheckStatusActivity";

    /**
     * 选择药房
     */
    @NotNull
    public static final String CHOOSE_PHARMACY_ACTIVITY = "/prescription/ChoosePharmacyActivity";

    /**
     * 诊断结果
     */
    @NotNull
    public static final String DIAGNOSTIC_RESULT_ACTIVITY = "/prescription/DiagnosticResultListActivity";

    /**
     * 药品列表
     */
    @NotNull
    public static final String DRUG_LIST_ACTIVITY = "/prescription/DrugListActivity";

    /**
     * 药品搜索
     */
    @NotNull
    public static final String DRUG_SEARCH_ACTIVITY = "/prescription/DrugSearchActivity";

    /**
     * 药品用法
     */
    @NotNull
    public static final String DRUG_USE_ACTIVITY = "/prescription/DrugUseActivity";

    /**
     * 模板列表
     */
    @NotNull
    public static final String TEMPLATE_LIST_ACTIVITY = "/prescription/TemplateListActivity";

    /**
     * 开西药方
     */
    @NotNull
    public static final String OPEN_WESTERN_ACTIVITY = "/prescription/OpenWesternPrescriptionActivity";

    /**
     * 完善用户信息
     */
    @NotNull
    public static final String PERFECT_USER_DATA_ACTIVITY = "/prescription/PerfectUserDataActivity";

    /**
     * 处方列表
     */
    @NotNull
    public static final String PRESCRIPTION_LIST_ACTIVITY = "/prescription/PrescriptionListActivity";

    /**
     * 编辑模板
     */
    @NotNull
    public static final String TEMPLATE_EDIT_ACTIVITY = "/prescription/TemplateEditActivity";

    /**
     * 选择模板
     */
    @NotNull
    public static final String TEMPLATE_SELECT_ACTIVITY = "/prescription/TemplateSelectActivity";

    /**
     * 西药处方明细界面
     */
    @NotNull
    public static final String WESTERN_PRESCRIPTION_DETAIL = "/prescription/WesternPrescriptionDetail";

    /**
     * With the constructor private, INSTANCE is the only instance that can exist. Every path is a
     * static constant, so it can be read without it.
     */
    @NotNull
    public static final ElectronicRouterPath INSTANCE = new ElectronicRouterPath();
    private ElectronicRouterPath() {
    }
}
