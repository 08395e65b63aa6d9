/*
 * Declares the Retrofit endpoints used by the consultation features: dashboard and consult lists,
 * chat dialogues, settings, common replies, prescriptions, articles, pricing, refunds, scheduling
 * and appraisals. Every method is a suspend function, so it must be called from a coroutine, and
 * it returns only when the response has been converted into a Response of the declared data type.
 * The GET methods take their parameters from a HashMap as query string entries. Most POST methods
 * send a prebuilt String body under a JSON content type, so callers serialize the request
 * themselves. Paths have no leading slash, so Retrofit resolves them relative to the base URL's
 * path.
 */
package com.garlelin.consult.net

import com.garlelin.consult.data.AppraiseCountData
import com.garlelin.consult.data.AppraisePageData
import com.garlelin.consult.data.ArticleItemData
import com.garlelin.consult.data.ConsultBordData
import com.garlelin.consult.data.ConsultChatData
import com.garlelin.consult.data.ConsultItemData
import com.garlelin.consult.data.ConsultSettingData
import com.garlelin.consult.data.DiagnoseData
import com.garlelin.consult.data.DiseaseData
import com.garlelin.consult.data.DoctorAnswerCraftData
import com.garlelin.consult.data.PendingConsultationData
import com.garlelin.consult.data.RealSchedulingData
import com.garlelin.consult.data.ShowPriceData
import com.garlelin.consult.data.UsefulExpressionsItemData
import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData

import doctor.electronic.prescription_export.data.PrescriptionStatusData

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ConsultApi {

    /**
     * Retrofit adds each map entry as a query parameter and rejects a null value with an
     * exception. Callers must therefore leave out keys that have no value instead of storing null,
     * and the same applies to every QueryMap method below.
     */
    @GET("d/app/v1/consult/dashboard")
    suspend fun getConsultBoard(@QueryMap params: HashMap<String, Any?>): Response<ConsultBordData>

    @GET("d/app/v1/consult/getAnsweringConsult")
    suspend fun getConsultingList(@QueryMap params: HashMap<String, Any?>): Response<ArrayList<ConsultItemData>>

    /**
     * The String body goes to whatever converter the Retrofit instance is built with. The fixed
     * Content-Type header labels it as UTF-8 JSON, so the string must already be JSON text when it
     * is passed in.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/consult/getHistoryConsult")
    suspend fun getConsultHistoryList(@Body body: String): Response<BaseListData<ConsultItemData>>

    /**
     * The result type is Response<Any>, so any payload arrives untyped, and callers that need its
     * fields must inspect or cast it themselves.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/consult/doctorAnswer")
    suspend fun doctorAnswer(@Body body: String): Response<Any>

    @GET("d/app/v1/common/consult/getBusinessConsult")
    suspend fun getCommConsult(@QueryMap params: HashMap<String, Any?>): Response<ConsultChatData>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/common/consult/getPendingConsultationPage")
    suspend fun getPendingConsultationPage(@Body body: String): Response<BaseListData<PendingConsultationData>>

    @GET("d/app/v1/common/consult/getBusinessConsultDialogues")
    suspend fun getConsultChatData(@QueryMap params: HashMap<String, Any?>): Response<ArrayList<ConsultChatData>>

    @GET("d/app/v1/consult/getConsultSetting")
    suspend fun getConsultSetting(@QueryMap params: HashMap<String, Any?>): Response<ConsultSettingData>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/consult/saveConsultSetting")
    suspend fun saveConsultSetting(@Body body: String): Response<Any>

    @GET("d/app/v1/prescription/getInitialDiagnosis")
    suspend fun getInitialDiagnosis(@QueryMap params: HashMap<String, Any?>): Response<DiagnoseData>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/common/reply/getCommonReplyPage")
    suspend fun getUsefulExpressions(@Body body: String): Response<BaseListData<UsefulExpressionsItemData>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/common/reply/updateCommonReply")
    suspend fun editUsefulExpressions(@Body body: String): Response<UsefulExpressionsItemData>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/common/reply/createCommonReply")
    suspend fun addUsefulExpressions(@Body body: String): Response<UsefulExpressionsItemData>

    /**
     * Deleting is a POST with a JSON body rather than an HTTP DELETE, and it still declares the
     * reply item type as its result.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/common/reply/deleteCommonReply")
    suspend fun deleteUsefulExpressions(@Body body: String): Response<UsefulExpressionsItemData>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/getPrescriptionStatusInfos")
    suspend fun getPrescriptions(@Body body: String): Response<ArrayList<PrescriptionStatusData>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/consult/handlerConsultComplimentary")
    suspend fun handlerConsultComplimentary(@Body body: String): Response<Any>

    /**
     * Response<Any?> allows the converted payload itself to be null, unlike the Response<Any>
     * methods.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/tipsInitialDiagnosis")
    suspend fun remindTrueNameVerified(@Body body: String): Response<Any?>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/common/consult/recallDialogue")
    suspend fun recallDialogue(@Body body: String): Response<Any?>

    @GET("d/app/v1/consult/getDoctorArticles")
    suspend fun getDoctorArticles(@QueryMap params: HashMap<String, Any?>): Response<ArrayList<ArticleItemData>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/checkDiseaseBind")
    suspend fun checkDiseaseBind(@Body body: String): Response<DiseaseData>

    @GET("d/app/v1/consult/findShowPrice")
    suspend fun getShowPrice(@QueryMap params: HashMap<String, Any?>): Response<ShowPriceData>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/consult/refund")
    suspend fun cancelOrder(@Body body: String): Response<Any>

    /**
     * This POST has no body parameter, so Retrofit sends an empty request body while still adding
     * the declared Content-Type header.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findAppointmentRealSchedulingList")
    suspend fun findAppointmentRealSchedulingList(): Response<ArrayList<RealSchedulingData>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appraise/getAppraisePage")
    suspend fun getAppraisePage(@Body body: String): Response<BaseListData<AppraisePageData>>

    /**
     * This is also a POST without a body, and unlike the one above it declares no Content-Type
     * header.
     */
    @POST("d/app/v1/appraise/getAppraiseCount")
    suspend fun getAppraiseCount(): Response<AppraiseCountData>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/consult/createDoctorAnswerCraft")
    suspend fun createDoctorAnswerCraft(@Body body: String): Response<Any>

    @GET("d/app/v1/consult/getDoctorAnswerCraft")
    suspend fun getDoctorAnswerCraft(@QueryMap params: HashMap<String, Any?>): Response<DoctorAnswerCraftData>

    @GET("d/app/v1/prescription/createPrescribingCheck")
    suspend fun createPrescribingCheck(@QueryMap params: HashMap<String, Any?>): Response<Any>

    /**
     * When id is null, Retrofit leaves the id parameter out of the URL entirely rather than
     * sending an empty value.
     */
    @GET("d/app/v1/prescription/cancelPopupWindow")
    suspend fun cancelPopupWindow(@Query("id") id: String?): Response<Any>

    /**
     * This method and appraiseAppeal below differ only in their path prefix, appraise versus
     * consult. Callers must pick the one that matches the kind of appraisal being appealed.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appraise/appraiseAppeal")
    suspend fun appraiseDoctorAppeal(@Body body: String): Response<Any>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/consult/appraiseAppeal")
    suspend fun appraiseAppeal(@Body body: String): Response<Any>
}
