/*
 * Declares an ARouter provider contract for saving, reading and unregistering a push token;
 * reading may return null.
 */
package com.brivonex.push_export.service

import com.alibaba.android.arouter.facade.template.IProvider

interface PushService : IProvider{
    /**
     * 保存pushToken
     */
    fun savePushToken()

    /**
     * 获取 pushToken
     * @return String
     */
    fun getPushToken(): String?

    /**
     * 注销push
     */
    fun unRegisterPush()
}
