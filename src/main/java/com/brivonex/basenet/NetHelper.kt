/*
 * Creates API proxies through RxHttp with shared timeouts and an optional interceptor, and wires
 * Observables onto the schedulers from RxSchedulers.ioToMain(); RxObserver is the subscriber type
 * for wrapped Response results.
 */
package com.brivonex.basenet

import com.brivonex.basenet.data.Response
import com.brivonex.net.RxHttp
import com.brivonex.net.manager.RxSchedulers
import com.brivonex.service.app.AppConfig

import io.reactivex.Observable
import io.reactivex.Observer

import okhttp3.Interceptor

object NetHelper {

    const val TIME_OUT = 20
    const val CANCEL_REQUEST = "CANCEL_REQUEST"



    /**
     * Reified T supplies the class passed to createApi; each call configures a fresh request from
     * RxHttp with logging off, all three timeouts set to TIME_OUT, and retry on connection
     * failure.
     */
    inline fun <reified T> createApi(baseUrl: String, interceptor: Interceptor?): T {
        val baseRequest = RxHttp.get().request(baseUrl)
        baseRequest.httpLog = false
        baseRequest.connectTimeout = TIME_OUT
        baseRequest.readTimeout = TIME_OUT
        baseRequest.writeTimeout = TIME_OUT
        if (interceptor!=null){
            baseRequest.setInterceptors(arrayOf(interceptor))
        }

        baseRequest.context(AppConfig.application)
        baseRequest.setRetryOnConnectionFailure(true)
        return baseRequest.createApi(T::class.java)
    }

    fun <T> toSubscribe(o: Observable<Response<T>>, s: RxObserver<T>) {
        o.compose(RxSchedulers.ioToMain())
                .subscribe(s)
    }
    fun <T : Any> createObservable(method: () -> T): Observable<T> {
        return object : Observable<T>() {
            /**
             * method runs once per subscription and either emits its single result and completes,
             * or forwards the exception to onError; T is bound to Any because RxJava rejects null
             * items.
             */
            override fun subscribeActual(observer: Observer<in T>) {
                try {
                    observer.onNext(method.invoke())
                    observer.onComplete()
                } catch (e: Exception) {
                    e.printStackTrace()
                    observer.onError(e)
                }
            }
        }.compose(RxSchedulers.ioToMain())
    }
}
