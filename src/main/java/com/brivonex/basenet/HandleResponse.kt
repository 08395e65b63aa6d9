/*
 * Routes a network Response to caller callbacks and user-facing messages. star always runs first.
 * A status of 200 or a ret of "ok" then runs suc and toasts any server message. Otherwise a token
 * error code logs the user out through the LoginService that ARouter supplies, in place of calling
 * error. The message is then replaced with the filtered status text and shown as a failure toast
 * unless the status is on a silent list. Every overload and extension forwards to the
 * four-parameter function.
 */
package com.brivonex.basenet

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.data.StatusCode
import com.brivonex.login_export.service.LoginService
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.toast.BigToast

fun <T> handleResponse(
    response: Response<T>,
    star: ()->Unit = {},
    suc: () -> Unit = {},
    error: () -> Unit = {}
) {
    star()
    if (response.status == 200 || response.ret == "ok") {
        suc()
        //处理后台返回消息
        if (response.message == "请求成功") {
            // Clearing this literal keeps plain success replies silent, and it changes the
            // response object itself.
            response.message = ""
        }
        if (!response.message.isNullOrEmpty()) {
            ToastUtils.show(response.message)
        }
    } else {
        //远端错误
        if (StatusCode.isTokenError(response.getErrorCode())) {
            //token异常，退出登录
            val loginBiz: LoginService = ARouter.getInstance().navigation(LoginService::class.java)
            loginBiz.loginOut()
        } else {
            error()
        }
        // Rewrites message on the response from getErrorCode and the msg fallback, so callers that
        // read it later see the filtered text.
        response.message = StatusCode.getFilterStatusErrorMsg(response.getErrorCode(), response.msg)
        if (!response.message.isNullOrEmpty()) {
            // Matches status, not getErrorCode, so a listed code carried only in errorCode still
            // shows a toast.
            when (response.status) {
                5908050, 5908051, 59121002, 5908063, 5908064, 59000018,
                900401, 5908405, 5908070,
                5908071, 520120011, 5900018
                -> {
                    // 这些错误码不弹toast
                }
                else -> BigToast.showFailed(response.message)
            }
        }
    }
}

/** handleResponse(response, star) { suc }: the success block passed last, with no error callback. */
fun <T> handleResponse(response: Response<T>, star: () -> Unit, suc: () -> Unit) =
    handleResponse(response, star, suc, {})

/** handleResponse(this, star, suc, error), called on the response. */
@JvmName("handleResponseOn")
fun <T> Response<T>.handleResponse(
    star: () -> Unit = {},
    suc: () -> Unit = {},
    error: () -> Unit = {}
) {
    handleResponse(this, star, suc, error)
}

/** it.handleResponse(star) { suc }: the success block passed last, as handleResponse(response, star) { suc }. */
@JvmName("handleResponseOnSuc")
fun <T> Response<T>.handleResponse(star: () -> Unit, suc: () -> Unit) =
    handleResponse(this, star, suc, {})

/** handleResponse with no error callback. */
fun <T> Response<T>.handleResponseSimple(
    star: () -> Unit = {},
    suc: () -> Unit = {}
) {
    handleResponse(this, star, suc)
}
