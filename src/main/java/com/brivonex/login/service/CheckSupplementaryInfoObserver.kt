/*
 * Turns the result of a network call into a SupplementaryInfoListener callback, and shows any
 * error message as a toast before passing the failure on.
 */
package com.brivonex.login.service

import com.brivonex.basenet.RxObserver
import com.brivonex.login_export.service.SupplementaryInfoListener
import com.brivonex.toast.comm.ToastUtils

/**
 * @description 检查是否补充了信息
 */
public class CheckSupplementaryInfoObserver(val listener: SupplementaryInfoListener?)
    : RxObserver<Any>() {
    override fun onStart() {
        super.onStart()
    }

    override fun onSucceed(info: Any?) {
        // A payload that is not a Boolean, or is null, is reported as false.
        listener?.onSuccess((info as? Boolean) ?: false)
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        ToastUtils.show(msg)
        listener?.onError(code, msg)
    }

    override fun onCompleted() {

    }
}
