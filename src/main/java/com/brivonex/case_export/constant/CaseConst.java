/*
 * Shared constant values for the case module: int request codes and selection limits, plus String
 * keys, tags, type codes, fully qualified class names and an asset URL. No state and no logic live
 * here; every field is static final. Code that writes a value under one of these keys and code
 * that reads it back must use the same constant for the value to round-trip.
 */
package com.brivonex.case_export.constant;

import org.jetbrains.annotations.NotNull;

public final class CaseConst {

    /**
     * REQ_SELECT_DEPARTMENT, LOOK_IMAGE and MOSICAL_MESSAGE_TEXT hold the distinct ints 10, 18 and
     * 19, so any code that tells them apart by value needs them to stay distinct.
     */
    public static final int REQ_SELECT_DEPARTMENT = 10;
    public static final int LOOK_IMAGE = 18;
    public static final int MOSICAL_MESSAGE_TEXT = 19;
    /**
     * Three limits share the value 5 while USER_SEL_MAX_COUNT is 20; keeping them as separate
     * constants lets each change without moving the others.
     */
    public static final int DEFAULT_SEL_MAX_COUNT = 5;
    public static final int ARTICLE_SEL_MAX_COUNT = 5;
    public static final int ARTICLE_DISEASE_SEL_MAX_COUNT = 5;
    public static final int USER_SEL_MAX_COUNT = 20;
    public static final String CASE_DETAILS_TYPE = "caseDetailsType";
    public static final String FROM_PATIENT_TAG = "FROM_PATIENT_TAG";

    public static final String INTENT_FLAG_ACTIVITY_SOURCE = "intent_flag_activity_source";
    public static final String FROM_STUDIO = "FROM_STUDIO";
    public static final String FROM_USER_CENTER = "FROM_USER_CENTER";
    public static final String FROM_ICD_11 = "FROM_ICD_11";
    public static final String FROM_ARTICLE = "FROM_ARTICLE";
    public static final String SOURCE_FROM_ARTICLE_LIST = "SOURCE_FROM_ARTICLE_LIST";
    public static final String SOURCE_FROM_CHOOSE_TEMPLATE = "SOURCE_FROM_CHOOSE_TEMPLATE";

    /**
     * Values in this block carry an "article_" prefix even where the constant name says CASE or
     * ORAL, so keys must be matched through the constant and not rebuilt from its name.
     */
    public static final String KEY_CASE_ID = "article_case_id";
    public static final String KEY_ARTICLE_ID = "article_id";
    public static final String KEY_EDIT_ORAL_TEXT = "article_key_oral_text";
    public static final String KEY_EDIT_ORAL_TITLE = "article_key_oral_title";
    public static final String KEY_EDIT_ORAL_HINT = "article_key_oral_hint";
    public static final String KEY_INPUT_ORAL_TEXT = "article_key_oral_nput_text";
    /**
     * TEMPLATE_ORAL_TYPE has the same value "1" as TYPE_SCIENCE below, so a plain string
     * comparison cannot tell these two apart.
     */
    public static final String TEMPLATE_ORAL_TYPE = "1";
    public static final String KEY_ORAL_CAVITY_TEMPLATE_ID = "article_oral_cavity_template_id";
    public static final String KEY_ORAL_CAVITY_SOURCE_FLAG = "article_oral_cavity_source_flag";

    public static final String KEY_ORAL_CAVITY_TEMPLATE_PREVIEW = "article_oral_cavity_preview";
    public static final String KEY_TREATE_EFFECT_PHOTO_BEFORE_MODEL = "article_key_treate_effect_photo_before_model";
    public static final String KEY_TREATE_EFFECT_PHOTO_AFTER_MODEL = "article_key_treate_effect_photo_after_model";
    public static final String KEY_TREATE_EFFECT_IMG_LIST = "article_key_traete_effect_img_list";

    /**
     * The type codes are numeric strings, not ints, so they are compared with equals; "5" follows
     * "2" with no codes in between here.
     */
    public static final String TYPE_SCIENCE = "1";
    public static final String TYPE_DIARY = "2";
    public static final String TYPE_CASE = "5";

    public static final String SQL_ID = "articleId";
    public static final String STOMATOLOGICAL_TEMPLATE = "STOMATOLOGICAL_TEMPLATE";
    public static final String DEFAULT_TEMPLATE = "DEFAULT_TEMPLATE";


    /**
     * The id "12600" and the name "其他" form one department pair, so a change to one should be
     * matched in the other.
     */
    public static final String DEFAULT_DEPARTMENT_ID = "12600";
    public static final String DEFAULT_DEPARTMENT_NAME = "其他";

    public static final String BUNDLE_SELECTED_DISEASE = "BUNDLE_SELECTED_DISEASE";
    public static final String BUNDLE_SELECTED_ACADEMIC = "BUNDLE_SELECTED_ACADEMIC";
    public static final String BUNDLE_DEPARTMENT_NAME = "BUNDLE_DEPARTMENT_NAME";
    public static final String BUNDLE_DEPARTMENT_ID = "BUNDLE_DEPARTMENT_ID";

    public static final String INTENT_PHOTO_LIST = "intent_photolist_key";
    public static final String INTENT_PHOTO_POSITION = "intent_photo_position";
    public static final String INTENT_PHOTO_DELETE = "intent_photo_delete";

    public static final String WEIXING_TYPE = "weixin";
    public static final String SINA_TYPE = "sina";
    public static final String OTHER_TYPE = "other";

    public static final String ARTICLE_FROM_SOURCE = "PUBLISH";
    public static final String ARTICLE_MODEL = "article_model";

    public static final String PUBLIC = "PUBLIC";
    public static final String PATHOLOGICAL_ANALYSIS = "PATHOLOGICAL_ANALYSIS";
    public static final String IMAGE = "IMAGE";
    public static final String QUESTION = "QUESTION";
    public static final String CONSULT = "CONSULT";

    /**
     * These class names are plain strings and nothing links them to the classes at build time, so
     * renaming or moving one of those classes leaves its string stale without any error.
     */
    public static final String ARTICLE_DETAILS_ACTIVITY = "com.brivonex.article.ui.ArticleDetailsActivity";
    public static final String RICH_EDIT_ACTIVITY_NAME = "com.brivonex.richedit.ui.RichEditActivity";
    public static final String RICH_EDIT_CASE_ACTIVITY_NAME = "com.brivonex.richedit.ui.RichEditCaseActivity";
    public static final String CONSULT_DETAILS_ACTIVITY = "com.garlelin.consult.ui.consult.detail.ConsultDetailActivity";
    public static final String CONSULT_ACTIVITY = "com.garlelin.consult.ui.consult.ConsultActivity";
    public static final String INTENT_DOCTOR_DEPARTMENT_ID = "intent_doctor_department_id";
    public static final String INTENT_DOCTOR_DEPARTMENT_NAME = "intent_doctor_department_name";

    public static final String MOSICAL_TEXT = "MOSICAL_TEXT";
    public static final String MOSICAL_POSITION_LIST = "MOSICAL_POSITION_LIST";

    public static final String CASE_TYPE = "case_type";
    public static final String FILE_ORAL = "file:///android_asset/oral_template.html";
    public static final String INTENT_SEL_DISEASE = "diesease_sel_list";
    /**
     * This is a String key, not a numeric limit; the numeric limits are the int *_SEL_MAX_COUNT
     * fields above.
     */
    public static final String DISEASE_SEL_MAX_COUNT = "DISEASE_SEL_MAX_COUNT";

    public static final String CASE_DEPARTMENT_ROUTE = "CaseDepartmentRoute";
    public static final String WHERE_FROM = "WHERE_FROM";
    /**
     * WRITE_CASE_NO and WRITE_CASE_YES are the ints 0 and 1; any other int matches neither.
     */
    public static final int WRITE_CASE_NO = 0;
    public static final int WRITE_CASE_YES = 1;

    /**
     * Shared instance handle; the constants are static, so they can be read through the class
     * without it.
     */
    @NotNull
    public static final CaseConst INSTANCE = new CaseConst();
}
