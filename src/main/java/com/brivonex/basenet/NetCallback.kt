package com.brivonex.basenet

/** Outcome of a NetClient request: onSuccess or onError, then always onFinish. */
abstract class NetCallback<T> {

    abstract fun onSuccess(baseResult: T?)

    open fun onError(errorCode: Int, msg: String?) {}

    abstract fun onFinish()
}
