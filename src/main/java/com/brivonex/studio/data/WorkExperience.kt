/*
 * Holds one work-experience entry and derives two display strings from it: the workplace with an
 * optional title, and a year span. The span comes from parsing the stored date strings with
 * TimeUtil.simpleDate and reformatting them with TimeUtil.chinaY.
 */
package com.brivonex.studio.data

import com.brivonex.utils.date.TimeUtil

import java.io.Serializable
import java.util.Date

data class WorkExperience(
    var id: Long? = null,
    var status: String? = "10001",
    var beginTime: String? = null,
    var endTime: String? = null,
    var title: String? = null,
    var workplace: String? = null
) : Serializable {
    /**
     * True only when status equals the literal that deleteState returns. The default status never
     * matches, and a null status gives false.
     */
    val isDeleteState: Boolean
        get() = status == "90001"

    val deleteState: String
        get() = "90001"

    //工作单位，有职位时追加 "·职位"
    val leftContent: String
        get() {
            // A null workplace is left out; the "·title" suffix is added only when title is
            // non-empty.
            return (workplace ?: "") + if (!title.isNullOrEmpty()) "·$title" else ""
        }

    //起止年份，结束年份以 "-" 连接；解析失败的部分为空
    val rightContent: String
        get() {
            // A parse or format failure is printed and turns into an empty start rather than
            // throwing.
            val startYear: String = if (!beginTime.isNullOrEmpty()) {
                try {
                    val startTime = TimeUtil.simpleDate.parse(
                        beginTime
                    )
                    TimeUtil.chinaY.format(startTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            } else {
                ""
            }
            // Stays empty when endTime is empty or unparseable, so a start-only entry shows no
            // dash. An end-only entry shows "-" followed by that year.
            var endYear = ""
            if (!endTime.isNullOrEmpty()) {
                try {
                    val end = TimeUtil.simpleDate.parse(
                        endTime
                    )
                    endYear = "-" + TimeUtil.chinaY.format(end)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return startYear + endYear
        }
}
