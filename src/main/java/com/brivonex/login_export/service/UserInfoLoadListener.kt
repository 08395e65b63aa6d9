package com.brivonex.login_export.service

import com.brivonex.login_export.data.UserInfo

/** Loading the account's base information: onStart, then onSuccess or onError. */
interface UserInfoLoadListener {
    fun onStart()

    fun onSuccess(userInfo: UserInfo?)

    fun onError(code: Int?, message: String?)
}
