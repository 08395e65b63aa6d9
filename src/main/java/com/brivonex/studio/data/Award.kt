/*
 * Serializable award record whose derived properties format its winning time and check its status
 * code against the value that deleteState returns.
 */
package com.brivonex.studio.data

import com.brivonex.utils.date.TimeUtil
import java.io.Serializable

data class Award(
        var id: Long? = null,
        var status: String? = "10001",
        var awardsName: String? = null,
        var winningTime: String? = null) : Serializable {

    val isDeleteState: Boolean
        get() = status == "90001"

    val time: String
        get() {
        // A null, empty or unparseable winningTime gives an empty string; otherwise simpleDate
        // parses it and chinaY reformats it.
        return if (winningTime.isNullOrEmpty()) "" else {
            try {
                val date = TimeUtil.simpleDate.parse(winningTime)
                return TimeUtil.chinaY.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    val deleteState: String
        get() = "90001"
}
