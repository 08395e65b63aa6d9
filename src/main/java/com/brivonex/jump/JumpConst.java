/*
 * Holds native-scheme route strings as compile-time constants, and a single instance created once
 * in the static initializer.
 */
package com.brivonex.jump;

import org.jetbrains.annotations.NotNull;

public final class JumpConst {
    @NotNull
    public static final JumpConst INSTANCE;
    @NotNull
    public static final String USER_MY_QR_CODE = "native://user/myQRCode";
    @NotNull
    public static final String USER_DOCTOR_INFO = "native://user/doctorInfo";
    @NotNull
    public static final String DOCTOR_ASSISTANT = "native://mine/doctorAssistant";

    static {
        JumpConst instance = new JumpConst();
        INSTANCE = instance;
    }
}
