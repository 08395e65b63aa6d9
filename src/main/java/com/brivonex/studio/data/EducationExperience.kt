/*
 * Holds one education record and derives display text from it on each read: status flags deletion,
 * the qualification code becomes a degree label joined to the school, and the begin and end times
 * are reparsed into a formatted range.
 */
package com.brivonex.studio.data

import com.brivonex.utils.date.TimeUtil
import java.io.Serializable

data class EducationExperience(
        var id: Long? = null,
        var status: String? = "10001",
        var beginTime: String? = null,  //开始时间
        var endTime: String? = null,   //结束时间
        var qualification: String? = null,  //学历：7-大专；8-本科；9-硕士；10-博士；11-硕导；12-博导；
        var school: String? = null

) : Serializable {
    /**
     * True only when status equals the value deleteState returns; the default status never matches
     * it.
     */
    val isDeleteState: Boolean
        get() = status == "90001"

    val deleteState: String
        get() = "90001"

    private val educationStr: String
        get() = when (qualification) {
            "7" -> "大专"
            "8" -> "本科"
            "9" -> "硕士"
            "10" -> "博士"
            "11" -> "硕导"
            "12" -> "博导"
            else -> ""
        }

    /**
     * Example: qualification "9" gives school followed by "·硕士"; an unmapped code gives the school
     * alone.
     */
    val leftContent: String
        get() = school + if (educationStr.isEmpty()) "" else "·" + educationStr

    /**
     * Each bound is parsed and formatted separately; a missing, empty or unparseable bound adds
     * nothing, so a failed begin with a valid end starts with "-".
     */
    val rightContent: String
        get() {
            var fromStr = ""
            beginTime?.let {
                if (it.isNotEmpty()) {
                    try {
                        fromStr = TimeUtil.chinaY.format(TimeUtil.simpleDate.parse(it))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            var toStr = ""
            endTime?.let {
                if (it.isNotEmpty()) {
                    try {
                        toStr = "-" + TimeUtil.chinaY.format(TimeUtil.simpleDate.parse(it))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return fromStr + toStr
        }


}
