/*
 * Holds one message record and formats its createTime, taken as epoch milliseconds, into a display
 * string whose pattern depends on the current time.
 */
package com.brivonex.message.data

import com.brivonex.utils.date.TimeUtil
import java.util.Date

data class CommMsgItemData(
        val businessId: String?,
        val businessType: String?,
        val communityId: String?,
        val content: String?,
        val createTime: Long?,
        val id: String?,
        var read: Boolean?,
        val url: String?,
        val title: String?
) {

    /**
     * 获取时间显示字符
     */
    fun getTimeStr() = when (createTime) {
        // A missing timestamp gives an empty string, unlike a formatting failure, which gives
        // null.
        null -> ""
        else -> try {
            // When now and createTime format identically under chinaY, the shorter chinaM_DHM
            // pattern is used.
            if (TimeUtil.chinaY.format(Date(System.currentTimeMillis())) == TimeUtil.chinaY.format(Date(createTime)))
                TimeUtil.chinaM_DHM.format(Date(createTime)) else
                TimeUtil.chinaY_M_DHM.format(Date(createTime))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
