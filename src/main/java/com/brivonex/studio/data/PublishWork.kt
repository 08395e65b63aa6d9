/*
 * Published-work record; time reformats publishTime from the simpleDate to the chinaY pattern,
 * else returns empty, and isDeleteState checks status against deleteState's value.
 */
package com.brivonex.studio.data

import com.brivonex.utils.date.TimeUtil
import java.io.Serializable

/**
 * 发表作品
 */
data class PublishWork(
    var id: Long? = null,
    var status: String? = "10001",
    var publishTime: String? = null,
    var worksName: String? = null
) : Serializable {

    val isDeleteState: Boolean
        get() = status == "90001"

    val time: String
        get() {
            publishTime?.let {
                if (it.isNotEmpty()) {
                    // Parse failures are printed, not thrown, and fall through to the empty
                    // result.
                    try {
                        val pp = TimeUtil.simpleDate.parse(publishTime)
                        return TimeUtil.chinaY.format(pp)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return ""
        }

    val deleteState: String
        get() = "90001"
}
