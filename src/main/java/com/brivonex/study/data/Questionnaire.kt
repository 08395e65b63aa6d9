/*
 * Holds one serializable questionnaire record and decides from its status and the time elapsed
 * since requestTime whether its item should be shown.
 */
package com.brivonex.study.data

import java.io.Serializable

data class Questionnaire(
        var createTime: String? = null,
        var creatorId: String? = null,
        var icon: String? = null,
        var iconSet: Boolean? = null,
        var detailUrl: String? = null,
        var id: Int? = null,
        var questionnaireId: Int? = null,
        var questionnaireType: String? = null,
        var showTime: Int? = null,//显示时间 s
        var showType: String? = null,
        var status: Int? = null,//状态 1 上线
        var title: String? = null,
        var updateTime: String? = null,
        var updatorId: String? = null,
        var requestTime: Long = 0

) : Serializable {
    /**
     * True only when status is 1 and showTime is null, zero or negative, or has elapsed.
     */
    fun needShowItem(): Boolean {
        if (status == null || status != 1) {
            return false
        }
        return if (showTime != null) {
            if (showTime!! > 0) {
                // Elapsed milliseconds become whole seconds, so 10,500 ms gives 10, which meets a
                // showTime of 10.
                val showTimeLeft = (((System.currentTimeMillis() - requestTime) / 1000).toInt())
                showTimeLeft >= showTime!!
            } else {
                true
            }
        } else {
            true
        }
    }
}
