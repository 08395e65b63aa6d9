/*
 * Exposes the prescription screens' server calls as methods that each return a
 * MutableLiveData<Response<T>>. Every method builds its parameters, calls one method of a lazily
 * created PrescriptionRepository inside the request helper, and returns what that helper yields.
 * Parameters take one of three forms: HashMaps passed through JsonUtil.parseMapToJson, whole
 * objects passed through JsonUtil.parseObjToJson, or plain maps given to the repository unchanged.
 * Drug check, prescription creation and draft saving share one body builder, so all three send the
 * same keys; creation then adds lactation. The methods share only the repository instance.
 */
package doctor.electronic.prescription.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.commlib.data.BaseListData
import com.brivonex.utils.json.JsonUtil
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
import doctor.electronic.prescription.data.VerifyInfoData
import doctor.electronic.prescription.data.VerifyInfoEntity
import doctor.electronic.prescription_export.data.DrugDetailData

class PrescriptionViewModel : ViewModel() {

    /**
     * Built on first access, so a view model that never makes a call never creates the repository;
     * every method below goes through this one instance.
     */
    val mRepository by lazy { PrescriptionRepository() }
    val mVerifyInfoData by lazy { MutableLiveData<VerifyInfoEntity>() }

    fun getDrugStoreList(): MutableLiveData<Response<ArrayList<DrugStoreData>>> = request {
        mRepository.getDrugStoreList()
    }

    //处方开通开启
    fun prescriptionRightSetting(phone: String? = null, internetHospital: String? = null): MutableLiveData<Response<Any>> = request {
        mRepository.prescriptionRightSetting(phone, internetHospital)
    }

    //处方药搜索
    fun getDrugPage(name: String?, pageNum: Int, supplierType: String?, businessId: String?, businessType: String?): MutableLiveData<Response<BaseListData<DrugPageItemData>>> = request {
        // Empty or null filters are left out of the map rather than sent blank, while paging is
        // always sent with a fixed size of 10. For example, name "" with pageNum 2 and no other
        // filters gives {pageNum: 2, pageSize: 10}.
        val map = HashMap<String, Any?>()
        if (!name.isNullOrEmpty()) map["name"] = name
        map["pageNum"] = pageNum
        map["pageSize"] = 10
        if (!supplierType.isNullOrEmpty()) map["supplierType"] = supplierType
        if (!businessId.isNullOrEmpty()) map["businessId"] = businessId
        if (!businessType.isNullOrEmpty()) map["businessType"] = businessType
        mRepository.getDrugPage(JsonUtil.parseMapToJson(map))
    }

    //获取病历诊断数据
    fun getSicknessList(name: String, page: Int): MutableLiveData<Response<BaseListData<SicknessListItemData>>> = request {
        // Unlike the drug search, name is sent even when empty, the page size is fixed at 20, and
        // type is always 0.
        mRepository.getSicknessList(JsonUtil.parseMapToJson(hashMapOf<String, Any?>(
            "name" to name, "pageNum" to page, "pageSize" to 20, "type" to 0)))
    }

    //获取药品
    fun getDrugById(drugId: Long?): MutableLiveData<Response<DrugDetailData>> = request {
        mRepository.getDrugById(drugId)
    }

    //获取频率
    fun getDrugFrequencyData(): MutableLiveData<Response<ArrayList<DrugFrequencyItemData>>> = request {
        mRepository.getDrugFrequencyData()
    }

    //获取用法最新用法
    fun getMedicationMethodList(): MutableLiveData<Response<MedicationMethodListData>> = request {
        mRepository.getMedicationMethodList()
    }

    //药品校验
    fun drugValidationReq(
        continuationId: String?,
        businessId: String?,
        patientId: String?,
        termOfValidity: Int,
        patientComplaint: String,
        medicalAdvice: String,
        diseaseNames: ArrayList<String>,
        prescriptionDrugs: List<DrugDetailData>?,
        businessType: String?
    ): MutableLiveData<Response<Any>> = request {
        // Takes the same body as createPrescription and savePrescriptionDraft, so a check covers
        // exactly what creation would submit, except lactation.
        mRepository.drugValidationReq(JsonUtil.parseMapToJson(prescriptionBody(continuationId, businessId,
            patientId, termOfValidity, patientComplaint, medicalAdvice, diseaseNames, prescriptionDrugs, businessType)))
    }

    /**
     * The body of a prescription check, creation or draft: the draft being continued (when any),
     * the business it belongs to (sent as "source"), and the prescription itself, always WESTERN.
     */
    private fun prescriptionBody(
        continuationId: String?,
        businessId: String?,
        patientId: String?,
        termOfValidity: Int,
        patientComplaint: String,
        medicalAdvice: String,
        diseaseNames: ArrayList<String>,
        prescriptionDrugs: List<DrugDetailData>?,
        businessType: String?
    ): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // continuationId is the only key dropped when null or empty. Every other key is put into
        // the map even when its value is null, so the key set stays the same across check, create
        // and draft.
        if (!continuationId.isNullOrEmpty()) map["continuationId"] = continuationId
        map["businessId"] = businessId
        map["patientComplaint"] = patientComplaint
        map["termOfValidity"] = termOfValidity
        map["patientId"] = patientId
        // The business type travels under "source", the same key findPrescriptionDraft uses, so a
        // saved draft and its lookup name the business the same way.
        map["source"] = businessType
        map["medicalAdvice"] = medicalAdvice
        map["diseaseNames"] = diseaseNames
        map["prescriptionDrugs"] = prescriptionDrugs
        // Set last, so the type is WESTERN whatever the other parameters hold.
        map["type"] = "WESTERN"
        return map
    }

    //生成处方单
    fun createPrescription(
        continuationId: String?,
        businessId: String?,
        patientId: String?,
        termOfValidity: Int,
        patientComplaint: String,
        medicalAdvice: String,
        diseaseNames: ArrayList<String>,
        prescriptionDrugs: List<DrugDetailData>?,
        businessType: String?,
        lactation: Boolean?
    ): MutableLiveData<Response<CreatePrescriptionData>> = request {
        // Starts from the shared body and adds to it afterwards. Because prescriptionBody returns
        // a fresh map on each call, the extra key never reaches the check or draft bodies.
        val map = prescriptionBody(continuationId, businessId, patientId, termOfValidity, patientComplaint,
            medicalAdvice, diseaseNames, prescriptionDrugs, businessType)
        // 哺乳期 (lactation) as ticked on the form.
        map["lactation"] = lactation
        mRepository.createPrescription(JsonUtil.parseMapToJson(map))
    }

    //第三方电子签名处方单操作后的签名方法
    fun prescriptionSignAfterOperate(prescriptionId: String?): MutableLiveData<Response<Any>> = request {
        // Only the prescription id is sent, under "id".
        mRepository.prescriptionSignAfterOperate(JsonUtil.parseMapToJson(hashMapOf<String, Any?>("id" to prescriptionId)))
    }

    //处方保存草稿（预诊单处方）
    fun savePrescriptionDraft(
        continuationId: String?,
        businessId: String?,
        patientId: String?,
        termOfValidity: Int,
        patientComplaint: String,
        medicalAdvice: String,
        diseaseNames: ArrayList<String>,
        prescriptionDrugs: List<DrugDetailData>?,
        businessType: String?
    ): MutableLiveData<Response<Any>> = request {
        // Sends the same keys as a check, so a draft can be read back through
        // findPrescriptionDraft with the same businessId and business type.
        mRepository.savePrescriptionDraft(JsonUtil.parseMapToJson(prescriptionBody(continuationId, businessId,
            patientId, termOfValidity, patientComplaint, medicalAdvice, diseaseNames, prescriptionDrugs, businessType)))
    }

    //查询预诊单处方
    fun findPrescriptionDraft(businessId: String?, businessType: String?): MutableLiveData<Response<PrescriptionDetail>> = request {
        // businessType goes under "source" to match how prescriptionBody stored it when the draft
        // was saved.
        mRepository.findPrescriptionDraft(JsonUtil.parseMapToJson(hashMapOf<String, Any?>(
            "businessId" to businessId, "source" to businessType)))
    }

    //获取处方资质信息
    fun getVerifyInfoData(): MutableLiveData<Response<VerifyInfoEntity>> = request {
        val map = HashMap<String, Any>()
        // Fixed to "user" to match the submitType that saveVerifyInfoData writes.
        map["submitType"] = "user"
        mRepository.getVerifyInfoData(JsonUtil.parseMapToJson(map))
    }

    //保存处方资质信息
    fun saveVerifyInfoData(entity: VerifyInfoEntity): MutableLiveData<Response<Any>> = request {
        // Changes the caller's entity in place before it is serialized, so the object passed in
        // keeps accountType and submitType set to "user" after the call.
        entity.accountType = "user"
        entity.submitType = "user"
        mRepository.saveVerifyInfoData(JsonUtil.parseObjToJson(entity))
    }

    //获取患者处方记录
    fun patientRecord(patientId: String?,page: Int): MutableLiveData<Response<BaseListData<PrescriptionRecordData>>> = request {
        // Handed to the repository as a raw map, not as JSON. No page size is sent here, unlike
        // the JSON-bodied searches above.
        mRepository.patientRecord(hashMapOf("patientId" to patientId, "pageNum" to page))
    }

    //获取处方列表
    fun prescriptionList(page: Int): MutableLiveData<Response<BaseListData<PrescriptionItemData>>> = request {
        // Raw map with the page number only. The page size is left to the repository or server.
        mRepository.prescriptionList(hashMapOf("pageNum" to page))
    }

    //申请开通处方权
    fun prescriptionRightApply(data: VerifyInfoData?): MutableLiveData<Response<Any>> = request {
        // If data is null the apply block is skipped and an empty map is still sent.
        val map = HashMap<String, Any?>()
        data?.apply {
            map["areasOfExpertise"] = areasOfExpertise
            map["idCard"] = idCard
            map["introduce"] = introduce
            map["qualification"] = qualification
            map["qualificationsImage"] = qualificationsImage
            map["realName"] = realName
            // Title and profession picture go only when the profession is not yet approved.
            if (!hasPassProfession()) {
                // Both keys are put into the map even when their values are null.
                map["professionPic"] = professionPic
                map["titles"] = titles
            }
        }
        // With a non-null data object the body holds six keys, or eight when the profession is not
        // yet approved.
        mRepository.prescriptionRightApply(JsonUtil.parseMapToJson(map))
    }

    //开启或关闭处方权
    fun switchPrescriptionRight(b:Boolean): MutableLiveData<Response<Any>> = request {
        // The boolean is sent under "switchStatus": true turns prescribing on and false turns it
        // off.
        mRepository.switchPrescriptionRight(JsonUtil.parseMapToJson(hashMapOf<String, Any?>("switchStatus" to b)))
    }

    //开通处方权协议地址
    fun getPrescriptionProtocols(): MutableLiveData<Response<Any>> = request {
        val hashMap = HashMap<String, Any?>()
        // Sends an empty map, so the call carries no parameters of its own.
        mRepository.getPrescriptionProtocols(JsonUtil.parseMapToJson(hashMap))
    }

    //查询处方权开通状态
    fun findDoctorPrescriptionRightSetting(): MutableLiveData<Response<PrescriptionOpenStatus>> = request {
        // No parameters. The status comes back as a PrescriptionOpenStatus.
        mRepository.findDoctorPrescriptionRightSetting()
    }

    //电子处方平台处方权资质认证立即开通（同步信息）
    fun savePrescriptionRightAuditPassRecord(): MutableLiveData<Response<Any>> = request {
        mRepository.savePrescriptionRightAuditPassRecord()
    }

    //获取诊断
    fun getInitialDiagnosis(businessId: String?, source: String?): MutableLiveData<Response<DiagnoseData>> = request {
        // Raw map. The caller's source is sent as given, under the same "source" key the
        // prescription bodies use.
        mRepository.getInitialDiagnosis(hashMapOf("businessId" to businessId, "source" to source))
    }

    //获处方详情
    fun getPrescriptionDetail(prescriptionId: String?): MutableLiveData<Response<PrescriptionDetail>> = request {
        // Raw map keyed "id", the same key that prescriptionSignAfterOperate sends inside its JSON
        // body.
        mRepository.getPrescriptionDetail(hashMapOf("id" to prescriptionId))
    }

    //获取模版列表
    fun getTemplatePage(
        page: Int
    ): MutableLiveData<Response<BaseListData<TemplateListData>>> = request {
        // Only the page number is sent. No page size is passed.
        mRepository.getTemplatePage(JsonUtil.parseMapToJson(hashMapOf<String, Any?>("pageNum" to page)))
    }

    //删除模版
    fun removeTemplates(ids: ArrayList<String>): MutableLiveData<Response<Any>> = request {
        // The whole list goes under the one key "ids", so several templates are removed in a
        // single request.
        mRepository.removeTemplates(JsonUtil.parseMapToJson(hashMapOf<String, Any?>("ids" to ids)))
    }

    //创建模版
    fun createTemplate(templateData: TemplateListData): MutableLiveData<Response<Any>> = request {
        // The template object is serialized as a whole, so every property it holds is sent. This
        // differs from the map-built bodies, which choose their keys one by one.
        val json = JsonUtil.parseObjToJson(templateData)
        mRepository.createTemplate(json)
    }

    //编辑模版时候获取模版详情
    fun findTemplateById(id: String): MutableLiveData<Response<TemplateListData>> = request {
        // Raw map keyed "id", handed to the repository without JSON conversion.
        mRepository.findTemplateById(hashMapOf("id" to id))
    }

    //创建模版时候检查名字
    fun templateNameCheck(templateName: String): MutableLiveData<Response<Any>> = request {
        // Only the name is sent, under "templateName", before a template is created.
        mRepository.templateNameCheck(JsonUtil.parseMapToJson(hashMapOf<String, Any?>("templateName" to templateName)))
    }

    //查询供应商类型列表
    fun querySupplierTypeList(): MutableLiveData<Response<Any>> = request {
        // No parameters. The result is typed Any, so the caller has to interpret its shape.
        mRepository.querySupplierTypeList()
    }

    /**
     * Takes no parameters and returns an untyped Response. The caller reads whatever the
     * repository returns.
     */
    fun findSetting(): MutableLiveData<Response<Any>> = request {
        mRepository.findSetting()
    }

    //关于极简开方的是否开启
    fun setQuickPrescription(useQuickPrescription: Boolean): MutableLiveData<Response<Any>> = request {
        // The flag is sent under "isEnabled"; true turns quick prescribing on and false turns it
        // off.
        mRepository.setQuickPrescription(JsonUtil.parseMapToJson(hashMapOf<String, Any?>("isEnabled" to useQuickPrescription)))
    }

}
