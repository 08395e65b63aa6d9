/*
 * Wraps the arrival-message calls (message list, details, dialogue, recall, doctor operation,
 * common replies, patient info, read marking, reminders) so screens can run them through one
 * ViewModel. Each method builds a fresh parameter map from its arguments inside the block passed
 * to request. It then hands that map to the matching method of the shared repository, sometimes
 * as-is and sometimes converted to JSON by JsonUtil. The repository call's return value is what
 * the block yields to request. Methods keep no state between calls, so they can be called in any
 * order.
 */
package doctor.patient.arrival.net

import androidx.lifecycle.ViewModel
import com.brivonex.basenet.request
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * description:到院消息接口
 */
class ArrivalViewModel : ViewModel() {
    @JvmField
    val mArrivalRepository = ArrivalRepository()

    /**
     * 首页-消息列表
     * keyword 关键字
     * pageNum 页码
     * 每页固定15条
     */
    fun patientListPage(keyword: String, pageNum: Int) = request({
        val hashMap = getHashMap<String, Any?>()
        hashMap["pageNum"] = pageNum
        // Page size is fixed here, so callers only choose the page; with pageNum 2, the server is
        // asked for items 16 to 30.
        hashMap["pageSize"] = "15"
        hashMap["keyword"] = keyword

        // The map goes to the repository unconverted, unlike most methods here, which pass JSON.
        mArrivalRepository.patientListPage(hashMap)
    })

    /**
     * 查询到院信息详情id
     * 获取到院信息-聊天
     * arrivalId 到院消息ID
     * prescriptionId 处方单ID
     */
    fun getArrivalInfo(arrivalId: String?, prescriptionId: String?) = request({
        val hashMap = getHashMap<String, Any?>()
        hashMap["arrivalId"] = arrivalId
        // Null and empty both become an empty string, so the prescriptionId key is present in
        // every request; a null arrivalId, by contrast, is stored as null.
        if (prescriptionId.isNullOrEmpty()) {
            hashMap["prescriptionId"] = ""
        } else {
            hashMap["prescriptionId"] = prescriptionId
        }

        mArrivalRepository.getArrivalInfo(hashMap)
    })


    /**
     * 发送到院消息
     * arrivalId 到院id
     * content String 回复消息
     */
    fun createArrivalDialogue(arrivalId: String?, content: String, voiceUrl: String?,
                              voiceLength: Int?,
    ) = request({
        val hashMap = getHashMap<String, Any?>()
        hashMap["arrivalId"] = arrivalId
        hashMap["content"] = content
        // Voice fields are put in the map even when null, so a text-only message passes null for
        // both.
        hashMap["voiceUrl"] = voiceUrl
        hashMap["voiceLength"] = voiceLength
        mArrivalRepository.createArrivalDialogue(JsonUtil.parseMapToJson(hashMap))
    })

    /**
     * 撤回消息
     */
    fun recallDialogue(chatId: String, businessType: String?, consultId: String?) = request({
        val hashMap = getHashMap<String, Any?>()
        hashMap["consultId"] = consultId
        hashMap["businessType"] = businessType
        // The chat id is sent under the key "id", not "chatId".
        hashMap["id"] = chatId
        mArrivalRepository.recallDialogue(JsonUtil.parseMapToJson(hashMap))
    })

    /**
     * 医生操作:分为忽略与回复
     * arrivalId 患者-医生消息ID
     * arrivalStatus 到院消息状态
     */
    fun doctorOperation(arrivalId: String?, arrivalStatus: String) = request({
        val hashMap = getHashMap<String, Any?>()
        hashMap["arrivalId"] = arrivalId
        // The status string is forwarded unchanged; whether it means ignore or reply is decided by
        // the caller.
        hashMap["arrivalStatus"] = arrivalStatus
        mArrivalRepository.doctorOperation(JsonUtil.parseMapToJson(hashMap))
    })

    /**
     * 常用回复语-列表  到院
     */
    fun getCommonReplyPage(pageNum: Int) = request({
        val hashMap = getHashMap<String, Any?>()
        // Only the page number is sent; unlike patientListPage, no page size is set here.
        hashMap["pageNum"] = pageNum
        mArrivalRepository.getCommonReplyPage(JsonUtil.parseMapToJson(hashMap))
    })

    /**
     * 常用回复-新增  到院
     */
    fun createCommonReply(content: String) = request({
        val hashMap = getHashMap<String, Any?>()
        hashMap["content"] = content
        mArrivalRepository.createCommonReply(JsonUtil.parseMapToJson(hashMap))
    })

    /**
     * 查询患者的基本信息
     * mid 患者mid
     */
    fun getPatientInfo(mid: String?) = request({
        val hashMap = getHashMap<String, Any?>()
        hashMap["mid"] = mid
        mArrivalRepository.getPatientInfo(JsonUtil.parseMapToJson(hashMap))
    })

    /**
     * 常用回复-更新  到院
     */
    fun updateCommonReply(content: String, id: String?) = request({
        val hashMap = getHashMap<String, Any?>()
        hashMap["content"] = content
        hashMap["id"] = id
        mArrivalRepository.updateCommonReply(JsonUtil.parseMapToJson(hashMap))
    })

    /**
     * 常用回复-删除  到院
     */
    fun deleteCommonReply(id: String?) = request({
        val hashMap = getHashMap<String, Any?>()
        hashMap["id"] = id
        mArrivalRepository.deleteCommonReply(JsonUtil.parseMapToJson(hashMap))
    })


    /**
     * 到院消息标记已读
     */
    fun arrivalRead(arrivalId:String?) = request({
        val hashMap = getHashMap<String, Any?>()
        hashMap["arrivalId"] = arrivalId
        // The read flag is the constant 1; this method cannot mark a message unread.
        hashMap["hasRead"] = 1
        mArrivalRepository.arrivalRead(JsonUtil.parseMapToJson(hashMap))
    })

    /**
     * 提醒实名认证
     */
    fun remindTrueNameVerified(businessId:String?,businessType:String?,patientId:String?) = request({
        val hashMap = getHashMap<String, Any?>()
        hashMap["businessId"] = businessId
        hashMap["patientId"] = patientId
        // The businessType argument is sent under the key "source".
        hashMap["source"] = businessType
        mArrivalRepository.remindTrueNameVerified(JsonUtil.parseMapToJson(hashMap))
    })


    /**
     * 开具审方提醒处方单消息
     */
    fun createPrescribingCheck(businessId:String?,businessType:String?,patientId:String?) = request({

        val hashMap = getHashMap<String, Any?>()
        hashMap["businessId"] = businessId
        hashMap["patientId"] = patientId
        hashMap["source"] = businessType
        // As in patientListPage and getArrivalInfo, the raw map is passed rather than its JSON
        // form.
        mArrivalRepository.createPrescribingCheck(hashMap)
    })



}
