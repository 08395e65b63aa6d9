/*
 * Collects shared string keys and two distinct integer codes, 1 and 2, for the scene module. The
 * private constructor leaves INSTANCE as the only object.
 */
package com.brivonex.scene_export.constant;

import org.jetbrains.annotations.NotNull;

public final class SceneConst {

    @NotNull
    public static final String SCENE_SUBJECT_REFRESH_BROADCAST = "brivonex_doctor_scene_SUBJECT_RECEIVER";
    @NotNull
    public static final String INTENT_KEY_SCENE_SUBJECT_ID = "intent_key_scene_subject_id";
    @NotNull
    public static final String SUBJECT_TYPE = "subject_type";
    @NotNull
    public static final String TRADING_ID = "trading_id";

    public static final int SCENEC_SUBJECT_FREE = 1;
    public static final int SCENEC_SUBJECT_FEE = 2;

    @NotNull
    public static final SceneConst INSTANCE = new SceneConst();

    private SceneConst() {
    }
}
