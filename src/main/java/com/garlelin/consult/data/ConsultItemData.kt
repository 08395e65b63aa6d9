/*
 * Holds one consultation-list record built from nullable fields and turns its status, timestamps
 * and timeout into Chinese display strings for a list row. The time labels compare latestTime,
 * held in seconds, against the current clock through TimeUtil.getTimeDifferenceWithOtherM, and
 * this code treats that result as minutes. The status methods pick a label, a content source or a
 * summary from plain status strings. The red-dot flag is the only mutable field and is read and
 * written through its getter and setter.
 */
package com.garlelin.consult.data

import com.brivonex.utils.date.TimeUtil

/**
 *  会话列表数据
 */

data class ConsultItemData(
    val appraise: AppraiseData?,
    val createTime: Long?,
    val finishType: String?,
    val firstAnswerTime: Long?,
    val id: String?,
    val lastAnswerContent: String?,
    val patientId: String?,
    val patientRealName: String?,
    val price: String?,
    val questionContent: String?,
    val questionRequirement: String?,
    val refundAuditStatus: String?,
    private var showRedState: Boolean?,
    val status: String?,
    val timeOut: Int?,
    val type: String?,
    val latestTime: Long?,
    val userAvatarUrl: String?,
    val patientSex: String?,
    val patientNewAge: String?,
    val furtherConsultationRemark: Boolean?,
    val sourceLabel: String?
) {

    fun getTimeStr(): String {
        val l = latestTime

        // A null or zero latestTime means no time is known, so the label is empty.
        if (l != 0L && l != null) {

            // latestTime is multiplied by 1000 to milliseconds so it can be compared with
            // System.currentTimeMillis.
            val currentTime =
                TimeUtil.getTimeDifferenceWithOtherM(
                    l * 1000,
                    System.currentTimeMillis()
                )
            // From 60 minutes on, the label shows whole hours, so 150 gives "2小时前" and 3000 gives
            // "50小时前", because the else branch also divides by 60.
            return when (currentTime) {
                in 0..1 -> "最后咨询时间 刚刚"
                in 2..59 -> "最后咨询时间 ${currentTime}分钟前"
                in 60..2880 -> "最后咨询时间 ${currentTime / 60}小时前"
                else -> "最后咨询时间 ${currentTime / 60}小时前"
            }
        }
        return ""
    }

    //  历史会话结束时间
    fun getEndTimeStr(): String {

        val t = latestTime
        if (t != 0L && t != null) {
            val currentTime =
                TimeUtil.getTimeDifferenceWithOtherM(
                    t * 1000,
                    System.currentTimeMillis()
                )

            // Past 59 minutes, the label stops being relative and shows the absolute end time
            // formatted with TimeUtil.chinaYMDHMBias.
            return when (currentTime) {
                in 0..1 -> "刚刚 咨询结束"
                in 2..59 -> "${currentTime}分钟前 咨询结束"
                else -> TimeUtil.getTime2String(
                    t * 1000,
                    TimeUtil.chinaYMDHMBias
                ) + " 咨询结束"
            }
        }
        return ""
    }


    //  待处理会话的超时时间
    fun getCountDownTimeStr(): String {

        // timeOut is in minutes, e.g. 135 gives "请在2小时15分钟内完成首答" while status is QUESTION, else
        // "剩2小时15分钟自动结束". A zero or negative total yields "".
        val c = timeOut ?: return ""
        val hour = c / 60
        val min = c % 60

        val prefix = if (status == "QUESTION") "请在" else "剩"
        val suffix = if (status == "QUESTION") "内完成首答" else "自动结束"


        return if (hour == 0 && min > 0) {
            prefix + min + "分钟" + suffix
        } else if (hour > 0 && min == 0) {
            prefix + hour + "小时" + suffix
        } else if (hour > 0 && min > 0) {
            prefix + hour + "小时" + min + "分钟" + suffix
        } else {
            ""
        }
    }


    /**
     * Works in pairs with getConsultingContent, where the same status values choose both the label
     * and the text shown after it.
     */
    fun getConsultingStatus(): String {

        return when (status) {
            "REQUEST" -> "患者追问："
            "ANSWER" -> "我的回复："
            else -> "病情描述："
        }

    }

    fun getConsultingContent(): String {

        // A null content field becomes the text "null" through toString.
        return when (status) {
            "REQUEST" -> lastAnswerContent.toString()
            "ANSWER" -> lastAnswerContent.toString()
            else -> questionContent.toString()
        }

    }

    /**
     * Only FINISH and APPRAISE produce text, and any unlisted finishType or refundAuditStatus
     * value gives "".
     */
    fun getStatusStr(): String {


        return when {
            status == "FINISH" -> {
                when (finishType) {
                    "DOCTOR_ANSWER_TIMEOUT" -> {
                        "首答超时"
                    }

                    "DOCTOR_NON_PROFESSIONAL" -> {
                        "主动退款"
                    }
                    "PATIENT_REFUND_APPEAL" -> {
                        when (refundAuditStatus) {
                            "AUDITING" -> "已结束（退款审核中）"
                            "PASS" -> "患者申诉退款"
                            "REFUSE" -> "已结束（退款审核不通过）"
                            else -> ""
                        }
                    }
                    "NONE" -> {
                        "已结束（待评价）"
                    }
                    else -> ""
                }
            }
            status == "APPRAISE" -> {
                // Smart casting after this null check lets appraise be used without a safe call
                // below.
                if (appraise?.grade == null) {
                    "已结束"
                } else {
                    // If evaluateStr is not empty, it is added in parentheses, for example
                    // "已结束(…)".
                    if (appraise.evaluateStr.isEmpty()) {
                        "已结束"
                    } else {
                        "已结束(${appraise.evaluateStr})"
                    }
                }

            }
            else -> ""
        }

    }

    //  显示小红点状态
    fun getShowRedState(): Boolean? {
        return showRedState
    }

    /**
     * showRedState is declared in the primary constructor, so changing it also changes this data
     * class's equals and hashCode results.
     */
    fun setShowRedState(showRedState: Boolean?) {
        this.showRedState = showRedState
    }
}
