/*
 * Holds one course entry from a collection and builds its subtitle from the study count and class
 * hours, leaving out any count that is null or not positive.
 */
package com.brivonex.course.data

import java.text.DecimalFormat

data class CourseCollectionItemData(
    val classHour: Int?,
    val coursesType: Int?,
    val coverUrl: String?,
    val id: Int?,
    val introduce: String?,
    val liveSpeakerIntroduce: String?,
    val seriesId: Int?,
    var status: Int,
    val studioId: Int,
    val studyNumber: Int?,
    val thirdStudioId: String?,
    val title: String?,
    val linkUrl: String?,
    val videoDuration: Int?,
    val videoSource: Int?
) {

    /**
     * Joins both parts with " · " when both are present, otherwise returns whichever one is
     * non-empty, or "" if neither is; the four branches cover every combination, so else is never
     * reached.
     */
    fun getStudyNumAndClassHourStr(): String {
        return when {
            getStudyNumStr().isEmpty() && getClassHourStr().isEmpty() -> {
                ""
            }
            getStudyNumStr().isNotEmpty() && getClassHourStr().isNotEmpty() -> {
                "${getStudyNumStr()} · ${getClassHourStr()}"
            }
            getStudyNumStr().isNotEmpty() && getClassHourStr().isEmpty() -> {
                getStudyNumStr()
            }
            getStudyNumStr().isEmpty() && getClassHourStr().isNotEmpty() -> {
                getClassHourStr()
            }
            else -> {
                ""
            }
        }
    }

    private fun getClassHourStr(): String {
        return if (classHour != null && classHour > 0) "${classHour}课时" else ""
    }

    private fun getStudyNumStr(): String {
        return if (studyNumber != null && studyNumber > 0) {
            if (studyNumber >= 10000) {
                // DecimalFormat("#") keeps no fraction digits, so 123456 becomes 12.3456 and
                // prints as "12".
                val format = DecimalFormat("#").format(studyNumber * 1.0f / 10000)
                "${format}万次学习"
            } else {
                "${studyNumber}次学习"
            }
        } else {
            ""
        }
    }
}
