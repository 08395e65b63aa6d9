/*
 * Serializable work record that flags deletion by comparing status with a fixed value and
 * reformats its publish-time string for display.
 */
package com.brivonex.share.data

import com.brivonex.utils.date.TimeUtil
import java.io.Serializable
import java.util.Date

data class PublishWork(
    var id: Long? = null,
    var status: String? = "10001",
    var publishTime: String? = null,
    var worksName: String? = null,    // 名称
) : Serializable {

    //是否删除
    fun isDeleteState(): Boolean {
        return status == getDeleteState()
    }

    //删除状态
    fun getDeleteState() = "90001"

    fun getTime(): String {
        if(publishTime.isNullOrEmpty()) {
            return ""
        }
        // Parses with TimeUtil.simpleDate and formats with TimeUtil.chinaY; unparseable text is
        // logged and yields an empty string.
        try {
            var date: Date = TimeUtil.simpleDate.parse(publishTime)
            return TimeUtil.chinaY.format(date)
        } catch (e:Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
