/*
 * WeChat keys and status names, plus the OAuth2 endpoint prefixes. Every value is a static
 * compile-time constant, read without an instance.
 */
package com.brivonex.wechat_export.constant;

import org.jetbrains.annotations.NotNull;

public final class WeChatConst {

    @NotNull
    public static final String WE_CHAT_TYPE = "WE_CHAT_TYPE";

    @NotNull
    public static final String WE_CHAT_CODE = "WE_CHAT_CODE";

    @NotNull
    public static final String STATUS_SERVICE_MESSAGE = "STATUS_SERVICE_MESSAGE";

    @NotNull
    public static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @NotNull
    public static final String WE_CHAT_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * This value ends with "?", so callers append the query parameters directly, with no extra
     * separator.
     */
    @NotNull
    public static final String ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token?";

    /**
     * Also ends with "?", and takes its parameters the same way as the token prefix.
     */
    @NotNull
    public static final String USER_INFO_WEIXIN = "https://api.weixin.qq.com/sns/userinfo?";

    @NotNull
    public static final String STATUS_LOGIN = "STATUS_LOGIN";

    @NotNull
    public static final String STATUS_BINDING = "STATUS_BINDING";

    @NotNull
    public static final String STATUS_ACTIVITIES_MESSAGE = "STATUS_ACTIVITIES_MESSAGE";

    /**
     * Created eagerly and holds no state.
     */
    @NotNull
    public static final WeChatConst INSTANCE = new WeChatConst();
}
