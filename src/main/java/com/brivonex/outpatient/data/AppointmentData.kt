/*
 * Holds one appointment and derives display text from it: the patient's sex, age text, how long
 * ago it was created, the visit time span, and whether it awaits treatment or confirmation. Most
 * fields are nullable, and the getters turn missing values into default or empty text. Reading age
 * can write back to the mutable patientNewAge field.
 */
package com.brivonex.outpatient.data

import com.brivonex.outpatient.utils.ConversionUtil
import com.brivonex.utils.date.TimeUtil

data class AppointmentData(val appealInfo: AppealInfo?,
                           val appointmentDate: String?,
                           val appointmentRecord: AppointmentRecord?,
                           var appointmentStatus: String?,
                           val appraise: Appraise?,
                           val appraiseId: String?,
                           val bondAmount: Int?,
                           val createMillisecond: Long?,
                           val departmentId: String?,
                           val departmentName: String?,
                           val doctorId: String?,
                           val doctorRealName: String?,
                           val id: String?,
                           val orderId: String?,
                           val payOrderId: String?,
                           val payStatus: String?,
                           val payType: String?,
                           val professionLevel: String?,
                           val showRedState: Boolean?,
                           val telephone: String?,
                           val updateTime: String?,
                           val userId: String?,
                           var userMemberAge: Int?,
                           var patientNewAge: String?,
                           val userMemberGender: String?,
                           val userMemberId: String?,
                           val userMemberRealName: String?,
                           val userNickname: String?,
                           val appointmentStatusContent: String?,
                           var timeout: Long?) {
    fun getSex(): String {
        // Null or empty gender gives unknown, "0" gives male, and any other value gives female.
        return if (userMemberGender.isNullOrEmpty()) "未知" else if (userMemberGender == "0") "男" else "女"
    }

    val age: String
        get() {
        // Stores an empty string so that later reads see "" instead of null; without this,
        // toString would return the text "null".
        if (patientNewAge.isNullOrEmpty()) this.patientNewAge = ""
        return this.patientNewAge.toString()
    }

    /**
     * 创建时间距离当前时间的描述
     */
    val timeStr: String
        get() {
        // A missing or zero creation time gives empty text, not a relative time.
        if (createMillisecond == null || createMillisecond == 0L) return ""
        val exitTime = createMillisecond
        val nowTime = System.currentTimeMillis()
        val timeDifference = TimeUtil.getTimeDifferenceWithOtherM(exitTime, nowTime)
        // The branches treat the difference as minutes: 90 gives 90/60 = 1 hour ago, 1440 gives 24
        // hours ago, and 1441 gives 1 day ago. Negative values fall to else.
        return when (timeDifference) {
            in 0L..1L -> "1分钟前"
            in 2..59 -> timeDifference.toString() + "分钟前"
            in 60..1440 -> (timeDifference / 60).toString() + "小时前"
            else -> (timeDifference / (24 * 60)).toString() + "天前"
        }
    }

    val appointmentTime: String
        get() {
        // Builds date, slot name, then start-end; any null record part is appended as the text
        // "null".
        val visitTime = StringBuilder()
                .append(appointmentRecord?.visitDate)
                .append(" ")
                .append(ConversionUtil.get().getTimeSolt(appointmentRecord?.timeslot))
                .append(" ")
                .append(appointmentRecord?.visitStartTime)
                .append("-")
                .append(appointmentRecord?.visitEndTime)
                .toString()
        return visitTime
    }

    //判断预约是否处于待诊或待医生确认状态
    fun getDoctorAuthStatus(): Boolean {
        // Only these three exact values count; a null status gives false.
        return when (appointmentStatus) {
            "APPOINTMENT_PENDING"
                , "WAITING_FOR_TREATMENT"
                , "DOCTOR_TO_CONFIRM" -> true
            else -> false
        }
    }

}
