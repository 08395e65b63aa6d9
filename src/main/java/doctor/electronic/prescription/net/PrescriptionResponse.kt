package doctor.electronic.prescription.net

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.data.StatusCode
import com.brivonex.login_export.service.LoginService
import doctor.electronic.prescription.ui.prescription.ExceptionHandle

/** Why a prescription request did not succeed: a code (the server's status, or an ExceptionHandle code) and a text. */
class ResponseFailure(val code: Int, val reason: String)

/**
 * How the prescription screens read a reply (their callbacks are named onLoading/onSuccess/onFailed/onError/onFinish):
 * - onLoading first, onFinish last, whatever the outcome;
 * - status 200 or ret "ok": onSuccess with the data;
 * - the token error logs out, as basenet's handleResponse does;
 * - no reply at all (the request failed before the server answered, see basenet request): ExceptionHandle.NET_ERROR;
 * - the server refused the request (a business status): onFailed, or onError when the screen has no onFailed;
 * - the server itself failed (status 500 and above): onError, or onFailed when the screen has no onError.
 */
@JvmName("handleResponseOn")
fun <T> Response<T>.handleResponse(
    onLoading: () -> Unit = {},
    onSuccess: (T?) -> Unit = {},
    onFailed: ((ResponseFailure) -> Unit)? = null,
    onError: ((ResponseFailure) -> Unit)? = null,
    onFinish: () -> Unit = {}
) {
    onLoading()
    try {
        if (status == 200 || ret == "ok") {
            onSuccess(data)
            return
        }
        val noReply = status == null && errorCode == null && ret == null
        if (!noReply && StatusCode.isTokenError(getErrorCode())) {
            ARouter.getInstance().navigation(LoginService::class.java)?.loginOut()
            return
        }
        val failure = if (noReply) {
            ResponseFailure(ExceptionHandle.NET_ERROR, "网络连接失败，请检查网络后重试")
        } else {
            ResponseFailure(getErrorCode(), msg)
        }
        val serverFault = !noReply && getErrorCode() >= 500 && getErrorCode() < 600
        val first = if (serverFault) onError else onFailed
        val second = if (serverFault) onFailed else onError
        (first ?: second)?.invoke(failure)
    } finally {
        onFinish()
    }
}

/** The same rules, with the reply passed first. */
fun <T> handleResponse(
    response: Response<T>,
    onLoading: () -> Unit = {},
    onSuccess: (T?) -> Unit = {},
    onFailed: ((ResponseFailure) -> Unit)? = null,
    onError: ((ResponseFailure) -> Unit)? = null,
    onFinish: () -> Unit = {}
) = response.handleResponse(onLoading, onSuccess, onFailed, onError, onFinish)
