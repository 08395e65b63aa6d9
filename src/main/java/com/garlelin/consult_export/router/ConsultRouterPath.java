/*
 * Holds the router path strings for this module's screens, kept in the export package so other
 * modules can reach them. Each constant starts with the "/consult/" group, and the INSTANCE field
 * gives a single shared object. A screen is opened by passing one of these strings to the router,
 * so a value must stay equal to the path its target screen registers.
 */
package com.garlelin.consult_export.router;

import org.jetbrains.annotations.NotNull;

public final class ConsultRouterPath {
    @NotNull
    public static final String ARTICLE_SELECT_ACTIVITY = "/consult/ArticleSelectActivity";
    @NotNull
    public static final String CONSULT_ACTIVITY = "/consult/ConsultActivity";
    @NotNull
    public static final String CONSULT_DETAIL_ACTIVITY = "/consult/ConsultDetailActivity";
    /**
     * The final segment is "DiagnoseActivity", without the "Consult" prefix that the constant's
     * name carries.
     */
    @NotNull
    public static final String CONSULT_DIAGNOSE_ACTIVITY = "/consult/DiagnoseActivity";
    @NotNull
    public static final String CONSULT_EVALUATE_ACTIVITY = "/consult/ConsultEvaluateActivity";
    @NotNull
    public static final String CONSULT_GUIDE_ACTIVITY = "/consult/ConsultGuideActivity";
    @NotNull
    public static final String CONSULT_PENDING_ACTIVITY = "/consult/ConsultPendingActivity";
    /**
     * Unlike the others, this path has no "Activity" suffix.
     */
    @NotNull
    public static final String CONSULT_TOP_TIP_PRESCRIPTION = "/consult/TopTipPrescription";
    @NotNull
    public static final String CONSULT_USEFUL_EXPRESSIONS_ADD_ACTIVITY = "/consult/UsefulExpressionsAddActivity";
    /**
     * The path names an EditList screen although the constant says only EDIT.
     */
    @NotNull
    public static final String CONSULT_USEFUL_EXPRESSIONS_EDIT_ACTIVITY = "/consult/UsefulExpressionsEditListActivity";
    @NotNull
    public static final String FULL_SCREEN_EDIT = "/consult/FullScreenEditActivity";
    @NotNull
    public static final ConsultRouterPath INSTANCE = new ConsultRouterPath();
}
