/*
 * Callback contract through which an IM service reports the login result, asks for a fresh user
 * signature and delivers received messages as JSON.
 */
package com.brivonex.tencentim.listener;

import org.jetbrains.annotations.NotNull;

public interface ImServiceListener {

    /**
     * im登录结果
     */
    void imLoginSuccess(boolean success);

    /**
     * 需要重新请求userSig
     */
    void needGetUserSig();

    /**
     * 收到消息监听
     */
    void receiverMsgListener(@NotNull String json);
}
