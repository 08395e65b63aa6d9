/*
 * Holds string key constants for the keyvalue package in one class whose private constructor
 * leaves INSTANCE as the only object. The fields are compile-time constants, so callers read them
 * without touching INSTANCE.
 */
package com.brivonex.database.keyvalue;

import org.jetbrains.annotations.NotNull;

public final class DataKey {
    @NotNull
    public static final String CUSTOM_URL_HISTORY = "CUSTOM_URL_HISTORY";
    @NotNull
    public static final String CUSTOM_IP = "CUSTOM_IP";
    @NotNull
    public static final String CONFIG_ENV = "CONFIG_ENV";
    @NotNull
    public static final String HAS_OPEN_RECOMMEND = "HAS_OPEN_RECOMMEND";
    @NotNull
    public static final String HAS_SHOW_STUDIO_GUIDE = "HAS_SHOW_STUDIO_GUIDE";

    @NotNull
    public static final String KEY_IS_NOT_FIRST_EDIT_GOOD_AT_DISEASE = "key_is_first_edit_good_at_disease";

    @NotNull
    public static final String HAS_SHOWED_GUIDE_PAGE = "HAS_SHOWED_GUIDE_PAGE";

    @NotNull
    public static final String HAS_PRIVACY_RIGHT = "HAS_PRIVACY_RIGHT";

    /**
     * The key string differs from the constant name. Renaming SPLASH_CONFIG_DATA leaves the key
     * unchanged, but editing INIT_PROTOCOL_LIST changes which entry it refers to.
     */
    @NotNull
    public static final String SPLASH_CONFIG_DATA = "INIT_PROTOCOL_LIST";
    @NotNull
    public static final String CONSULT_PATIENT_GUIDE = "consult_patient_guide";

    @NotNull
    public static final String MESSAGE_COUNT = "message_count";

    @NotNull
    public static final String ALL_AREA_JSON = "key_all_area_json";

    @NotNull
    public static final String CITY_DATA = "CITY_DATA";


    @NotNull
    public static final String PATIENT_COMMUNITY_GUID_SHOW = "patient_community_guid_show";

    @NotNull
    public static final String IS_SHOW_VIDEO_LIVE_NEW = "is_show_video_live_new";

    @NotNull
    public static final String IS_SHOW_SUBJECT_NEW = "is_show_subject_new";
    @NotNull
    public static final String VIDEO_LIVE_GUIDE = "liveGuide";
    @NotNull
    public static final DataKey INSTANCE = new DataKey();

    private DataKey() {
    }
}
