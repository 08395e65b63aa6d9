/*
 * Builds an API proxy of type T through RxHttp with 30-second connect, read and write timeouts,
 * retry on connection failure and at most one interceptor. It also attaches observers to
 * upgrade-response streams and wraps synchronous calls as Observables, composing both with
 * RxSchedulers.ioToMain().
 */
package com.brivonex.upgrade.net

import com.brivonex.net.RxHttp
import com.brivonex.net.manager.RxSchedulers
import com.brivonex.service.app.AppConfig
import com.brivonex.upgrade.data.AppUpgradeResponse
import io.reactivex.Observable
import io.reactivex.Observer
import okhttp3.Interceptor

object AppUpgradeNetHelper {
    const val TIME_OUT: Int = 30

    inline fun <reified T> createApi(baseUrl: String, interceptor: Interceptor?): T {
        val request = RxHttp.get().request(baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(TIME_OUT)
        request.setReadTimeout(TIME_OUT)
        request.setWriteTimeout(TIME_OUT)
        // A null interceptor leaves the interceptor list unset; otherwise it is the single element
        // of the array.
        interceptor?.let { request.setInterceptors(arrayOf(it)) }
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        return request.createApi(T::class.java) as T
    }

    fun <T> toSubscribe(o: Observable<AppUpgradeResponse<T>>, s: AppUpgradeRxObserver<T>) {
        o.compose(RxSchedulers.ioToMain()).subscribe(s)
    }

    fun <T : Any> createObservable(method: () -> T): Observable<T> {
        return object : Observable<T>() {
            /**
             * Runs method once per subscription and emits its result, then completes; any
             * Exception is printed and sent as onError, with no completion.
             */
            override fun subscribeActual(observer: Observer<in T>) {
                try {
                    observer.onNext(method())
                    observer.onComplete()
                } catch (e: Exception) {
                    e.printStackTrace()
                    observer.onError(e)
                }
            }
        }.compose(RxSchedulers.ioToMain())
    }

    const val RESPONSE_SUC: Int = 200
}
