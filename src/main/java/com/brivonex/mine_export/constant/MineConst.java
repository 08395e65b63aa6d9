/*
 * Shared request codes and string keys for the mine screens and the modules that launch them.
 */
package com.brivonex.mine_export.constant;

import org.jetbrains.annotations.NotNull;

public final class MineConst {

    /**
     * Every member is static, so this single instance only lets the holder be referenced as an
     * object.
     */
    @NotNull
    public static final MineConst INSTANCE = new MineConst();

    /**
     * The three request codes are distinct consecutive ints, so one result handler can tell the
     * screens apart.
     */
    public static final int REQ_CODE_EDIT_NICK = 1000;

    public static final int REQ_CODE_EDIT_USER_INFO = 1001;

    public static final int REQ_CODE_COLLECTION_POSITION = 1002;

    @NotNull
    public static final String REAL_NAME_TIP = "REAL_NAME_TIP";
    @NotNull
    public static final String QUALIFICATION_TIP = "QUALIFICATION_TIP";
    @NotNull
    public static final String TITLE_TIP = "TITLE_TIP";
    @NotNull
    public static final String DOCTOR_AUDI_INFO_MODEL = "DOCTOR_AUDI_INFO_MODEL";
}
