/*
 * Holds one route path in the "/wechat/" group and a stateless INSTANCE.
 */
package com.brivonex.wechat_export.router;

import org.jetbrains.annotations.NotNull;

public final class WeChatRouterPath {

    // 服务分发
    @NotNull
    public static final String SERVICE_WE_CHAT = "/wechat/WeChatServiceImp";

    @NotNull
    public static final WeChatRouterPath INSTANCE = new WeChatRouterPath();
}
