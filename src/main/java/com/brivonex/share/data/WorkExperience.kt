/*
 * Serializable work-experience record that builds two display strings: the workplace with an
 * optional title, and a begin-end range reformatted through TimeUtil; deletion is read from
 * status.
 */
package com.brivonex.share.data

import com.brivonex.utils.date.TimeUtil
import java.io.Serializable

/**
 * 工作经历
 */
data class WorkExperience(
    var id: Long? = null,
    var status: String? = "10001",
    var beginTime: String? = null,
    var endTime: String? = null,
    var title: String? = null,
    var workplace: String? = null
) : Serializable {

    /**
     * True only when status equals deleteState; the default status never matches.
     */
    fun isDeleteState(): Boolean {
        return this.status == deleteState
    }

    val leftContent: String
        get() {
            // Example: workplace "A" and title "B" give "A·B"; a null workplace gives just "·B".
            val title = if (!this.title.isNullOrEmpty()) "·$title" else ""
            return "${this.workplace ?: ""}$title"
        }

    val rightContent: String
        get() {
            // Each date is parsed with TimeUtil.simpleDate and reformatted with TimeUtil.chinaY; a
            // parse failure prints the trace and yields an empty part.
            val begin = try {
                if (!this.beginTime.isNullOrEmpty()) {
                    TimeUtil.chinaY.format(
                        TimeUtil.simpleDate.parse(
                            beginTime
                        )
                    )
                } else ""

            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            val end = try {
                if (!this.endTime.isNullOrEmpty()) {
                    "-" + TimeUtil.chinaY.format(
                        TimeUtil.simpleDate.parse(
                            endTime
                        )
                    )
                } else ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // A missing begin with an end present gives "-X"; both missing give an empty string.
            return "$begin$end"
        }

    /**
     * 删除状态
     */
    val deleteState: String
        get() = "90001"

}
