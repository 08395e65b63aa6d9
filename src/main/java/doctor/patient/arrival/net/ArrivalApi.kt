/*
 * Declares the network calls behind the patient arrival consultation screens: paging the
 * consulting patients, previewing one patient's data, loading and sending consultation dialogue,
 * recalling and marking messages read, doctor operations, managing saved common replies, and
 * prescribing and real-name reminders. Each call is a suspend function, so callers run it from a
 * coroutine and get a Response wrapper. GET calls take their parameters as a query map. POST calls
 * take a body string already serialized by the caller and declare it as JSON. Calls typed
 * Response<Any?> return no payload the app reads.
 */
package doctor.patient.arrival.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData

import doctor.patient.arrival.data.ArrivalChatTypeData
import doctor.patient.arrival.data.CommonWordsListData
import doctor.patient.arrival.data.PatientInfoData
import doctor.patient.arrival.data.PatientListData
import doctor.patient.arrival.data.SendArrivalChatData

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ArrivalApi {
    /**
     * 获取咨询患者列表
     */
    @GET("d/app/v1/patient/arrival/patientListPage")
    suspend fun patientListPage(@QueryMap params: HashMap<String, Any?>): Response<BaseListData<PatientListData>>

    /**
     * 医生预览患者数据
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/patient/manage/getPatientDataInfo")
    suspend fun getPatientInfo(@Body body: String): Response<PatientInfoData>

    /**
     * 获取咨询信息
     */
    @GET("d/app/v1/patient/arrival/getArrivalInfo")
    suspend fun getArrivalInfo(@QueryMap params: HashMap<String, Any?>): Response<ArrivalChatTypeData>

    /**
     * 医生操作
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/patient/arrival/doctorOperation")
    suspend fun doctorOperation(@Body body: String): Response<Any?>

    /**
     * 点击已读
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/patient/arrival/arrivalRead")
    suspend fun arrivalRead(@Body body: String): Response<Any?>

    /**
     * 撤回记录
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/common/consult/recallDialogue")
    suspend fun recallDialogue(@Body body: String): Response<Any?>

    /**
     * 删除常用语
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/common/reply/deleteCommonReply")
    suspend fun deleteCommonReply(@Body body: String): Response<Any?>

    /**
     * 更新常用语
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/common/reply/updateCommonReply")
    suspend fun updateCommonReply(@Body body: String): Response<CommonWordsListData>

    /**
     * 新增常用语
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/common/reply/createCommonReply")
    suspend fun createCommonReply(@Body body: String): Response<CommonWordsListData>

    /**
     * 查询常用语
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/common/reply/getCommonReplyPage")
    suspend fun getCommonReplyPage(@Body body: String): Response<BaseListData<CommonWordsListData>>

    /**
     *  发送对话数据接口
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/patient/arrival/createArrivalDialogue")
    suspend fun createArrivalDialogue(@Body body: String): Response<SendArrivalChatData>

    /**
     *  开方检查接口
     */
    @GET("d/app/v1/prescription/createPrescribingCheck")
    suspend fun createPrescribingCheck(@QueryMap params: HashMap<String, Any?>): Response<Any?>

    /**
     *  提醒患者补充实名验证
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/tipsInitialDiagnosis")
    suspend fun remindTrueNameVerified(@Body body: String): Response<Any?>
}
