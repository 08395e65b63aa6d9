/*
 * Represents one row of a consultation chat list. layoutType picks the row kind and is reported as
 * itemType to a multi-type adapter. Each secondary constructor fills only the fields its row kind
 * needs, and the rest keep their defaults. The status helpers read businessData.DR_ADVICE.status
 * to decide whether a timer is needed and to hide prescription values once that status is
 * terminal. switchMsgText and getParseArticleUrl both key on the companion's articlePath marker:
 * the first renders such text as HTML, and the second pulls the article number, id and title out
 * of it.
 */
package com.garlelin.consult.data

import android.text.Html
import com.garlelin.consult_export.data.PrescriptionTopTip
import com.old.adapter.entity.MultiItemEntity

/**
 * There is no primary constructor, so every instance comes from one of the secondary constructors
 * below. Since every property has an initializer, any field a constructor skips keeps its declared
 * default.
 */
class ConsultChatData : MultiItemEntity {
    // 多种item类型
    var layoutType: Int = 0
    // 处方卡片信息
    var cardInfo: CardInfoData? = CardInfoData()
    // 用户咨询详情
    var businessData: BusinessData? = null
    /**
     * Only the initial-diagnosis card constructor sets this.
     */
    var type: String? = null
    // 信息ID
    var id: String? = null
    // 创建时间
    var createTime: Int? = null
    // 医生头像
    var doctorAvatarUrl: String? = null
    // 图片地址
    var pictureUrls: ArrayList<String>? = null
    // 患者头像
    var patientAvatarUrl: String? = null
    // 消息内容
    var content: String? = null
    // 是否结束
    var isEndTimeLayout: Boolean = false
    /**
     * This is filled together with isEndTimeLayout by the first constructor.
     */
    var timeStr: String? = null
    // 语音时长
    var voiceLength: Int? = null
    // 语音地址
    var voiceUrl: String? = null
    // 患者病史信息
    var patientId: String? = null
    var patientTrueName: String? = null
    var patientSex: String? = null
    /**
     * The patient-history constructor fills this from its patientAge parameter.
     */
    var patientNewAge: String? = null
    var furtherConsultationRemark: Boolean? = null
    var sourceLabel: String? = null
    var drugAllergyHistory: String? = null
    var descriptive: String? = null
    var hospitalDiagnosticResults: String? = null
    var hospitalVisitRecords: String? = null
    var detectionReportUrl: String? = null
    /** 剩余时间 */
    var remainTime: Long? = null

    /** 剩余轮次 */
    var remainRound: Int? = null

    var patientPrescription: Boolean? = null
    //是否完成处方设置
    var finishPrescription: Boolean? = null

    var patientPrescriptionAfterInitial: Boolean? = null
    var prescriptionSimpleResponse: ArrayList<PrescriptionTopTip>? = null

    //医生 id
    var doctorId: String? = null

    var remindPatient: Boolean? = null
    var lastConsultId: String? = null
    var lastConsultTime: Long? = null
    var hasShowComplimentaryRequestConsultMark: Boolean? = null
    var needShowFirstAnswerTip: Boolean? = false
    var communityName: String? = ""
    var fromRole: String? = null
    var recallMark: Boolean? = false
    var time: Long? = 0

    /**
     * The adapter's view type is read straight from layoutType, so changing layoutType after the
     * row is shown changes which layout it binds to.
     */
    override val itemType: Int
        get() = layoutType

    constructor(
        layoutType: Int,
        isEndTimeLayout: Boolean,
        timeStr: String?,
        content: String?
    ) {
        this.layoutType = layoutType
        this.isEndTimeLayout = isEndTimeLayout
        this.timeStr = timeStr
        this.content = content
    }

    constructor(
        layoutType: Int,
        pictureUrls: ArrayList<String>?,
        avatar: String?,
        isDoctor: Boolean,
        id: String?,
        createTime: Int?
    ) {
        this.layoutType = layoutType
        this.pictureUrls = pictureUrls
        // isDoctor decides which avatar field receives the URL, and the other one stays null.
        if (isDoctor) {
            doctorAvatarUrl = avatar
        } else {
            patientAvatarUrl = avatar
        }
        this.id = id
        this.createTime = createTime
    }

    /**
     * id and pictureUrls have defaults but the later createTime does not. Callers that skip them
     * must therefore pass createTime by name.
     */
    constructor(
        layoutType: Int,
        content: String?,
        avatar: String?,
        isDoctor: Boolean,
        id: String? = null,
        pictureUrls: ArrayList<String>? = null,
        createTime: Int?
    ) {
        this.layoutType = layoutType
        this.content = content
        this.id = id
        // An empty list is not stored and leaves pictureUrls null. The picture and voice
        // constructors store the list as given, even when it is empty.
        if (pictureUrls?.isNotEmpty() == true) {
            this.pictureUrls = pictureUrls
        }
        if (isDoctor) {
            doctorAvatarUrl = avatar
        } else {
            patientAvatarUrl = avatar
        }
        this.createTime = createTime
    }

    constructor(
        layoutType: Int,
        patientId: String?,
        patientTrueName: String?,
        patientSex: String?,
        patientAge: String?,
        furtherConsultationRemark: Boolean? = false,
        sourceLabel: String?,
        drugAllergyHistory: String?
    ) {
        this.layoutType = layoutType
        this.patientId = patientId
        this.patientTrueName = patientTrueName
        this.patientSex = patientSex
        this.patientNewAge = patientAge
        // If the caller omits this argument it defaults to false, not null.
        this.furtherConsultationRemark = furtherConsultationRemark
        this.sourceLabel = sourceLabel
        this.drugAllergyHistory = drugAllergyHistory
    }

    constructor(
        layoutType: Int,
        content: String?,
        needShowFirstAnswerTip: Boolean?
    ) {
        this.layoutType = layoutType
        this.content = content
        this.needShowFirstAnswerTip = needShowFirstAnswerTip
    }

    constructor(
        layoutType: Int,
        descriptive: String?,
        patientAvatarUrl: String?,
        pictureUrls: ArrayList<String>?,
        needShowFirstAnswerTip: Boolean?,
        hospitalVisitRecords: String?,
        hospitalDiagnosticResults: String?,
        detectionReportUrl: String?,
    ) {
        this.layoutType = layoutType
        this.descriptive = descriptive
        this.patientAvatarUrl = patientAvatarUrl
        this.pictureUrls = pictureUrls
        this.needShowFirstAnswerTip = needShowFirstAnswerTip
        this.hospitalDiagnosticResults = hospitalDiagnosticResults
        this.hospitalVisitRecords = hospitalVisitRecords
        this.detectionReportUrl = detectionReportUrl
    }

    constructor(
        layoutType: Int,
        id: String?,
        content: String?,
        voiceLength: Int?,
        voiceUrl: String?,
        avatar: String?,
        pictureUrls: ArrayList<String>?,
        isDoctor: Boolean
    ) {
        this.layoutType = layoutType
        this.id = id
        this.content = content
        this.voiceLength = voiceLength
        this.voiceUrl = voiceUrl
        this.pictureUrls = pictureUrls
        if (isDoctor) {
            doctorAvatarUrl = avatar
        } else {
            patientAvatarUrl = avatar
        }
    }

    constructor(
        layoutType: Int,
        lastConsultTime: Long?,
        lastConsultId: String?
    ) {
        this.layoutType = layoutType
        this.lastConsultTime = lastConsultTime
        this.lastConsultId = lastConsultId
    }

    constructor(
        layoutType: Int,
        voiceLength: Int?,
        voiceUrl: String?,
        avatar: String?,
        isDoctor: Boolean,
        id: String?,
        createTime: Int?
    ) {
        this.layoutType = layoutType
        this.voiceLength = voiceLength
        this.voiceUrl = voiceUrl
        if (isDoctor) {
            doctorAvatarUrl = avatar
        } else {
            patientAvatarUrl = avatar
        }
        this.id = id
        this.createTime = createTime
    }

    constructor(layoutType: Int, initialDiagnosisCard: InitialDiagnosisCard?, type: String?, businessData: BusinessData?) {
        this.layoutType = layoutType
        // The safe call relies on cardInfo's initializer, which has already run before this
        // constructor body.
        cardInfo?.initialDiagnosisCard = initialDiagnosisCard
        this.type = type
        this.businessData = businessData
    }

    constructor(layoutType: Int, prescriptionCard: PrescriptionCard?) {
        this.layoutType = layoutType
            cardInfo?.prescriptionCard = prescriptionCard
    }

    /**
     * 是否需要请求定时器
     * @return: false：不需要开启定时器   true：需要开启定时器
     */
    fun needOpenTimerSchedule(): Boolean {
        // Returns true only for REQUEST, QUESTION or ANSWER. It returns false for a null
        // businessData, a null DR_ADVICE, a null status or any other value.
        if (businessData == null || businessData?.DR_ADVICE == null) {
            return false
        }
        //开启定时器
        return when (businessData?.DR_ADVICE?.status) {
            "REQUEST" -> true
            "QUESTION" -> true
            "ANSWER" -> true

            else -> false
        }

    }

    fun hasEndStatus(): Boolean {
        if (businessData == null || businessData?.DR_ADVICE == null) {
            return false
        }

        // This is the terminal set. A status that is in neither this set nor the timer set,
        // including null, makes both methods return false.
        return when (businessData?.DR_ADVICE?.status) {
            "FINISH", "CANCEL", "APPRAISE" -> true

            else -> false
        }
    }

    fun getFinishPrescriptionByStatus(): Boolean? {
        // Terminal statuses hide the flag by returning null. When businessData or DR_ADVICE is
        // null, the subject is null and falls to else, so the stored flag is returned unchanged.
        return when (businessData?.DR_ADVICE?.status) {
            "FINISH", "CANCEL", "APPRAISE" -> null

            else -> finishPrescription
        }
    }

    fun getPatientPrescriptionByStatus(): Boolean? {
        return when (businessData?.DR_ADVICE?.status) {
            "FINISH", "CANCEL", "APPRAISE" -> null

            else -> patientPrescription
        }
    }

    fun getPatientPrescriptionAfterInitialByStatus(): Boolean? {
        return when (businessData?.DR_ADVICE?.status) {
            "FINISH", "CANCEL", "APPRAISE" -> null

            else -> patientPrescriptionAfterInitial
        }
    }

    /**
     * This follows the same terminal-status masking as the three flag getters above.
     */
    fun getPrescriptionSimpleResponseByStatus(): ArrayList<PrescriptionTopTip>? {
        return when (businessData?.DR_ADVICE?.status) {
            "FINISH", "CANCEL", "APPRAISE" -> null

            else -> prescriptionSimpleResponse
        }
    }

    /**
     * 切换文本
     * @return: 含文章链接或门诊预约时按HTML解析，否则返回原文
     */
    fun switchMsgText(content: String?): CharSequence {
        // Null and empty input both come back as an empty CharSequence.
        if (content.isNullOrEmpty()) {
            return ""
        }
        if (content.contains(articlePath)) {
            // The two-argument Html.fromHtml needs API 24 or later. Compact mode with this flag
            // puts a single line break between paragraphs.
            return Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
        }
        // Text containing outPatient is parsed the same way, even if it lacks an article link.
        if (content.contains(outPatient)) {
            return Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
        }

        return content
    }

    fun getParseArticleUrl(articleUrl: String?): ParseArticleData? {
        var articleId = ""
        var articleNo = ""
        var articlePat = ""
        // Worked example with "...href='x/article/psp/80/12'>《T》". Everything after the marker is
        // "80/12'>《T》", and "'>" sits at index 5. That gives mark "80/12", articleNo "80" and
        // articleId "12", and the text between the first 《 and 》 gives the title "T".
        if (articleUrl?.isNotEmpty() == true && (articleUrl.contains(articlePath))) {
            try {
                val subString =
                    articleUrl.substring(articleUrl.indexOf(articlePath) + articlePath.length, articleUrl.length)
                // If "'>" is missing, index is -1 and the substring call throws. The catch below
                // absorbs it, and all three values stay empty.
                val index = subString.indexOf("'>")

                //            先去截取80/呼吸科西药因素
                val mark = subString.substring(0, index)
                //            包含/
                if (mark.contains("/")) {
                    // This is the first slash in subString. It always falls inside mark, because
                    // mark is a prefix that contains a slash.
                    val index1 = subString.indexOf("/")
                    articleNo = subString.substring(0, index1)
                    articleId = subString.substring(index1 + 1, index)
                } else {
                    articleNo = subString.substring(0, index)
                }

                // This uses the first 《 and the first 》. If 》 comes before 《, substring throws,
                // the title stays empty, and the number and id already parsed are kept.
                if (subString.contains("《") && subString.contains("》")) {
                    articlePat =
                        subString.substring(subString.indexOf("《") + 1, subString.indexOf("》"))
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The fields are crossed: the number before the slash goes into articleId, and the
            // part after it goes into articleType. A caught exception still produces an object,
            // with empty strings for the unparsed parts.
            return ParseArticleData(
                articleId = articleNo,
                articleTitle = articlePat,
                articleType = articleId
            )
        }
        // Null is returned for a null or empty URL, or for one without articlePath.
        return null
    }

    companion object {
        const val DOCTOR = "DOCTOR"
        const val PATIENT = "PATIENT"

        /**
         * switchMsgText uses this marker as its HTML trigger, and getParseArticleUrl uses it as
         * the point where parsing starts.
         */
        const val articlePath = "/article/psp/"
        /**
         * Message text containing this phrase is also rendered as HTML by switchMsgText.
         */
        const val outPatient = "预约我的门诊"
    }
}
