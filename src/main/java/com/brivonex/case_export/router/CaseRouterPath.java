/*
 * Route path strings for the case screens, each value being "/case/" followed by a screen name.
 * All values differ, so each path names a single target.
 */
package com.brivonex.case_export.router;

import org.jetbrains.annotations.NotNull;

public final class CaseRouterPath {

    public static final String  ACADEMIC_TAG= "/case/AcademicTagActivity";
    public static final String CASE_INDEX = "/case/CaseIndexActivity";

    public static final String CASE_DETAILS = "/case/CaseDetailsActivity";

    public static final String CASE_TAG = "/case/CaseTagActivity";
    public static final String CASE_DEPARTMENT = "/case/CaseDepartmentActivity";
    public static final String CASE_LIST = "/case/CaseListActivity";

    /**
     * Paths are matched as exact strings, so a target has to register this value exactly as it is
     * written here.
     */
    public static final String CASE_ORAL_PRE_VIEW = "/case/CaseOralRreViewActivity";
    public static final String CASE_PUBLISH= "/case/CasePublishActivity";
    public static final String  CHOOSE_TEMPLATE = "/case/ChooseTemplateActivity";
    public static final String  CASE_WRITE_ORAL_CAVITY_TEMPLATE= "/case/CaseWriteOralCavityTemplateActivity";
    public static final String  CASE_EDIT_ORAL= "/case/CaseEditOralActivity";
    public static final String CASE_EFFECT = "/case/CaseEffectActivity";

    public static final String IMAGE_ADD_MOSAIC = "/case/ImageAddMosaicActivity";
    public static final String ADD_MOSAIC = "/case/AddMosaicActivity";

    /**
     * Static instance handle; the paths themselves are static and need no instance.
     */
    @NotNull
    public static final CaseRouterPath INSTANCE = new CaseRouterPath();
}
