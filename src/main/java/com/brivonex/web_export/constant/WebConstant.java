/*
 * Holds the string keys the WebView code shares: media type names, a recorder force-end action,
 * flag names and App callback names. Each value is a compile-time constant, so callers read it
 * statically and never need an instance.
 */
package com.brivonex.web_export.constant;

import org.jetbrains.annotations.NotNull;

/**
 * @Description WebView使用
 */
public final class WebConstant {

    @NotNull
    public static final String WEB_VIDEO = "video";

    @NotNull
    public static final String WEB_CAMERA = "camera";

    @NotNull
    public static final String WEB_AUDIO = "audio";

    @NotNull
    public static final String WEB_IMAGE = "image";


    @NotNull
    public static final String APP_FORCE_END_RECORDER = "forceEndRecorder";

    // 标识开关
    @NotNull
    public static final String SAVING = "SAVING";

    @NotNull
    public static final String SHARE = "SHARE";

    @NotNull
    public static final String SETTING = "SETTING";

    /**
     * USE_CALLBACK is camelCase while the three flags above are upper case, so any lookup must
     * match each spelling exactly.
     */
    @NotNull
    public static final String USE_CALLBACK = "useCallback";

    // App回调
    @NotNull
    public static final String APP_REPLY_RECORDER_AUTH = "replyRecorderAuth";

    @NotNull
    public static final String APP_REPLY_RECORDER_URL = "replyRecorderUrl";

    /**
     * Unlike the other two reply values, this string keeps the "app" prefix of its constant name.
     */
    @NotNull
    public static final String APP_REPLY_DEVICE_AUTH = "appReplyDeviceAuth";

    /**
     * Created eagerly; it carries no state because every field is static.
     */
    @NotNull
    public static final WebConstant INSTANCE = new WebConstant();
}
