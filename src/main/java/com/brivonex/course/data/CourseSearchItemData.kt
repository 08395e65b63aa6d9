/*
 * Models one course search result and formats its display text. getKeywordStr builds an HTML
 * fragment highlighting the matched keyword with the lesson count. getStudyNumAndClassHourStr
 * joins the study count and class hours, each produced by a private helper that returns empty when
 * its count is missing or not positive.
 */
package com.brivonex.course.data

import java.text.DecimalFormat

data class CourseSearchItemData(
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
    val keyword: String?,
    /**跳转h5地址
     * */
    val linkUrl: String?,
    val videoDuration: Int?,
    val videoSource: Int?,
    var communityId: String = "",
    var communityName: String = ""
) {
    /**拼接要高亮的关键词
     * */
    fun getKeywordStr(): String {
        // A null keyword skips this block and falls through to the empty result below; an empty
        // keyword returns empty at once.
        keyword?.let {
            if (it.isEmpty()) return ""
            // Keywords over ten characters keep their first ten and get an ellipsis, so a
            // 12-character keyword shows its first 10 followed by "...".
            return if (it.length > 10) {
                val str = it.substring(0, 10)
                "<font color = \"#999999\">该系列包含</font>   <font color = \"#423BB8\">\"$str\"...</font>  " +
                        "   <font color = \"#999999\"> ${classHour}节课程</font> "
            } else {
                "<font color = \"#999999\">该系列包含</font>   <font color = \"#423BB8\">\"$it\"</font>  " +
                        " <font color = \"#999999\">${classHour}节课程</font> "
            }
        }
        return ""
    }

    fun getStudyNumAndClassHourStr(): String {
        // Joins both parts with " · " when both are present, otherwise returns whichever one is
        // non-empty, or empty.
        return if (getStudyNumStr().isEmpty() && getClassHourStr().isEmpty()){
            ""
        }else if (getStudyNumStr().isNotEmpty() && getClassHourStr().isNotEmpty()){
            "${getStudyNumStr()} · ${getClassHourStr()}"
        }else if (getStudyNumStr().isNotEmpty() && getClassHourStr().isEmpty()){
            getStudyNumStr()
        }else if (getStudyNumStr().isEmpty() && getClassHourStr().isNotEmpty()){
            getClassHourStr()
        }else{
            ""
        }
    }

    /**
     *    classHour课时
     *    studyNumber次学习数
     */

    private fun getClassHourStr(): String {
        return if ((classHour?:0 > 0)) {
            "${classHour}课时"
        } else {
            ""
        }
    }

    private fun getStudyNumStr(): String {
        return if ((studyNumber?:0) > 0) {
            val studyNum = studyNumber?:0
            val df = DecimalFormat("#")
            // From 10000 upward the count is shown in units of ten thousand with no decimals, so
            // 12345 becomes 1.2345, formatted as "1万次学习".
            if (studyNum >= 10000) {
                "${df.format(studyNum / 10000.toFloat())}万次学习"
            } else {
                "${studyNum}次学习"
            }
        } else {
            ""
        }
    }
}
