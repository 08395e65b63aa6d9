/*
 * Declares the prescription feature's HTTP endpoints as a Retrofit service, covering drug and
 * diagnosis lookup, prescriptions and drafts, qualification data, prescription-right settings,
 * templates and quick-prescription settings. Each suspend function is one request. The relative
 * paths resolve against whatever base URL the instance is created with. POST methods take the body
 * as a String under a JSON content-type header, so the caller builds the body text, while GET
 * methods pass values through @Query or @QueryMap. Results come wrapped in Response, and paged
 * searches are further wrapped in BaseListData.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData

import doctor.electronic.prescription.data.CreatePrescriptionData
import doctor.electronic.prescription.data.DiagnoseData
import doctor.electronic.prescription.data.DrugFrequencyItemData
import doctor.electronic.prescription.data.DrugPageItemData
import doctor.electronic.prescription.data.DrugStoreData
import doctor.electronic.prescription.data.MedicationMethodListData
import doctor.electronic.prescription.data.PrescriptionDetail
import doctor.electronic.prescription.data.PrescriptionItemData
import doctor.electronic.prescription.data.PrescriptionOpenStatus
import doctor.electronic.prescription.data.PrescriptionRecordData
import doctor.electronic.prescription.data.SicknessListItemData
import doctor.electronic.prescription.data.TemplateListData
import doctor.electronic.prescription.data.VerifyInfoEntity
import doctor.electronic.prescription_export.data.DrugDetailData

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Because every function is suspend, calls must come from a coroutine, and Retrofit suspends until
 * the response arrives rather than blocking the calling thread.
 */
interface PrescriptionApi {
    /**
     * 查询药品列表
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/drug/getDrugPage")
    suspend fun getDrugPage(@Body body: String): Response<BaseListData<DrugPageItemData>>

    /**
     * 疾病搜索列表
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/findDiagnosisPage")
    suspend fun getSicknessList(@Body body: String): Response<BaseListData<SicknessListItemData>>

    /**
     *根据id获取药品信息
     */
    @GET("d/app/v1/drug/getDrugById")
    suspend fun getDrugById(@Query("id") id: Long?): Response<DrugDetailData>

    /**
     * 用法列表
     */
    @GET("d/app/v1/prescription/getDrugFrequencyData")
    suspend fun getDrugFrequencyData(): Response<ArrayList<DrugFrequencyItemData>>

    /**
     * 药房列表
     */
    @GET("d/app/v1/drug/getDrugStoreList")
    suspend fun getDrugStoreList(): Response<ArrayList<DrugStoreData>>

    /**
     * 途径列表
     */
    @GET("d/app/v1/prescription/getMedicationMethodList")
    suspend fun getMedicationMethodList(): Response<MedicationMethodListData>

    /**
     * 保存处方
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/createPrescription")
    suspend fun createPrescription(@Body body: String): Response<CreatePrescriptionData>

    /**
     *处方签名
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/prescriptionSignAfterOperate")
    suspend fun prescriptionSignAfterOperate(@Body body: String): Response<Any>

    /**
     * 药品信息校验
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/prescriptionPreCheck")
    suspend fun drugValidationReq(@Body body: String): Response<Any>

    /**
     * 保存草稿
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/createPrescriptionDraft")
    suspend fun savePrescriptionDraft(@Body body: String): Response<Any>

    /**
     * 查询草稿详情
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/findPrescriptionDraft")
    suspend fun findPrescriptionDraft(@Body body: String): Response<PrescriptionDetail>

    /**
     * 获取合作机构资质信息
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("qualification/api/internetHospital/loadData")
    suspend fun getVerifyInfoData(@Body body: String): Response<VerifyInfoEntity>

    /**
     * 保存合作机构资质信息
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("qualification/api/internetHospital/save")
    suspend fun saveVerifyInfoData(@Body body: String): Response<Any>

    /**
     * 病患开方记录
     */
    @GET("d/app/v1/prescription/patientRecord")
    suspend fun patientRecord(@QueryMap params: HashMap<String, Any?>): Response<BaseListData<PrescriptionRecordData>>

    /**
     * 处方列表
     */
    @GET("d/app/v1/prescription/page")
    suspend fun prescriptionList(@QueryMap params: HashMap<String, Any?>): Response<BaseListData<PrescriptionItemData>>

    /**
     * Posts the caller's body to the prescriptionRightApply path, and the Any result type means
     * the payload comes back untyped, so callers must inspect or cast it themselves.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/right/prescriptionRightApply")
    suspend fun prescriptionRightApply(@Body body: String): Response<Any>

    /**
     * Same shape as the apply call: a caller-built body posted to the switchPrescriptionRight
     * path, with an untyped Any result.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/right/switchPrescriptionRight")
    suspend fun switchPrescriptionRight(@Body body: String): Response<Any>

    /**
     * Sent as a POST with a body like the other right calls, and its Any result leaves any
     * returned data untyped.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/right/getPrescriptionProtocols")
    suspend fun getPrescriptionProtocols(@Body body: String): Response<Any>

    /**
     * Of the endpoints under the right path, this is the only one with a typed result: a
     * parameterless GET whose payload is mapped to PrescriptionOpenStatus.
     */
    @GET("d/app/v1/prescription/right/findDoctorPrescriptionRightSetting")
    suspend fun findDoctorPrescriptionRightSetting(): Response<PrescriptionOpenStatus>


    /**
     * Declares a JSON content type but takes no parameters, so the caller cannot supply any body
     * for this POST.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/right/savePrescriptionRightAuditPassRecord")
    suspend fun savePrescriptionRightAuditPassRecord(): Response<Any>

    /**
     * 初始化诊断
     */
    @GET("d/app/v1/prescription/getInitialDiagnosis")
    suspend fun getInitialDiagnosis(@QueryMap params: HashMap<String, Any?>): Response<DiagnoseData>

    /**
     * 获取处方详情
     */
    @GET("d/app/v1/prescription/getPrescriptionDetail")
    suspend fun getPrescriptionDetail(@QueryMap params: HashMap<String, Any?>): Response<PrescriptionDetail>

    /**
     * Posted with a caller-built body like getDrugPage, and it returns a BaseListData of
     * TemplateListData, the same element type that findTemplateById returns for a single template.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/template/selectTemplatePage")
    suspend fun getTemplatePage(@Body body: String): Response<BaseListData<TemplateListData>>

    /**
     * The templates to remove are chosen only by the String the caller builds, since nothing is
     * passed by path or query.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/template/removeTemplates")
    suspend fun removeTemplates(@Body body: String): Response<Any>

    /**
     * The result is Any, so the created template is not handed back in typed form.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/template/createTemplate")
    suspend fun createTemplate(@Body body: String): Response<Any>

    @GET("d/app/v1/prescription/template/findTemplateById")
    suspend fun findTemplateById(@QueryMap params: HashMap<String, Any?>): Response<TemplateListData>

    /**
     * With an Any result, whether the name passes has to be read from the Response wrapper or the
     * untyped payload.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/prescription/template/templateNameCheck")
    suspend fun templateNameCheck(@Body body: String): Response<Any>

    /**
     * 供货方类型列表
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/drug/querySupplierTypeList")
    suspend fun querySupplierTypeList(): Response<Any>

    @GET("d/app/v1/prescription/right/prescriptionRightSetting")
    suspend fun prescriptionRightSetting(
            @Query("phone") phone: String?,
            @Query("internetHospital") internetHospital: String?
    ): Response<Any>

    /**
     * 获取快捷开方设置
     */
    @GET("d/app/v1/quick/prescription/setting/findSetting")
    suspend fun findSetting(): Response<Any>

    /**
     * 重设快捷开方设置
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/quick/prescription/setting/save")
    suspend fun setQuickPrescription(@Body body: String): Response<Any>


}
