/*
 * Holds the data for one row of the patient arrival chat list, and each row's layout is chosen by
 * layoutType, which the MultiItemEntity itemType returns. Each constructor fills only the fields
 * its layout reads and leaves every other field at its declared default. The four ByStatus getters
 * use status to decide whether the prescription fields reach the caller.
 */
package doctor.patient.arrival.data

import com.garlelin.consult_export.data.PrescriptionTopTip
import com.old.adapter.entity.MultiItemEntity

import java.util.ArrayList

/**
 * 患者到诊界面数据
 * */
class ArrivalChatTypeData : MultiItemEntity {
    var createTime: Long? = 0L //到诊信息创建时间
    var descriptive: String? = ""//患者医生1名称
    /**
     * This initializer runs once, when the object is built, so endTime starts as 0L. It does not
     * follow later changes to createTime.
     */
    var endTime: Long? = createTime//直接到诊结束就诊时间时间戳
    var patientNewAge: String? = "0"//患者年龄
    var patientAvatarUrl: String? = ""//患者头像
    var patientId: String = ""//患者id
    var patientSex: String? = ""//患者性别
    var patientTrueName: String? = ""//患者姓名
    var pictureUrls: ArrayList<String>? = ArrayList()//患者图片
    var patientPics: ArrayList<String>? = ArrayList()//患者发送的图片
    var doctorPics: ArrayList<String>? = ArrayList()//医生发送的图片
    /**
     * status is the field the four ByStatus getters check. For 1, 3 or 4 they return null and
     * ignore the stored prescription values. Any other value, including the default 0 or null,
     * passes the stored value through. For example, status 2 returns finishPrescription as stored,
     * while status 3 returns null even if finishPrescription is true.
     */
    var status: Int? = 0//就诊状态
    var userId: String? = null//用户id
    var userName: String? = null//用户名
    var dialogueInfos: ArrayList<ArrivalChatData>? = ArrayList()//到诊聊天（病情描述）
    var finishPrescription: Boolean? = null//是否完成处方单
    var patientPrescription: Boolean? = null//是否设置可按处方单订药
    var patientPrescriptionAfterInitial: Boolean? = null//是否设置可按处方单订药
    var prescriptionSimpleResponse: ArrayList<PrescriptionTopTip>? = null//处方开药信息榜单
    var content: String? = ""//病情描述
    var continuePrescriptionType: Boolean? = false//续方状态
    var arrivalId: Long? = null//到诊Id
    /**
     * None of the ByStatus getters read this field, so the codes listed here do not hide
     * prescription data. Only status does that.
     */
    var arrivalStatus: Int? = 0//就诊trtc状态  0医生未接听 1医生接听未开始处方 2医生开始处方弹幕 3取消就诊 4未开始处方直接结束就诊
    var communityName: String? = ""//社区名称
    /**
     * This field has no initializer, so every constructor must assign it. A new constructor that
     * skips it will not compile.
     */
    var layoutType: Int
    /**
     * Only the first two constructors set this card, and every other layout leaves it null.
     */
    var patientArrivalCardData: PatientArrivalCardData? = null
    var arrivalChatData: ArrivalChatData? = null
    var voiceUrl: String? = null
    var voiceLength: Int? = null
    var jumpUrl: String? = null//跳转路径
    var remainTime: Long = 0//剩余时间
    var remainRound: Int = 0//剩余轮次
    var furtherConsultationRemark: Boolean? = null//是否需要复诊提醒
    /**
     * Only the end-time constructor sets this flag, and elsewhere it stays false.
     */
    var isEndTimeLayout: Boolean = false
    var time: String? = null

    /**
     * 就诊界面
     * */
    constructor(layoutType: Int, patientArrivalCardData: PatientArrivalCardData?) {
        this.layoutType = layoutType
        this.patientArrivalCardData = patientArrivalCardData
    }

    /**
     * 就诊界面
     * @param arrivalStatus 就诊状态
     * */
    constructor(layoutType: Int, patientArrivalCardData: PatientArrivalCardData?, arrivalStatus: Int?) {
        this.layoutType = layoutType
        this.patientArrivalCardData = patientArrivalCardData
        // The arrivalStatus argument is stored in status, not in the arrivalStatus field. As a
        // result, it controls what the ByStatus getters hide.
        this.status = arrivalStatus
    }

    /**
     * 病史卡片
     * */
    constructor(layoutType: Int, avatar: String?, arrivalChatData: ArrivalChatData?) {
        this.layoutType = layoutType
        this.patientAvatarUrl = avatar
        // The medical history card keeps only the avatar and the chat entry, so its content stays
        // as the empty-string default.
        this.arrivalChatData = arrivalChatData
    }

    /**
     * 文字和图片聊天
     * */
    constructor(
        layoutType: Int,
        content: String?,
        avatar: String?,
        arrivalChatData: ArrivalChatData?,
        patientPics: ArrayList<String>?,
        doctorPics: ArrayList<String>?
    ) {
        this.layoutType = layoutType
        this.content = content
        this.patientAvatarUrl = avatar
        // Both lists are kept as the caller's references. A null argument replaces the empty
        // default list with null.
        this.patientPics = patientPics
        this.doctorPics = doctorPics
        this.arrivalChatData = arrivalChatData
    }

    /**
     * 语音聊天
     * */
    constructor(
        layoutType: Int,
        avatar: String?,
        voiceUrl: String?,
        voiceLength: Int?,
        arrivalChatData: ArrivalChatData?
    ) {
        this.layoutType = layoutType
        this.patientAvatarUrl = avatar
        this.voiceUrl = voiceUrl
        this.voiceLength = voiceLength
        this.arrivalChatData = arrivalChatData
    }


    /**
     * 初始化类型
     * descriptive 患者医生1联合预约描述
     * patientAge 患者年龄
     * patientAvatarUrl 患者头像
     * patientSex 患者性别
     * patientTrueName 患者姓名
     * pictureUrls 患者图片
     * status 就诊状态
     */
    constructor(
        layoutType: Int,
        descriptive: String?,
        patientAge: String?,
        patientAvatarUrl: String?,
        patientSex: String?,
        patientTrueName: String?,
        pictureUrls: ArrayList<String>?,
        status: Int?,
        continuePrescriptionType: Boolean?,
        jumpUrl: String?,
        arrivalStatus: Int?,
        furtherConsultationRemark: Boolean? = false
    ) {
        this.layoutType = layoutType
        this.descriptive = descriptive
        // The patientAge argument goes into patientNewAge, and a null argument overwrites the
        // default "0".
        this.patientNewAge = patientAge
        this.patientAvatarUrl = patientAvatarUrl
        this.patientSex = patientSex
        this.patientTrueName = patientTrueName
        this.pictureUrls = pictureUrls
        this.status = status
        this.continuePrescriptionType = continuePrescriptionType
        this.jumpUrl = jumpUrl
        // This constructor sets both status and arrivalStatus from separate arguments, so the two
        // can differ.
        this.arrivalStatus = arrivalStatus
        // If the caller leaves this argument out, the field gets false rather than its declared
        // null.
        this.furtherConsultationRemark = furtherConsultationRemark
    }

    /**
     * 就诊结束时间，患者处方提交 后显示时间
     * */
    constructor(layoutType: Int, isEndTimeLayout: Boolean, time: String?, content: String? = null) {
        this.layoutType = layoutType
        this.isEndTimeLayout = isEndTimeLayout
        this.time = time
        // Content defaults to null here, which overwrites the field's empty-string default.
        this.content = content
    }

    /**
     * 当问诊状态为取消时，处方单不再显示
     */
    fun getFinishPrescriptionByStatus() = if (status == 1 || status == 3 || status == 4) null
    else finishPrescription


    /**
     * 当问诊状态为取消时，处方单不再显示
     */
    fun getPatientPrescriptionByStatus() = if (status == 1 || status == 3 || status == 4) null
    else patientPrescription


    /**
     * 主面板患者行换药或用药提示
     */
    fun getPatientPrescriptionAfterInitialByStatus() =
        if (status == 1 || status == 3 || status == 4) null
        else patientPrescriptionAfterInitial

    /**
     * 当问诊状态为取消时，处方单不再显示
     */
    fun getPrescriptionSimpleResponseByStatus() =
        if (status == 1 || status == 3 || status == 4) null
        else prescriptionSimpleResponse

    /**
     * 当前布局类型
     */
    override val itemType: Int get() = layoutType
}
