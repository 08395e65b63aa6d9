/*
 * Creates the PrescriptionApi clients and forwards each call to one of them. mApi is built in the
 * constructor against BaseBuildConfig.baseUrl and serves every wrapper except getVerifyInfoData
 * and saveVerifyInfoData. Those two go through mMidApi, which is built lazily against
 * BaseBuildConfig.domain. Both clients get identical setup apart from the base URL. The wrappers
 * add no error handling, so a failed call's exception reaches the calling coroutine.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.net.BaseRequest
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig

import java.util.HashMap

import okhttp3.Interceptor

/**
 * Silences only the IDE inspection about blocking calls inside suspend functions and changes
 * nothing at runtime.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class PrescriptionRepository {
    /**
     * Exposed as a plain field for Java callers and assigned once in init, so every repository
     * instance builds its own client.
     */
    @JvmField
    val mApi: PrescriptionApi

    /**
     * 资质信息接口，使用 domain 地址
     */
    val mMidApi: PrescriptionApi by lazy {
        // Runs on the first access of mMidApi, so a repository that never calls the two
        // qualification wrappers never builds this client. Kotlin's default lazy is synchronized,
        // so concurrent first calls still produce a single instance.
        val interceptor = NewClientInterceptor()
        val request: BaseRequest = RxHttp.get().request(BaseBuildConfig.domain)
        request.setHttpLog(false)
        // Connect, read and write timeouts all use 20, the same values as the main client.
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        // A fresh interceptor object is made for each client, so the two clients never share one
        // instance.
        request.setInterceptors(arrayOf<Interceptor>(interceptor))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        // As the block's last expression, the generated API is the value lazy caches and returns
        // on every later access.
        request.createApi(PrescriptionApi::class.java)
    }

    /**
     * mApi is a val without an initializer, so it must be assigned here, and this runs on each
     * construction before any wrapper can be called.
     */
    init {
        val interceptor = NewClientInterceptor()
        val request: BaseRequest = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(interceptor))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        mApi = request.createApi(PrescriptionApi::class.java)
    }

    /**
     * Each wrapper passes its arguments through unchanged and returns the Response from its client
     * as is.
     */
    suspend fun getDrugStoreList() = mApi.getDrugStoreList()

    suspend fun prescriptionRightSetting(phone: String?, internetHospital: String?) = mApi.prescriptionRightSetting(phone, internetHospital)

    suspend fun getDrugPage(body: String) = mApi.getDrugPage(body)

    suspend fun getSicknessList(body: String) = mApi.getSicknessList(body)

    suspend fun getDrugById(id: Long?) = mApi.getDrugById(id)

    suspend fun getDrugFrequencyData() = mApi.getDrugFrequencyData()

    suspend fun getMedicationMethodList() = mApi.getMedicationMethodList()

    suspend fun createPrescription(body: String) = mApi.createPrescription(body)

    suspend fun prescriptionSignAfterOperate(body: String) = mApi.prescriptionSignAfterOperate(body)

    suspend fun drugValidationReq(body: String) = mApi.drugValidationReq(body)

    suspend fun savePrescriptionDraft(body: String) = mApi.savePrescriptionDraft(body)

    suspend fun findPrescriptionDraft(body: String) = mApi.findPrescriptionDraft(body)

    /**
     * The first call to this wrapper or to saveVerifyInfoData triggers the lazy build of mMidApi.
     */
    suspend fun getVerifyInfoData(body: String) = mMidApi.getVerifyInfoData(body)

    suspend fun saveVerifyInfoData(body: String) = mMidApi.saveVerifyInfoData(body)

    suspend fun patientRecord(params: HashMap<String, Any?>) = mApi.patientRecord(params)

    suspend fun prescriptionList(params: HashMap<String, Any?>) = mApi.prescriptionList(params)

    suspend fun prescriptionRightApply(body: String) = mApi.prescriptionRightApply(body)

    suspend fun switchPrescriptionRight(body: String) = mApi.switchPrescriptionRight(body)

    suspend fun getPrescriptionProtocols(body: String) = mApi.getPrescriptionProtocols(body)

    suspend fun findDoctorPrescriptionRightSetting() = mApi.findDoctorPrescriptionRightSetting()

    /**
     * Takes no arguments because the API method has no body parameter.
     */
    suspend fun savePrescriptionRightAuditPassRecord() = mApi.savePrescriptionRightAuditPassRecord()

    suspend fun getInitialDiagnosis(params: HashMap<String, Any?>) = mApi.getInitialDiagnosis(params)

    suspend fun getPrescriptionDetail(params: HashMap<String, Any?>) = mApi.getPrescriptionDetail(params)

    suspend fun getTemplatePage(body: String) = mApi.getTemplatePage(body)
    suspend fun removeTemplates(body: String) = mApi.removeTemplates(body)
    suspend fun createTemplate(body: String) = mApi.createTemplate(body)
    suspend fun findTemplateById(params: HashMap<String, Any?>) = mApi.findTemplateById(params)
    suspend fun templateNameCheck(body: String) = mApi.templateNameCheck(body)

    suspend fun querySupplierTypeList() = mApi.querySupplierTypeList()
    suspend fun findSetting() = mApi.findSetting()
    suspend fun setQuickPrescription(body: String) = mApi.setQuickPrescription(body)
}
