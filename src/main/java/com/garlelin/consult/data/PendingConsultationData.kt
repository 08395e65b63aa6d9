/*
 * Holds one pending consultation item and formats it for display. getTimeStr scales latestTime
 * from seconds to milliseconds and turns its difference from now into an age label.
 * getCountDownTimeStr splits timeOut into hours and minutes and appends a suffix chosen by
 * businessType, with status or orderStatus deciding some cases. getConsultingStatus picks a prefix
 * label from businessType. The methods only read constructor fields, so they can be called in any
 * order.
 */
package com.garlelin.consult.data

import com.brivonex.utils.date.TimeUtil

data class PendingConsultationData(
    val businessId: String? = "",
    val businessType: String?,
    val businessTypeDescribe: String?,
    val createTime: Long?,
    val firstAnswerTime: Long?,
    val jumpAddress: String?,
    val lastAnswerContent: String?,
    val patientRealName: String?,
    val price: String?,
    val questionContent: String?,
    val timeOut: Int?, // remaining time in minutes
    val latestTime: Long?,
    val orderStatus: String?,
    val status: String?,
    val userMemberSex: String?,
    val userMemberAge: String?,
    val userAvatarUrl: String?,
    val createTimeText: String?,
    val prop: TaskProp?
) {
    fun getTimeStr(): String {
        if (latestTime == null || latestTime == 0L) {
            return ""
        } else {
            // The result is bucketed as minutes below 60, otherwise divided by 60 with integer
            // division, so 135 gives 2; a negative difference falls to the last branch.
            val diff = TimeUtil.getTimeDifferenceWithOtherM(latestTime!! * 1000, System.currentTimeMillis())
            if (0L <= diff && diff < 2L) {
                return "1分钟前"
            } else if (2L <= diff && diff < 60L) {
                return "${diff}分钟前"
            }else if (60L <= diff && diff < 2 * 24 * 60L + 1) {
                return "${diff/60}小时前"
            }else {
                return "${diff/60}小时前"
            }
        }
    }

    fun getCountDownTimeStr(): String{
        if (timeOut == null)
            return ""

        // For example, 135 gives hour 2 and min 15, so both parts are shown; 0 or a negative value
        // ends in the empty-string branch.
        val hour = timeOut!! / 60
        val min = timeOut!! % 60

        var status = ""
        if (businessType == "DR_DAY_ADVICE"){
            status = "内完成回复"
        }else if(businessType == "PRESCRIBE_CONSULT"){
            status = "内完成回复"
        }else if(businessType == "DR_ADVICE"){
            if (this.status == "QUESTION"){
                status = "内完成首答"
            }else{
                status = "内完成回复"
            }
        }else if (businessType == "DR_TELEPHONE"){
            // Only an unpaid telephone order returns a fixed message, ignoring the remaining time;
            // an unknown businessType leaves the suffix empty.
            if (orderStatus == "PATIENT_PAID"){
                status = "内完成确认"
            }else{
                status = "患者正在焦急等待，请及时拨打电话~"
                return status
            }
        }

        if (hour == 0 && min > 0) {
            return "请在${min}分钟${status}"
        } else if (hour > 0 && min == 0) {
            return "请在${hour}小时${status}"
        } else if (hour > 0 && min > 0) {
            return "请在${hour}小时${min}分钟${status}"
        }else{
            return ""
        }
    }
    fun getConsultingStatus(): String {
        if (businessType == "REQUEST") {
            return "患者追问："
        } else if (businessType == "ANSWER") {
            return "我的回复："
        }
        return ""
    }
}
