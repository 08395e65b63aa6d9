package com.brivonex.login_export.service

import com.brivonex.login_export.data.UserBindInfoData

/** Loading the account's bindings (phone, WeChat, Weibo). */
interface UserBindingInfoListener {
    fun getBindingInfoOnStart()

    fun getBindingInfoOnSuccess(info: UserBindInfoData?)

    fun getBindingInfoOnError(code: Int?, message: String?)
}
