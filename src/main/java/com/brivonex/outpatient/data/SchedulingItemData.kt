package com.brivonex.outpatient.data

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class SchedulingItemData(
    var id: Int? = 0,
    var week: String? = "",
    var weekday: String? = "",
    var sourceNumber: Int? = 0,
    var visitHospitalName: String? = "",
    var hospitalColor: Int? = 0,
    var timeslot: String? = ""
) {
    /**
     * Maps the English day name in [week] to its Chinese "every <day>" label,
     * or returns an empty string for any other value.
     */
    fun getWeekDay(): String {
        // Matching is exact and case-sensitive, so a null, lowercase or padded value yields the
        // empty string.
        return when (week) {
            "MONDAY" -> {
                "每周一"
            }
            "TUESDAY" -> {
                "每周二"
            }
            "WEDNESDAY" -> {
                "每周三"
            }
            "THURSDAY" -> {
                "每周四"
            }
            "FRIDAY" -> {
                "每周五"
            }
            "SATURDAY" -> {
                "每周六"
            }
            "SUNDAY" -> {
                "每周日"
            }
            else -> {
                ""
            }
        }
    }
}
