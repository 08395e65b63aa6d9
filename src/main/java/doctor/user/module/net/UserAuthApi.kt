package doctor.user.module.net

import com.brivonex.basenet.data.Response
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The auth-centre calls of the phone-change screens (BaseBuildConfig.midAuthBaseUrl), the same
 * endpoints the mine part's phone change uses. Bodies are JSON strings.
 */
interface UserAuthApi {

    /**
     * 发送短信验证码（smsType 05：更换手机号）
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("pubuserInfo/v2/sendSmsNew")
    fun sendSms(@Body body: String): Observable<Response<Any>>

    /**
     * 校验手机号与验证码
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("checkoutNum")
    fun checkoutNum(@Body body: String): Observable<Response<Any>>

    /**
     * 绑定新手机号
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("pubuserInfo/doctor/bindPhone")
    fun bindPhone(@Body body: String): Observable<Response<Any>>
}
