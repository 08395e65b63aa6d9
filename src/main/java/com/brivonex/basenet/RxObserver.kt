/*
 * Interprets the wrapped Response delivered to a BaseObserver: an error code of 200 or a ret of
 * "ok" counts as success and goes to onSucceed. Anything else triggers logout on a token error or
 * a call to onError, followed by an optional error toast through showErrorMsg. onCompleted runs
 * after either branch, and also when the response is null.
 */
package com.brivonex.basenet

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.data.StatusCode
import com.brivonex.login_export.service.LoginService
import com.brivonex.net.observer.BaseObserver
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.toast.BigToast

abstract class RxObserver<T> : BaseObserver<Response<T>>() {
    abstract fun onSucceed(data: T?)
    override fun onStart() {

    }

    open fun showErrorMsg(errorCode: Int, msg: String?){
        if (!msg.isNullOrEmpty())
            BigToast.showFailed(msg!!)
    }
    override fun onError(errorCode: Int, msg: String?) {

    }

    override fun onSuccess(response: Response<T>?) {
        onStart()
        response?.apply {


            // An error needs both conditions to fail: code 500 with ret "ok" still takes the
            // success branch, as does code 200 with any ret.
            if (getErrorCode() != 200 && response.ret != "ok") {
                if (StatusCode.isTokenError(getErrorCode())) {
                    val loginService = ARouter.getInstance().navigation(LoginService::class.java) as LoginService
                    loginService.loginOut()
                } else {
                    onError(
                        getErrorCode(),
                        msg
                    )
                }
                // This runs for token errors too, so a filtered message can still be toasted after
                // logout.
                message = StatusCode.getFilterStatusErrorMsg(getErrorCode(), msg)

                // these statuses show no error toast
                if (!message.isNullOrEmpty()
                    && (status != 5908050 && status != 5908051
                            && status != 5908071 && status != 5900018)
                ) {
                    showErrorMsg(getErrorCode(), message)
                }
            } else {
                onSucceed(
                    data
                )
                // The default success text is cleared, so plain successful calls show no toast.
                if (message == "请求成功") {
                    message = ""
                }
                if (!message.isNullOrEmpty()) {
                    ToastUtils.show(message)
                }
            }
        }
        onCompleted()
    }

}
