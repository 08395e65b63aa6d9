/*
 * Declares the doctor-side HTTP endpoints as a Retrofit interface. They cover share settings, the
 * patient check-in QR code, account and certification status, saving or skipping certification,
 * practice-location changes, the head image, and the doctor profile with its experience entries.
 * Two calling styles are mixed: getShareData and getArrivalQrCode are suspend functions that
 * return the Response directly, while every other method returns an RxJava Observable. Each
 * endpoint with a body takes a JSON string the caller has already built and sends it under an
 * explicit JSON Content-Type header. saveExperience and deleteExperience choose the profile
 * section through the kind path segment.
 */
package doctor.user.module.net

import com.brivonex.basenet.data.Response
import com.brivonex.doctor.commonlibrary.api.account.data.AccountResult
import io.reactivex.Observable
import com.brivonex.doctor.commonlibrary.entity.DoctorDetailDataModel
import doctor.user.module.api.data.CertifiedDataResult
import doctor.user.module.api.data.ModificationResult
import doctor.user.module.api.data.ModifyRoomDataResult
import doctor.user.module.data.ArrivalQrCodeData
import doctor.user.module.data.BusinessCardData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation at runtime, and each relative path resolves against the base
 * URL of the Retrofit instance. The Observable methods only work if that instance has an RxJava
 * call adapter registered. The suspend methods must be called from a coroutine. In getShareData,
 * each map entry becomes one query parameter, and its declared nullable return lets callers
 * receive null instead of a Response.
 */
interface UserApi {


    /**
     * 获取分享配置数据
     */
    @GET("d/app/v1/common/share/shareSetting")
    suspend fun getShareData(@QueryMap params: HashMap<String, Any>): Response<ArrayList<BusinessCardData>>?

    /**
     * 获取患者报到二维码
     */
    @GET("d/app/v1/patient/arrival/getArrivalQrCode")
    suspend fun getArrivalQrCode(): Response<ArrivalQrCodeData>

    /**
     * 获取账户认证状态（医师认证、职称认证、微博认证）
     */
    @POST("d/app/v1/account/getAccountAuthInfo")
    fun getAccountAuthInfo(): Observable<Response<AccountResult>>

    /**
     * 获取医师认证资料（基本信息、身份证件、执业/资格证书、职称）
     */
    @POST("d/app/v1/certification/getCertificationInfo")
    fun getCertificationInfo(): Observable<Response<CertifiedDataResult>>

    /**
     * 保存认证资料：auditSteps 1 基本信息，2 身份与证书，3 职称
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/certification/saveCertificationInfo")
    fun saveCertificationInfo(@Body body: String): Observable<Response<Any>>

    /**
     * 暂不认证
     */
    @POST("d/app/v1/certification/skipCertification")
    fun skipCertification(): Observable<Response<Any>>

    /**
     * 获取执业信息修改资料（诊所、执业地点、证明图片及审核状态）
     */
    @POST("d/app/v1/certification/getModifyRoomInfo")
    fun getModifyRoomInfo(): Observable<Response<ModifyRoomDataResult>>

    /**
     * 提交执业信息修改
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/certification/saveModifyRoomInfo")
    fun saveModifyRoomInfo(@Body body: String): Observable<Response<Any>>

    /**
     * 修改头像，返回新头像地址
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/account/updateHeadImg")
    fun updateHeadImg(@Body body: String): Observable<Response<ModificationResult>>

    /**
     * 保存医生资料中的一条经历（kind: scientific 科研成果, honor 个人荣誉, production 著作, prize 获奖, work 工作经历,
     * edu 教育经历），新条目的 id 在对应字段中返回（drScientificId, personalHonorId, drProductionId, drPrizeId,
     * workExpId, eduId）
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/doctorData/{kind}/save")
    fun saveExperience(@Path("kind") kind: String, @Body body: String): Observable<Response<ModificationResult>>

    /**
     * 删除医生资料中的一条经历
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/doctorData/{kind}/delete")
    fun deleteExperience(@Path("kind") kind: String, @Body body: String): Observable<Response<Any>>

    /**
     * 修改医生资料中的一项文字资料（drInfo 擅长领域, drIntro 个人简介, drAdeptIllness 擅长疾病, honor 荣誉称号），
     * getDoctorData 随后返回该字段
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/doctorData/updateDoctorData")
    fun updateDoctorData(@Body body: String): Observable<Response<Any>>

    /**
     * 医生资料详情：各资料栏目完成状态（"N" 为未完善）、执业单位、科室、职称、审核状态及经历列表
     */
    @POST("d/app/v1/doctorData/getDoctorData")
    fun getDoctorData(): Observable<Response<DoctorDetailDataModel>>
}
