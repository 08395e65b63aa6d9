/*
 * Wraps an Rx request so its result reaches a NetCallback on the main thread, with errors already
 * turned into a code and message.
 */
package com.brivonex.basenet

import com.brivonex.net.exception.ApiException
import com.brivonex.net.manager.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Runs a request on the io pool and reports to a NetCallback on the main thread. */
object NetClient {

    fun <T : Any> request(observable: Observable<T>, callback: NetCallback<T>) {
        observable.compose(RxSchedulers.ioToMain())
            .subscribe(object : Observer<T> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: T) {
                    callback.onSuccess(t)
                }

                // Failures are converted by ApiException.handleException; onFinish follows here
                // too, so each request ends in exactly one onFinish whether it completes or fails.
                override fun onError(e: Throwable) {
                    val apiException = ApiException.handleException(e)
                    callback.onError(apiException.code, apiException.message)
                    callback.onFinish()
                }

                override fun onComplete() {
                    callback.onFinish()
                }
            })
    }
}
