/*
 * Names six share channels and two further keys as string constants. Each channel value is its
 * field name without the SHARE_ prefix, while the last two keep the prefix. The private
 * constructor leaves INSTANCE as the only object.
 */
package com.brivonex.share.constant;

import org.jetbrains.annotations.NotNull;

public final class ShareConst {
    @NotNull
    public static final String SHARE_WE_CHAT = "WE_CHAT";
    @NotNull
    public static final String SHARE_WE_CHAT_CIRCLE = "WE_CHAT_CIRCLE";
    @NotNull
    public static final String SHARE_WEI_BO = "WEI_BO";
    @NotNull
    public static final String SHARE_PATIENT_MASS_TEXTING = "PATIENT_MASS_TEXTING";
    @NotNull
    public static final String SHARE_COPY_LINK = "COPY_LINK";
    @NotNull
    public static final String SHARE_QR_CODE = "QR_CODE";
    @NotNull
    public static final String SHARE_DETAIL_MODEL = "SHARE_DETAIL_MODEL";
    @NotNull
    public static final String SHARE_WEB_DETAIL_MODEL = "SHARE_WEB_DETAIL_MODEL";

    @NotNull
    public static final ShareConst INSTANCE = new ShareConst();

    private ShareConst(){
        
    }
}
