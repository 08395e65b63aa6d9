/*
 * Describes one message category by its count, icon, name, link and latest message, and formats
 * that message's creation time for display through TimeUtil formatters, leaving out the year when
 * it matches the current year.
 */
package com.brivonex.message.data

import com.brivonex.utils.date.TimeUtil
import java.util.Date

data class MsgKindItemData(
        val count: Int?,
        val icon: String?,
        val latestCreateTime: Long?,//最后一条消息的创建时间
        val latestTitle: String?,
        val name: String?,
        val url: String?
) {
    val timeStr: String?
        get() {
            // Null time gives an empty string, unlike the null returned when formatting fails.
            if (latestCreateTime == null) {
                return ""
            }

            try {
                // 判断今年
                val sdf_y = TimeUtil.chinaY
                val date_now = Date(System.currentTimeMillis())
                val nowY = sdf_y.format(date_now)
                // latestCreateTime is treated as epoch milliseconds by Date(Long).
                val latestY = sdf_y.format(Date(latestCreateTime))

                if (nowY == latestY) {
                    //今年直接显示月日时分
                    return TimeUtil.chinaM_DHM.format(Date(latestCreateTime))
                }
                return TimeUtil.chinaY_M_DHM.format(Date(latestCreateTime))
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception during formatting is printed and the getter returns null.
                return null
            }

        }
}
