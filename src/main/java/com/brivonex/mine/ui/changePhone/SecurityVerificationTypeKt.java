/*
 * Two string tags naming which security verification mode is in use.
 */
package com.brivonex.mine.ui.changePhone;

import org.jetbrains.annotations.NotNull;

public final class SecurityVerificationTypeKt {
    @NotNull
    public static final String CODE_VERIFICATION = "CODE_VERIFICATION";
    /**
     * The stored value is "PHONE_VERIFICATION" although the constant is named
     * PASSWORD_VERIFICATION, so compare against this constant rather than a literal.
     */
    @NotNull
    public static final String PASSWORD_VERIFICATION = "PHONE_VERIFICATION";
}
