/*
 * Declares a Retrofit POST that sends a caller-built JSON string unchanged as the body and returns
 * an RxJava Observable of the wrapped WeiboResult.
 */
package com.brivonex.weibo.net

import com.brivonex.basenet.data.Response
import com.brivonex.weibo.data.WeiboResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface WeiboApi{
    /**
     * 微博绑定
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("thirdUser/user/appBindWeiBo")
    fun bindWeibo(@Body body:String): Observable<Response<WeiboResult>>
}
