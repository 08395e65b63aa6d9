/*
 * String constants whose values equal their own names, exposed through a single shared instance
 * that holds no state.
 */
package com.brivonex.feldsher_export;

import org.jetbrains.annotations.NotNull;

public final class FeldsherConst {

    @NotNull
    public static final FeldsherConst INSTANCE = new FeldsherConst();

    @NotNull
    public static final String DOCTOR_ID = "DOCTOR_ID";

    @NotNull
    public static final String IS_JUST_CHANGE_INVITE_CODE = "IS_JUST_CHANGE_INVITE_CODE";

    @NotNull
    public static final String DOCTOR_NAME = "DOCTOR_NAME";
}
