/*
 * Holds one schedule slot from the appointment scheduling list and turns its uppercase day and
 * time-of-day codes into Chinese display labels.
 */
package com.garlelin.consult.data

data class RealSchedulingData(
    val doctorId: String?,
    val hospitalAddress: String?,
    val hospitalSpecificLocation: String?,
    val id: Int?,
    val link: String?,
    val sourceNumber: Int?,
    val timeslot: String?,
    val visitEndTime: String?,
    val visitHospitalName: String?,
    val visitStartTime: String?,
    val weekday: String?
) {
    /**
     * Maps the weekday code to a Chinese label, for example "MONDAY" gives "星期一"; a null or
     * unmatched code gives an empty string.
     */
    val weekDay: String
        get() {
            when (weekday) {
                "WEDNESDAY" -> return "星期三"
                "MONDAY" -> return "星期一"
                "THURSDAY" -> return "星期四"
                "SUNDAY" -> return "星期日"
                "SATURDAY" -> return "星期六"
                "TUESDAY" -> return "星期二"
                "FRIDAY" -> return "星期五"
                else -> return ""
            }
        }
    /**
     * Works the same way for timeslot, for example "ALL_DAY" gives "全天"; a null or unmatched code
     * yields "".
     */
    val timeSolt: String
        get() {
            when (timeslot) {
                "EVENING" -> return "晚上"
                "AFTERNOON" -> return "下午"
                "ALL_DAY" -> return "全天"
                "MORNING" -> return "上午"
                else -> return ""
            }
        }
}
