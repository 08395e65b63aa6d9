/*
 * Holds a serializable questionnaire record; needShowItem shows it only when status is 1 and, if
 * showTime is positive, at least that many seconds have passed since requestTime.
 */
package com.brivonex.live.data

import java.io.Serializable

data class Questionnaire(
    var createTime: String? = null,
    var creatorId: String? = null,
    var icon: String? = null,
    var iconSet: Boolean? = null,
    var detailUrl: String? = null,
    var id: Int? = null,
    var questionnaireId: Int? = null,//问卷ID
    var questionnaireType: String? = null,
    var showTime: Int? = null,//弹出多少秒展示问卷
    var showType: String? = null,
    var status: Int? = null,//问卷状态(活动:1)
    var title: String? = null,//问卷标题
    var updateTime: String? = null,
    var updatorId: String? = null,
    var requestTime: Long = 0//请求发起时间
) : Serializable {
    fun needShowItem(): Boolean {
        status?.let {
            if (it == 1){
                showTime?.let {
                    if (it > 0){
                        // Whole seconds elapsed since requestTime, e.g. a request 10 seconds ago
                        // with showTime 15 gives 10 >= 15, false.
                        val showTime = ((System.currentTimeMillis() - requestTime) / 1000).toInt()
                        return showTime >= this.showTime!!
                    }
                }
                // A null or non-positive showTime shows at once.
                return true
            }else{
                return false
            }
        }
        // A null status never shows.
        return false
    }
}
