package com.brivonex.studio.data

import com.brivonex.utils.date.TimeUtil
import java.io.Serializable

data class Award(
        var id: Long? = null,
        var status: String? = "10001",
        var awardsName: String? = null,
        var winningTime: String? = null) : Serializable {

    /**
     * "90001" marks deletion; getDeleteState returns the same value, so keep both in sync.
     */
    fun isDeleteState(): Boolean = status == "90001"

    fun getTime(): String {
        // Null, empty or unparseable winningTime yields an empty string instead of throwing.
        return if (winningTime.isNullOrEmpty()) "" else {
            try {
                val date = TimeUtil.getSimpleDate().parse(winningTime)
                return TimeUtil.getChinaY().format(date)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    fun getDeleteState(): String {
        return "90001"
    }
}
